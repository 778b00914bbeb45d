/*
 * Renders the row that shows the user's delivery address in the navigation list. On each bind it
 * stores the row's transform in a reused click event and fills the text from the account's default
 * address. It also saves that address's pincode in app preferences and styles a precise-location
 * label green or red depending on the latitude. Tapping the change-address text logs an analytics
 * click and dispatches the event.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class NavChildAddressViewHolder extends AbstractViewHolder<NavChildTransform>
{
    static public final String NAV_CHILD_CLICK_EVENT = "NAV_CHILD_CLICK_EVENT";
    View containerView;
    AppCompatTextView name;
    AppCompatTextView addressDetails;
    AppCompatTextView changeAddress;
    AppCompatTextView preciseLocation;
    CoreEvent event;

    public NavChildAddressViewHolder (View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.txt_customer_name);
        addressDetails = itemView.findViewById(R.id.txt_customer_address);
        changeAddress = itemView.findViewById(R.id.txt_change_address);
        preciseLocation = itemView.findViewById(R.id.txt_precise_location);
        // Both labels start hidden, and setSpannable shows them only when an address exists. A
        // user with no addresses sees neither.
        preciseLocation.setVisibility(View.GONE);
        changeAddress.setVisibility(View.GONE);
        // Each holder creates one event and one Bundle and reuses them on every bind. Each update
        // overwrites the EVENT_ARGUMENTS entry, so a click carries the most recently bound row.
        event = new CoreEvent(NAV_CHILD_CLICK_EVENT, new Bundle());
    }

    @Override
    public void update (NavChildTransform transform) {
        super.update(transform);
        event.getmExtra().putParcelable("EVENT_ARGUMENTS", transform);
        setSpannable(transform);
        // The listener is replaced on every bind and dispatches the shared event, so a recycled
        // holder sends its current row.
        changeAddress.setOnClickListener(v -> {
            NowAnalytics.nowAnalyticsClickEvents("chng_add__click");
            CoreLib.getmDispatcher().dispatchEvent(event);
        });
    }

    private void setSpannable (NavChildTransform transform)
    {
        MyAddressVO address = getAddress();

        // Saves the pincode as the most recent one whenever the chosen address has a pincode. A
        // null pincode leaves any earlier saved value in place.
        if(address != null && address.getPincode() != null) {
            CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", address.getPincode());
        }


        if (address != null) {
            // Builds "name, pincode": for example, a name Home with pincode 110001 gives "Home,
            // 110001". StringBuilder appends the text null for a null pincode.
            StringBuilder stringBuilder = new StringBuilder(address.getName());
            stringBuilder.append(", ");

            stringBuilder.append(address.getPincode());

            name.setText(stringBuilder.toString());
            addressDetails.setText(address.getAddressString());
            preciseLocation.setVisibility(View.VISIBLE);
            changeAddress.setVisibility(View.VISIBLE);
            // Any non-zero latitude counts as a precise location. A latitude of exactly 0.0 is
            // treated as unknown and gets the red styling.
            if(address.getLatitude() != 0.0) {
                preciseLocation.setText(CoreLib.getAppContext().getString(R.string.precise_location_available));
                preciseLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.green_precise_location));
                preciseLocation.setBackgroundResource(R.drawable.background_rounded_corner_precise_location_avail);
                Drawable drawable = ContextCompat.getDrawable(CoreLib.getAppContext(), R.drawable.ic_location_green);
                preciseLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            }else{
                preciseLocation.setText(CoreLib.getAppContext().getString(R.string.precise_location_not_available));
                preciseLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.red_precise_location));
                preciseLocation.setBackgroundResource(R.drawable.background_rounded_corner_precise_location_not_avail);
                Drawable drawable = ContextCompat.getDrawable(CoreLib.getAppContext(), R.drawable.ic_location_red);
                preciseLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            }
        }
    }

    /**
     * Returns the first address flagged default, otherwise the first address in the list. It
     * returns null when there is no account data or the list is null or empty. For [A, B(default),
     * C] it returns B; for [A, B] with no default it returns A.
     */
    MyAddressVO getAddress ()
    {
        if (UserManager.getInstance().getAccountData() != null && UserManager.getInstance().getAccountData().getAddresses() != null
                && UserManager.getInstance().getAccountData().getAddresses().size() > 0) {
            for (MyAddressVO address : UserManager.getInstance().getAccountData().getAddresses())
            {
                if (address.isDefault()) {
                    return address;
                }
            }
            return UserManager.getInstance().getAccountData().getAddresses().get(0);
        }
        else
        {
            return null;
        }
    }
}
