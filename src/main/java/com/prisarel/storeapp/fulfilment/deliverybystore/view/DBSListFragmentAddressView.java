/*
 * Binds a customer's name, shipping address and phone numbers into a row and wires the row's call
 * button. updateView fills the two text views and rebuilds the mobileNumbers array, which the
 * click listener reads later. A tap does nothing until updateView has stored at least one number.
 * With exactly one number the tap dials straight away, and with more it opens a popup to pick one.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.math.PhoneNumberPopUpUtils;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.AddressTransform;

import java.util.HashMap;
import java.util.List;

public class DBSListFragmentAddressView extends BaseView {

    private AppCompatTextView customerName;
    private AppCompatTextView customerAddress;
    private AppCompatTextView ctaPhone;
    /**
     * Null until the first updateView and replaced on each later call, so a tap always uses the
     * numbers of the item last bound.
     */
    private String[] mobileNumbers;
    private View divider;

    public DBSListFragmentAddressView(View view) {
        super(view);
        customerName = view.findViewById(R.id.tv_customer_name);
        customerAddress = view.findViewById(R.id.tv_customer_address);
        ctaPhone = view.findViewById(R.id.cta_phone);
        divider = view.findViewById(R.id.divider);

        ctaPhone.setOnClickListener(v -> {
            // Null or empty means nothing to call, so the tap is ignored.
            if (mobileNumbers != null && mobileNumbers.length > 0) {
                List<HashMap<String, Object>> list = PhoneNumberPopUpUtils.getPhoneNumberData(mobileNumbers, getView().getContext().getResources().getString(R.string.call_the_customer));
                if (mobileNumbers.length == 1) {
                    PhoneNumberPopUpUtils.dialIntent(list, 1, v);
                } else {
                    PhoneNumberPopUpUtils.openPopupMenu(v, list, false);
                }
            }
        });
    }

    public void updateView(AddressTransform addressTransform) {
        customerAddress.setText(addressTransform.getShippingAddress());
        customerName.setText(addressTransform.getCustomerName());
        getMobileNumbers(addressTransform);
    }

    private void getMobileNumbers(AddressTransform addressTransform) {
        // Sized from the list, so an empty list gives an empty array and the button does nothing.
        // Each entry joins the calling code and the number as text, e.g. "91" and "9876543210"
        // give "919876543210".
        mobileNumbers = new String[addressTransform.getMobileNumberList().size()];
        for (int i = 0; i < addressTransform.getMobileNumberList().size(); i++) {
            AddressTransform.MobileNumber mobileNumber = addressTransform.getMobileNumberList().get(i);
            mobileNumbers[i] = mobileNumber.getCountryCallingCode() + mobileNumber.getMobileNumber();
        }
    }

    @Override
    protected int getLayout() {
        // No layout id is given; every child view is looked up in the View handed to the
        // constructor.
        return 0;
    }

    /**
     * Takes a View visibility constant; the list adapter passes GONE for the last data row and
     * VISIBLE otherwise.
     */
    public void dividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }
}
