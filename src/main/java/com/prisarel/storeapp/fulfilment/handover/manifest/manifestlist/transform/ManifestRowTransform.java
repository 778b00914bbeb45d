/*
 * Holds one manifest row for a list adapter: the view type it reports through IViewType, the
 * manifest's id, courier and date, its consignment count per status, and a styled status text.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform;

import android.text.SpannableStringBuilder;

import com.daldelia.arvind.adapter.IViewType;

import java.util.Map;

/**
 * One manifest row of the list.
 */
public class ManifestRowTransform implements IViewType {
    /**
     * Returned by getViewType; it stays 0 until setType is called.
     */
    private int type;
    private String manifestId;
    private String courierName;
    private String date;
    private Map<String, Integer> consignmentsCount;
    /**
     * Stored as a SpannableStringBuilder but returned as a CharSequence, so a TextView can take it
     * with its spans kept.
     */
    private SpannableStringBuilder consignmentStatusString;

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public String getManifestId() {
        return manifestId;
    }

    public void setManifestId(String manifestId) {
        this.manifestId = manifestId;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Map<String, Integer> getConsignmentsCount() {
        return consignmentsCount;
    }

    public void setConsignmentsCount(Map<String, Integer> consignmentsCount) {
        this.consignmentsCount = consignmentsCount;
    }

    public CharSequence getConsignmentStatusString() {
        return consignmentStatusString;
    }

    public void setConsignmentStatusString(SpannableStringBuilder consignmentStatusString) {
        this.consignmentStatusString = consignmentStatusString;
    }
}
