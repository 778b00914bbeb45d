/*
 * Shows the user's addresses as selectable rows with a radio button, a default label, a
 * precise-location badge and an options popup. The pending choice lives in the static
 * tempSelected, which row clicks update before redrawing the whole list so only one radio stays
 * checked. Popup actions do not change data here: they pack the row's address id and details into
 * a Bundle and dispatch a CoreEvent through the global dispatcher. Screens that listen react to
 * those events, as ChooseAddressFragment does for removal.
 */
package com.prisarel.appui.useraccount.address.choose;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;

public class ChooseAddressAdapter extends AILAdapter.RecyclerAdapter<ChooseAddressAdapter.ViewHolder, MyAddressVO> {

    /**
     * Static, so the committed choice is shared by every adapter instance and by
     * ChooseAddressFragment, which copies it into tempSelected each time its view binds.
     */
    public static int selected = 0;
    /**
     * The position currently checked on screen; row clicks change it, and updateView compares
     * every row against it.
     */
    public static int tempSelected = 0;
    public static final String POSITION = "POSITION";
    public static final String IS_DEFAULT = "IS_DEFAULT";
    public static final String SET_DEFAULT_ADDRESS_EVENT = "SET_DEFAULT_ADDRESS_EVENT";
    public static final String EDIT_ADDRESS_EVENT = "EDIT_ADDRESS_EVENT";
    public static final String REMOVE_ADDRESS_EVENT = "REMOVE_ADDRESS_EVENT";
    public static final String EDIT_ADDRESS_WITHOUT_HYPER_LOCAL_EVENT = "EDIT_ADDRESS_WITHOUT_HYPER_LOCAL_EVENT";
    public static final String REFRESH = "REFRESH";
    public static final String MY_ADDRESS_ADAPTER_EVENT = "MY_ADDRESS_ADAPTER_EVENT";

    public ChooseAddressAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.user_address_tile, parent, false));
    }

    public int getSelected() {
        return selected;
    }

    // Only the pending choice is updated; "selected" keeps the committed one.
    public void setSelected(int position) {
        tempSelected = position;
    }

    /**
     * Each row stores the address id as the name view's tag and the mobile number as the default
     * label's tag. The options popup later reads these tags back to fill its event bundles.
     */
    @Override
    protected void updateView(ViewHolder viewHolder, MyAddressVO data, int position) {
        viewHolder.name.setText(data.getName() + "");
        viewHolder.name.setTag(data.getAddressId());
        viewHolder.defaultText.setText(data.getDefaultString());
        viewHolder.defaultText.setTag(data.getMobile());
        viewHolder.descriptionText.setText(data.getAddressString());

        // A row is checked only when its current position equals tempSelected. After any click the
        // whole list rebinds, so the previously checked row is unchecked.
        viewHolder.chooseAddressButton.setChecked(tempSelected == viewHolder.getCurrentPosition());

        /*
        This code is for hyperlocal address which represent address is added on basis of geolocation or manually
         */
        if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)) {
            viewHolder.preciseLocation.setVisibility(View.VISIBLE);

            // A latitude of exactly 0, which AddEditAddressMapper also uses for a missing value,
            // shows the red "add precise location" badge; any other latitude shows the green
            // "available" one. Longitude is not checked.
            if (data.getLatitude() != 0) {
                viewHolder.preciseLocation.setText(CoreLib.getAppContext().getString(R.string.precise_location_available));
                viewHolder.preciseLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.green_precise_location));
                viewHolder.preciseLocation.setBackgroundResource(R.drawable.background_rounded_corner_precise_location_avail);
                Drawable drawable = ContextCompat.getDrawable(CoreLib.getAppContext(), R.drawable.ic_location_green);
                viewHolder.preciseLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                viewHolder.preciseLocation.setText(CoreLib.getAppContext().getString(R.string.add_precise_location));
                viewHolder.preciseLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.red_precise_location));
                viewHolder.preciseLocation.setBackgroundResource(R.drawable.background_rounded_corner_precise_location_not_avail);
                Drawable drawable = ContextCompat.getDrawable(CoreLib.getAppContext(), R.drawable.ic_location_red);
                viewHolder.preciseLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        } else
            viewHolder.preciseLocation.setVisibility(View.GONE);

        // Tapping anywhere on the row selects it just like tapping the radio itself.
        // notifyDataSetChanged redraws all rows, because the old selection must be unchecked as
        // well.
        viewHolder.itemView.setOnClickListener(v -> {
            viewHolder.chooseAddressButton.setChecked(true);
            setSelected(viewHolder.getCurrentPosition());
            notifyDataSetChanged();
        });
        viewHolder.chooseAddressButton.setOnClickListener(v -> {
            viewHolder.chooseAddressButton.setChecked(true);
            setSelected(viewHolder.getCurrentPosition());
            notifyDataSetChanged();
        });

        // Both visibilities come from the data object, so the same tile can hide selection or the
        // overflow icon per address.
        viewHolder.chooseAddressButton.setVisibility(data.getSelectionVisibility());
        viewHolder.overflow.setVisibility(data.getOverflowVisibility());

        // Disabled addresses show the overlay frame, the extra space and the eligibility text;
        // enabled ones hide all three. Every branch sets them explicitly because recycled holders
        // keep old visibility.
        if (!data.isEnabled()) {
            viewHolder.disableFrame.setVisibility(View.VISIBLE);
            viewHolder.disableExtraSpace.setVisibility(View.VISIBLE);
            viewHolder.eligibilityText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.disableFrame.setVisibility(View.GONE);
            viewHolder.disableExtraSpace.setVisibility(View.GONE);
            viewHolder.eligibilityText.setVisibility(View.GONE);
        }
        viewHolder.options.setVisibility(View.VISIBLE);
        viewHolder.options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is rebuilt on every tap from the menu resource, so its item visibility
                // is always recomputed for the row's position at that moment.
                PopupMenu popup = new PopupMenu(CoreLib.getAppContext(), viewHolder.options);
                popup.getMenuInflater().inflate(R.menu.menu_address_options_popup, popup.getMenu());
                // Hides the first menu item for the row at position 0 and shows it for every other
                // row.
                popup.getMenu().getItem(0).setVisible(viewHolder.getCurrentPosition() != 0);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.make_default) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(POSITION, viewHolder.getCurrentPosition());
                            // The address id comes back from the tag set in updateView, not from
                            // the data object, so it matches whatever was last bound to this
                            // holder.
                            bundle.putString("ADDRESS_ID", viewHolder.name.getTag().toString());
                            bundle.putBoolean(IS_DEFAULT, true);
                            dispatchAdapterEvent(bundle, SET_DEFAULT_ADDRESS_EVENT);
                            return true;
                        } else if (item.getItemId() == R.id.edit) {

                            NowAnalytics.nowAnalyticsClickEvents("Adpg_edad__click");
                            Bundle bundle = new Bundle();
                            bundle.putInt(POSITION, viewHolder.getCurrentPosition());
                            bundle.putString("ADDRESS_ID", viewHolder.name.getTag().toString());
                            bundle.putString("NAME", viewHolder.name.getText().toString());
                            bundle.putString("PHONE_NUMBER", viewHolder.defaultText.getTag().toString());
                            // Location parts and pincode come from the list item at the holder's
                            // current position, while name, phone and full address are read from
                            // the row's views and tags.
                            bundle.putString("locality", get(viewHolder.getCurrentPosition()).getCity());
                            bundle.putString("administrative_area_level_1", get(viewHolder.getCurrentPosition()).getState());
                            bundle.putString("country", get(viewHolder.getCurrentPosition()).getCountry());
                            bundle.putString("PIN_CODE", get(viewHolder.getCurrentPosition()).getPincode());
                            bundle.putString("COMPLETE_ADDRESS", viewHolder.descriptionText.getText().toString());
                            // The edit event type follows the same hyper-local preference that
                            // controls the badge: enabled gives EDIT_ADDRESS_EVENT, otherwise
                            // EDIT_ADDRESS_WITHOUT_HYPER_LOCAL_EVENT.
                            String geoEditAddressEvent = CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false) ? EDIT_ADDRESS_EVENT : EDIT_ADDRESS_WITHOUT_HYPER_LOCAL_EVENT;
                            dispatchAdapterEvent(bundle, geoEditAddressEvent);
                            return true;
                        } else if (item.getItemId() == R.id.remove) {
                            NowAnalytics.nowAnalyticsClickEvents("Adpg_rmvad__click");
                            Bundle bundle = new Bundle();
                            bundle.putInt(POSITION, viewHolder.getCurrentPosition());
                            bundle.putString("ADDRESS_ID", viewHolder.name.getTag().toString());
                            dispatchAdapterEvent(bundle, REMOVE_ADDRESS_EVENT);
                            return true;
                        }
                        return onMenuItemClick(item);
                    }
                });
                popup.show();
            }
        });
    }

    /**
     * Wraps the bundle in a CoreEvent whose type is the given event name and sends it through the
     * app-wide dispatcher. Only listeners registered for that exact type at that moment receive
     * it.
     */
    private void dispatchAdapterEvent(Bundle bundle, String myAddressAdapterEvent) {
        CoreEvent event = new CoreEvent(myAddressAdapterEvent, bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    /**
     * An inner, non-static class with package-private fields, so the companion binding class can
     * assign them directly.
     */
    public class ViewHolder extends AILAdapter.ViewHolder {
        @BindView(R2.id.name_text)
        AppCompatTextView name;
        @BindView(R2.id.default_text)
        AppCompatTextView defaultText;
        @BindView(R2.id.address_description)
        AppCompatTextView descriptionText;
        @BindView(R2.id.overflow)
        AppCompatImageView overflow;
        @BindView(R2.id.choose_address_button)
        AppCompatRadioButton chooseAddressButton;
        @BindView(R2.id.options)
        AppCompatImageView options;
        @BindView(R2.id.address_eligibility)
        AppCompatTextView eligibilityText;
        @BindView(R2.id.disable_frame)
        FrameLayout disableFrame;
        @BindView(R2.id.disable_space)
        Space disableExtraSpace;
        @BindView(R2.id.precise_location)
        AppCompatTextView preciseLocation;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields right away; a row layout missing any of these ids fails
            // here.
            ButterKnife.bind(this, view);
        }
    }
}
