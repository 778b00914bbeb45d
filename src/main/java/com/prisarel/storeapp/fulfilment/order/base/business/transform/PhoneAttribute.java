/*
 * A phone cell whose type is fixed to PHONE. It holds the numbers to call, a title for the call
 * option, and per-number data that is set later. At construction, showCallOption becomes
 * View.VISIBLE when at least one number is given, and View.GONE for a null or empty array.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.transform;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public class PhoneAttribute extends ConsignmentAttribute {


    public int showCallOption;
    public String phoneTitle;
    /**
     * Stores the given array reference, which this class never changes.
     */
    private final String[] phoneNumbers;
    private List<HashMap<String,Object>> phoneNumberData;

    public PhoneAttribute(String content, String columnName, int textColor, String[] phoneNumbers, String phoneTitle) {
        super(content, PHONE,columnName, textColor);

        this.phoneNumbers = phoneNumbers;
        this.phoneTitle = phoneTitle;
        if (phoneNumbers != null && phoneNumbers.length != 0) {
            showCallOption = View.VISIBLE;
        } else {
            showCallOption = View.GONE;
        }

    }

    public String[] getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<HashMap<String,Object>> getPhoneNumberData() {
        return phoneNumberData;
    }

    public void setPhoneNumberData(List<HashMap<String,Object>> list) {
        this.phoneNumberData = list;
    }

    public String getCallTitle(){
        return this.phoneTitle;
    }
}
