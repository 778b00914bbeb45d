/*
 * Shows the order summary and customer address on the detail screen, and handles the invoice and
 * call buttons. The customer section starts hidden and is filled and shown by `updateView`, which
 * also builds the list of dialable numbers. `callPopUp` uses that list, so calling has no effect
 * until `updateView` has run.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.math.PhoneNumberPopUpUtils;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.AddressTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.HashMap;
import java.util.List;

public class DBSAddressDetailView extends BaseView {

    private AppCompatTextView orderValue;
    private AppCompatTextView customerName;
    private AppCompatTextView netAmountValue;
    private AppCompatTextView paymentStatus;
    private AppCompatTextView customerAddress;
    private  AppCompatTextView ctaInvoice;
    private  AppCompatTextView ctaCall;
    private AppCompatTextView customerAddressTitle;
    private View customerLayout;
    private String[] mobileNumbers;

    public DBSAddressDetailView(View rootView) {
        super(rootView);
    }

    @Override
    protected void init() {
        super.init();
        ctaInvoice = (AppCompatTextView) view.findViewById(R.id.cta_invoice);
        ctaCall = (AppCompatTextView) view.findViewById(R.id.cta_phone);
        orderValue = (AppCompatTextView)view.findViewById(R.id.tv_order_on_value);
        customerName = (AppCompatTextView)view.findViewById(R.id.tv_customer_value);
        netAmountValue = (AppCompatTextView) view.findViewById(R.id.tv_value_value);
        paymentStatus = (AppCompatTextView)view.findViewById(R.id.tv_payment_value);
        customerAddress = (AppCompatTextView)view.findViewById(R.id.tv_customer_address);
        customerAddressTitle = (AppCompatTextView)view.findViewById(R.id.tv_address);
        customerLayout = view.findViewById(R.id.customer_layout);
        // Hidden until `updateView` supplies the data, so no empty fields are shown while loading.
        customerLayout.setVisibility(View.GONE);
        // Tablets show the `customer_address_text` string as the title and other devices show
        // `address`.
        String customerTitle =CoreLib.isTablet?(getView().getContext().getResources().getString(R.string.customer_address_text)):(getView().getContext().getResources().getString(R.string.address));
        customerAddressTitle.setText(customerTitle);
        ctaCall.setOnClickListener(this::onClick);
        ctaInvoice.setOnClickListener(this::onClick);

    }

    @Override
    protected int getLayout() {
        return R.layout.dbs_customer_detail_layout;
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.cta_invoice:
                // The invoice button only dispatches a `PRINT_BOTTOM_SHEET_EVENT` with no extras,
                // for whichever listener handles printing.
                CoreEvent coreEvent = new CoreEvent("PRINT_BOTTOM_SHEET_EVENT", null);
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                break;
            case R.id.cta_phone:
                callPopUp();
        }
    }

    /**
     * The payment colour code is passed to `Color.parseColor`, which throws
     * `IllegalArgumentException` if it cannot parse the text.
     */
    public void updateView(AddressTransform addressTransform) {
        orderValue.setText(addressTransform.getOrderDate());
        customerName.setText(addressTransform.getCustomerName());
        netAmountValue.setText(addressTransform.getValue());
        paymentStatus.setText(addressTransform.getPaymentStatusDisplayName());
        paymentStatus.setTextColor(Color.parseColor(addressTransform.getPaymentStatusColorCode()));
        customerAddress.setText(addressTransform.getShippingAddress());
        customerLayout.setVisibility(View.VISIBLE);
        getMobileNumbers(addressTransform);
    }


    /**
     * Rebuilds `mobileNumbers` on each call by putting the calling code directly in front of each
     * number, so code "+1" and number "5550100" become "+15550100".
     */
    private void getMobileNumbers(AddressTransform addressTransform) {
        mobileNumbers = new String[addressTransform.getMobileNumberList().size()];
        for (int i = 0; i < addressTransform.getMobileNumberList().size(); i++) {
            AddressTransform.MobileNumber mobileNumber = addressTransform.getMobileNumberList().get(i);
            mobileNumbers[i] = mobileNumber.getCountryCallingCode() + mobileNumber.getMobileNumber();
        }
    }

    public void callPopUp() {

        // `mobileNumbers` stays null until `updateView` runs, so a tap before then does nothing.
        if (mobileNumbers != null) {
            List<HashMap<String, Object>> phoneNumberData = PhoneNumberPopUpUtils.getPhoneNumberData(mobileNumbers, getView().getContext().getString(R.string.call_the_customer));
            // A single number is dialled straight away; two or more open a popup anchored on the
            // call button to choose from. An empty array also goes to the popup branch.
            if (mobileNumbers.length == 1) {
                PhoneNumberPopUpUtils.dialIntent(phoneNumberData, 1, ctaCall);
            } else {
                PhoneNumberPopUpUtils.openPopupMenu(ctaCall, phoneNumberData, true);
            }
        }
    }

}
