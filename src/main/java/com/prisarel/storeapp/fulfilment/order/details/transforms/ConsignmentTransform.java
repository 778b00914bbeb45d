package com.prisarel.storeapp.fulfilment.order.details.transforms;

import android.view.View;

import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;

/**
 * Header row of one consignment in the order details: its title, its status in the status colour,
 * and its attributes. The status label is hidden unless the mapper shows it.
 */
public class ConsignmentTransform extends AttributeRowTransform {
    public int statusVisibility = View.GONE;
    public int consignmentAttributeVisibility = View.VISIBLE;
    private int colorCode;
    private String title;
    private String status;

    public ConsignmentTransform() {
        this.type = ATTRIBUTE_ROW_WITH_HEADER;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The status for display: "CANCELLED" reads "Cancelled".
     */
    public String getFormatedStatus() {
        if (status == null || status.isEmpty()) {
            return status;
        }
        String text = status.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
