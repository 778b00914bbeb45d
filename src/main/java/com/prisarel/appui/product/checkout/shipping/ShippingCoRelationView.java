/*
 * Drives one row of the shipping form that holds either a pin code or an address, chosen by
 * setViewType, and reports taps through the global dispatcher. setViewType sets the header, hint,
 * divider and icon for the type. setValue then shows the entered text and switches the
 * call-to-action between add and change, so setViewType should come first because setValue reads
 * the stored type. Every tap sends the same ShippingConstraintEvent instance, carrying the latest
 * type and value. The precise-location label is toggled separately through showLocationView and
 * hideLocationView.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.mvp.view.IToggleVisibility;

public class ShippingCoRelationView extends BaseView implements IToggleVisibility {

    /**
     * Both labels are read from the app context when the class loads, so CoreLib must have its
     * context before this class is first used.
     */
    public static final String ADD = CoreLib.getAppContext().getString(R.string.txt_add);
    public static final String CHANGE = CoreLib.getAppContext().getString(R.string.txt_change_small);


    @Override
    protected int getLayout() {
        return R.layout.shipping_corelation_input_layout;
    }

    @BindView(R.id.main_cta)
    AppCompatTextView mainCta;

    @BindView(R.id.icon_placeholder)
    AppCompatImageView icon;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.header)
    AppCompatTextView header;

    @BindView(R.id.item_value)
    AppCompatTextView value;

    @BindView(R.id.precise_location)
    AppCompatTextView preciseLocation;

    private int viewType;

    /**
     * One mutable event is reused for every dispatch, so a listener that keeps it sees later
     * changes to action and address.
     */
    final ShippingConstraintEvent shippingOptionEvent = new ShippingConstraintEvent();

    public ShippingCoRelationView(View view) {
        super(view);
    }

    @OnClick(R.id.main_cta)
    void onClick(){
        handleViewClick(viewType);
    }

    public void setViewType(int type) {
        shippingOptionEvent.setAction(type);
        viewType = type;
        changeViewMode();
    }

    public void setValue(String val){
        value.setText(val);
        changeViewAttributes();
        // The event's address follows the last value set here, including an empty one.
        shippingOptionEvent.setAddress(val);
    }

    public void showLocationView(double latitude) {
        preciseLocation.setVisibility(View.VISIBLE);
        // Any nonzero latitude, such as 12.9, shows the green available label; exactly 0 shows the
        // red not-available one.
        if (latitude != 0) {
            preciseLocation.setText(CoreLib.getAppContext().getString(R.string.precise_location_available));
            preciseLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.green_precise_location));
            preciseLocation.setBackgroundResource(R.drawable.background_rounded_corner_precise_location_avail);
            Drawable icon = ContextCompat.getDrawable(CoreLib.getAppContext(), R.drawable.ic_location_green);
            preciseLocation.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            preciseLocation.setText(CoreLib.getAppContext().getString(R.string.precise_location_not_available));
            preciseLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.red_precise_location));
            preciseLocation.setBackgroundResource(R.drawable.background_rounded_corner_precise_location_not_avail);
            Drawable icon = ContextCompat.getDrawable(CoreLib.getAppContext(), R.drawable.ic_location_red);
            preciseLocation.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }

    public void hideLocationView() {
        preciseLocation.setVisibility(View.GONE);
    }

    public String getValue(){
        // Returns an empty string rather than null when the view has no text, so hasValue can call
        // isEmpty directly.
        return value.getText() !=null ? value.getText().toString():"";
    }

    public boolean hasValue() {
        return !getValue().isEmpty();
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }

    private void changeViewAttributes() {
        String value = this.value.getText()!=null ? this.value.getText().toString() : "";

        // For the pin row, an empty value makes the value text itself the tap target and hides the
        // CTA. Once filled, the CTA reappears as change and the value stops taking taps.
        if (viewType == ShippingConstraintEvent.CHANGE_PIN) {
            preciseLocation.setVisibility(View.GONE);
            // The cast assumes the parent layout gives margin params, and the changed margin only
            // takes effect after setLayoutParams below.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.value.getLayoutParams();
            if(value.isEmpty()){
                this.value.setOnClickListener(v -> handleViewClick(viewType));
                divider.setVisibility(View.VISIBLE);
                mainCta.setVisibility(View.GONE);
                lp.topMargin= view.getContext().getResources().
                    getDimensionPixelSize(R.dimen.vertical_margin_14);
            }else{
                this.value.setOnClickListener(null);
                divider.setVisibility(View.GONE);
                mainCta.setVisibility(View.VISIBLE);
                mainCta.setText(CHANGE);
                lp.topMargin=0;
            }
            this.value.setLayoutParams(lp);
        } else {
            // Address rows keep the CTA visible and only swap its label: empty text gives ADD,
            // anything else gives CHANGE.
            if(value.isEmpty()){
                mainCta.setText(ADD);
            }else {
                mainCta.setText(CHANGE);
            }
        }
    }

    private void handleViewClick(int type) {
        shippingOptionEvent.setAction(type);
        CoreLib.getmDispatcher().dispatchEvent(shippingOptionEvent);
    }

    private void changeViewMode() {
        if (viewType == ShippingConstraintEvent.CHANGE_PIN) {
            // The header combines a fixed label with the default geo's delivery field name,
            // upper-cased with the default locale.
            header.setText((getResources().getString(R.string.customers_caps)+" "+CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getDeliveryFieldDetails().getDisplayText().toUpperCase()));
            value.setHint(CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getDeliveryFieldDetails().getPlaceHolderText());
            // The divider shown here may be hidden again by changeViewAttributes once a pin value
            // is set.
            divider.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_pincode);
        } else {
            header.setText(getResources().getString(R.string.customer_address));
            value.setHint(getResources().getString(R.string.required_for_delivery));
            divider.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.ic_address);
        }
    }


}
