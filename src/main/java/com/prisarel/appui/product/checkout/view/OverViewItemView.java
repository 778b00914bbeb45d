/*
 * Wraps one label and value row of the price breakdown, setting both texts and optionally
 * revealing a delivery-charge info control that dispatches SHOW_DELIVERY_CHARGES when tapped.
 */
package com.prisarel.appui.product.checkout.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import javax.annotation.Nullable;

public class OverViewItemView extends BaseView {
    @BindView(R2.id.item_name)
    AppCompatTextView name;
    @BindView(R2.id.item_value)
    AppCompatTextView value;
    /**
     * Optional binding: null when the row's layout has no delivery_charge_cta.
     */
    @BindView(R2.id.delivery_charge_cta)
    @Nullable
    View infoView;

    /**
     * Exposed so callers can style the value, as PriceDetailsView does with the discount colour.
     */
    public AppCompatTextView getValue() {
        return value;
    }


    public OverViewItemView(View rootView) {
        super(rootView);
    }

    public void setNameValue(String keyString, String valueString) {
        name.setText(keyString);
        value.setText(valueString);
    }

    /**
     * Assumes infoView is present; on a row without the control this throws NullPointerException.
     */
    public void showInfo(){
        infoView.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.delivery_charge_cta)
    @Optional
    void onDeliveryClick() {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_DELIVERY_CHARGES", null));
    }

    @Override
    protected int getLayout() {
        return 0;
    }

}
