/*
 * Fills a breakdown of subtotal, discount, tax, delivery charge and loyalty value from an
 * Overview, each row an OverViewItemView found inside the root view. init must run first: it
 * creates the number formatter and the rows that updateView and onDestroyView use.
 */
package com.prisarel.appui.product.checkout.view;

import android.graphics.Color;
import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.checkout.base.business.Overview;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.formatter.ICurrencyFormatter;

import java.text.NumberFormat;
import java.util.Locale;

public class PriceDetailsView extends BaseView {

    OverViewItemView subTotalView;
    OverViewItemView discountView;
    OverViewItemView taxView;
    OverViewItemView deliverychargeView;
    OverViewItemView loyaltyPointsView;
    protected NumberFormat formatter;

    public PriceDetailsView(View rootView) {
        super(rootView);
    }

    public PriceDetailsView() {
        super();
    }


    @Override
    protected void init() {
        formatter = NumberFormat.getNumberInstance(Locale.getDefault());
        super.init();
        // Caps output at two decimals in the default locale: in an English locale 1234.5 prints as
        // "1,234.5" and 12.3456 as "12.35".
        formatter.setMaximumFractionDigits(2);

        subTotalView = new OverViewItemView(view.findViewById(R.id.sub_total_view));
        discountView = new OverViewItemView(view.findViewById(R.id.discount_view));
        taxView = new OverViewItemView(view.findViewById(R.id.tax_view));
        deliverychargeView = new OverViewItemView(view.findViewById(R.id.delivery_charge_view));
        loyaltyPointsView = new OverViewItemView(view.findViewById(R.id.loyalty_points_view));
    }

    public void updateView(Overview overview) {
        ICurrencyFormatter currencyFormatter= CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter();
        subTotalView.setNameValue(getResources().getString(R.string.sub_total), currencyFormatter.appendCurrency(formatter.format(overview.subtotal)));
        // Discounts are shown as a subtraction, with a leading "- " before the currency-formatted
        // amount, and coloured red.
        discountView.setNameValue(getResources().getString(R.string.discount), "- " + currencyFormatter.appendCurrency(formatter.format(overview.discounts)));
        discountView.getValue().setTextColor(Color.RED);
        taxView.setNameValue(getResources().getString(R.string.tax), currencyFormatter.appendCurrency(formatter.format(overview.tax)));
        // The label gets a trailing space; only this row calls showInfo, so only its layout needs
        // the delivery_charge_cta control.
        deliverychargeView.setNameValue(getResources().getString(R.string.delivery_charges)+" ", currencyFormatter.appendCurrency(formatter.format(overview.shippingCost)));
        loyaltyPointsView.setNameValue(getResources().getString(R.string.loyalty_points), currencyFormatter.appendCurrency(formatter.format(overview.loyaltyVal)));
        deliverychargeView.showInfo();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each row is torn down after the base view.
        subTotalView.onDestroyView();
        discountView.onDestroyView();
        taxView.onDestroyView();
        deliverychargeView.onDestroyView();
        loyaltyPointsView.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
