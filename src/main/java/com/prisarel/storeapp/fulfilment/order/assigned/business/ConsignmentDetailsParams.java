/*
 * Carries the consignment id, page type and title to the details screen, together with the mutable
 * options that steer ConsignmentDetailsInteractor.fetch. It can be passed as a Parcelable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, after the
 * base arguments. requestType and qcStatusParam are not written to the parcel, so an instance
 * rebuilt from one has request type 2 and no QC params.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.storeapp.fulfilment.order.assigned.qc.business.QCStatusParam;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class ConsignmentDetailsParams extends BaseComponentArguments {

    private final String id;
    private final String pageType;
    private final String title;
    private QCStatusParam qcStatusParam;
    private boolean isStorePick;
    /**
     * A value of 2 makes fetch load details; any other value makes it send a status or QC update.
     */
    private int requestType = 2;
    private String tabType;

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public ConsignmentDetailsParams(String id, String pageType, String title) {
        this.id = id;
        this.pageType = pageType;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getPageType() {
        return pageType;
    }

    public String getTitle() {
        return title;
    }

    public QCStatusParam getQcStatusParam() {
        return qcStatusParam;
    }

    public void setQcStatusParam(QCStatusParam qcStatusParam) {
        this.qcStatusParam = qcStatusParam;
    }

    public boolean isStorePick() {
        return isStorePick;
    }

    public void setStorePick(boolean storePick) {
        isStorePick = storePick;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * The read order has to match writeToParcel field for field; if the two drift apart, later
     * fields are read from the wrong bytes.
     */
    protected ConsignmentDetailsParams(Parcel in) {
        super(in);
        id = in.readString();
        pageType = in.readString();
        title = in.readString();
        // The boolean is stored as one byte: any non-zero byte reads back as true.
        isStorePick = in.readByte() != 0x00;
        tabType = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(pageType);
        dest.writeString(title);
        dest.writeByte((byte) (isStorePick ? 0x01 : 0x00));
        dest.writeString(tabType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ConsignmentDetailsParams> CREATOR = new Parcelable.Creator<ConsignmentDetailsParams>() {
        @Override
        public ConsignmentDetailsParams createFromParcel(Parcel in) {
            return new ConsignmentDetailsParams(in);
        }

        @Override
        public ConsignmentDetailsParams[] newArray(int size) {
            return new ConsignmentDetailsParams[size];
        }
    };
}
