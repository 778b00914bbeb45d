/*
 * Connects the fields and click handlers of AddEditAddressView to the inflated layout and undoes
 * that on unbind. The constructor looks up required views, which must exist in the layout, and
 * optional views, which are left null when absent. It then wires the action and back buttons to
 * onAddEditAddress and onCloseClick. unbind clears every field and listener it set, then defers to
 * the parent binding.
 */
package com.prisarel.appui.useraccount.address.add;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressView_ViewBinding;

public class AddEditAddressView_ViewBinding extends ProgressView_ViewBinding {
    /**
     * Held so unbind can null the view's fields; it is set to null on unbind to mark the binding
     * as cleared.
     */
    private AddEditAddressView target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View ctaAddressButtonView;
    private View backButtonView;

    public AddEditAddressView_ViewBinding(AddEditAddressView target, View source) {
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.label_address, "field 'title'", AppCompatTextView.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.name, "field 'inputName'", AppCompatEditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'inputPhone'", AppCompatEditText.class);


        // Optional lookups because each layout variant holds only some of these address fields.
        target.completeAddress = Utils.findOptionalViewAsType(source, R.id.complete_address, "field 'completeAddress'", AppCompatEditText.class);
        target.inputHouseNo = Utils.findOptionalViewAsType(source, R.id.house_no, "field 'inputHouseNo'", AppCompatEditText.class);
        target.inputStreet = Utils.findOptionalViewAsType(source, R.id.street, "field 'inputStreet'", AppCompatEditText.class);
        target.inputLandmark = Utils.findOptionalViewAsType(source, R.id.landmark, "field 'inputLandmark'", AppCompatEditText.class);
        target.inputTower = Utils.findOptionalViewAsType(source, R.id.tower, "field 'inputTower'", AppCompatEditText.class);
        target.inputPincode = Utils.findOptionalViewAsType(source, R.id.pincode_input, "field 'inputPincode'", AppCompatEditText.class);


        View view;
        // One lookup serves both the ctaAddressButton field and its click handler.
        view = Utils.findRequiredView(source, R.id.cta_address_button, "field 'ctaAddressButton' and method 'onAddEditAddress'");
        target.ctaAddressButton = Utils.castView(view, R.id.cta_address_button, "field 'ctaAddressButton'", AppCompatTextView.class);
        ctaAddressButtonView = view;
        // The debouncing listener ignores a second tap that arrives right after the first, so a
        // quick double tap does not validate and submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddEditAddress();
            }
        });


        view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "method 'onCloseClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });

    }

    @Override
    public void unbind() {
        // A second unbind call finds target null and throws instead of clearing twice.
        AddEditAddressView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.inputName = null;
        target.inputPhone = null;

        target.completeAddress = null;
        target.inputHouseNo = null;
        target.inputStreet = null;
        target.inputLandmark = null;
        target.inputTower = null;
        target.inputPincode = null;

        target.ctaAddressButton = null;

        ctaAddressButtonView.setOnClickListener(null);

        ctaAddressButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        // Parent unbind runs last, after this class has released its own fields and listeners.
        super.unbind();
    }
}
