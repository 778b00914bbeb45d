/*
 * Output of OrderDetailsMapper: the ordered header and item rows for the adapter, plus an optional
 * global message. The message stays hidden (View.GONE) unless the mapper found a non-empty one and
 * set it to VISIBLE.
 */
package com.prisarel.storeapp.fulfilment.orderdetails;

import android.view.View;

import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class OrderDetailsTransform {

    public List<IViewType> data;
    private String globalAmountMessage;
    private int globalMessageVisibility = View.GONE;

    public String getGlobalAmountMessage() {
        return globalAmountMessage;
    }

    public void setGlobalAmountMessage(String globalAmountMessage) {
        this.globalAmountMessage = globalAmountMessage;
    }

    public int getGlobalMessageVisibility() {
        return globalMessageVisibility;
    }

    public void setGlobalMessageVisibility(int globalMessageVisibility) {
        this.globalMessageVisibility = globalMessageVisibility;
    }
}
