/*
 * Prepares prices for display. format rounds a number to at most two decimal places, and
 * appendCurrency puts the account's currency text before or after it. When no account data is
 * loaded, appendCurrency uses a fixed "Rs. " prefix instead.
 */
package com.prisarel.storeapp.storeinfo;

import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfo;
import com.daldelia.arvind.formatter.ICurrencyFormatter;

import java.text.DecimalFormat;

public class CurrencyFormatter  implements ICurrencyFormatter {
    @Override
    public String appendCurrency(String s) {

        if (!(AgentManager.getInstance().getAccountData() == null))  {
            StoreInfo geoGraphy = AgentManager.getInstance().getAccountData();
            if (geoGraphy.isPrefix())
                return geoGraphy.getCurrencyDisplayText() + s;
            else
                return s + geoGraphy.getCurrencyDisplayText();
        } else
            return "Rs. " + s;
    }

    @Override
    public String format(double price) {
        // The pattern keeps at most two fraction digits and drops trailing zeros, so 3.456 becomes
        // "3.46" and 10.0 becomes "10".
        DecimalFormat format = new DecimalFormat("#.##");
        String formattedPrice = format.format(price);
        return formattedPrice;
    }

    @Override
    public int getCurrencyCodeLength() {
        return 0;
    }
}
