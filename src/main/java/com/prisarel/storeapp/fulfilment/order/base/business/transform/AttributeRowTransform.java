/*
 * Row model for a list adapter. It implements IViewType, so getViewType reports whichever layout
 * code the type field holds: ATTRIBUTE_ROW unless a subclass or setType changes it. A row carries
 * its consignment attributes, an optional timer, images, an address and an index cell (type text,
 * image resource and styled text). It also carries UI flags for selection, checkbox, next button,
 * enabled state and divider visibility. The class defines status text constants and numeric
 * view-type codes. All state goes through plain setters, and hasImages is the only derived value.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.transform;

import android.text.SpannableString;
import android.view.View;

import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.AddressTransform;
import com.daldelia.arvind.adapter.IViewType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class AttributeRowTransform implements IViewType {

    /**
     * A comparison uses a constant's value, not its name. Some values use spaces and others
     * underscores or no separator: RTO_COMPLETED is "RTO COMPLETED", but RTO_COMPLETE_INTACT is
     * "RTO_COMPLETE_INTACT" and READY_FOR_CUSTOMER_PICK is "READYFORCUSTOMERPICK".
     */
    public static final String TEXT                     = "TEXT";
    public static final String DELIVERED                = "DELIVERED";
    public static final String SHIPPED                  = "SHIPPED";
    public static final String RETURNED                 = "RETURNED";
    public static final String CANDIDATE_FOR_RTO        = "CANDIDATE FOR RTO";
    public static final String ASSIGNED                 = "ASSIGNED";
    public static final String UNASSIGNED               = "UNASSIGNED";
    public static final String IMAGE                    = "IMAGE";
    public static final String CANCELLED                = "CANCELLED";
    public static final String READY_FOR_PICKUP         = "READY FOR PICKUP";
    public static final String WAITING_FOR_INVOICE      = "WAITING FOR INVOICE";
    public static final String READY_FOR_CUSTOMER_PICK  = "READYFORCUSTOMERPICK";
    public static final String CUSTOMER_PICK_COMPLETE   = "CUSTOMERPICKCOMPLETE";
    public static final String PICKEDUP                 = "PICKEDUP";
    public static final String REPRINT_INVOICE          = "REPRINT INVOICE";
    public static final String REJECTED                 = "REJECTED";
    public static final String DAMAGED                  = "DAMAGED";
    public static final String RTO_DELIVERED            = "RTO_DELIVERED";
    public static final String INVOICED                 = "INVOICED";
    public static final String PICK_PASS                = "PICK PASS";
    public static final String PICK_FAIL                = "PICK FAIL";
    public static final String SAP_PICK_PASS            = "SAP PICK PASS";
    public static final String SAP_PICK_FAIL            = "SAP PICK FAIL";
    public static final String NO_STOCK_AT_STORE        = "NO STOCK AT STORE";
    /**
     * DAMAGE and DAMAGED are separate values and never equal each other.
     */
    public static final String DAMAGE                   = "DAMAGE";
    public static final String NO_STORE_TO_SERVICE      = "NO STORE TO SERVICE";
    public static final String PACKED                   = "PACKED";
    public static final String READY_TO_INVOICE         = "READY TO INVOICE";
    public static final String INITIATED                = "INITIATED";
    public static final String DELIVERY_MODIFIED        = "DELIVERY MODIFIED";
    public static final String DELIVERY_UPGRADED        = "DELIVERY UPGRADED";
    public static final String POS_PAYMENT_PENDING      = "POS PAYMENT PENDING";
    public static final String QC_PASS                  = "QC PASS";
    public static final String QC_FAIL                  = "QC FAIL";
    /**
     * The return QC values use underscores, so they differ from QC_PASS and QC_FAIL.
     */
    public static final String RET_QC_PASS              = "RET_QC_PASS";
    public static final String RET_QC_FAIL              = "RET_QC_FAIL";
    public static final String RTO_RECEIVED             = "RTO RECEIVED";
    public static final String RTO_REATTEMPT            = "RTO REATTEMPT";
    public static final String SPANNABLE                = "SPANNABLE";
    public static final String RTO_CONFIRMED            = "RTO CONFIRMED";
    public static final String RTO_INTACT		        = "RTO INTACT";
    public static final String RTO_DAMAGED		        = "RTO DAMAGED";
    public static final String RTO_COMPLETE_INTACT	 	= "RTO_COMPLETE_INTACT";
    public static final String RTO_COMPLETE_DAMAGED     = "RTO_COMPLETE_DAMAGED";
    public static final String RTO_COMPLETED            = "RTO COMPLETED";
    public static final String RTO_IN_TRANSIT           = "RTO IN TRANSIT";


    // View Types
    public static final int ATTRIBUTE_ROW                        = 1;
    /**
     * The codes skip 4. getViewType returns whichever code type holds, so any new code should not
     * reuse one of these values.
     */
    public static final int ATTRIBUTE_ROW_WITH_HEADER            = 2;
    public static final int ATTRIBUTE_ROW_FULL_SPAN              = 3;
    public static final int ORDER_ATTRIBUTES                     = 5;
    public static final int ATTRIBUTE_MANIFEST_CONSIGNMENT_ROW   = 6;
    public static final int ATTRIBUTE_ROW_THREE_HOURS_DELIVERY   = 7;

    /**
     * With SOURCE retention the compiler drops this annotation, so it puts no runtime limit on
     * status strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * This field is protected so subclasses can start with a different layout code; the default is
     * 1.
     */
    protected int type = ATTRIBUTE_ROW;

    private List<ConsignmentAttribute> attributes;

    private ConsignmentTimerVO timerVO;

    /**
     * Rows start selected and stay selected until setSelected(false) is called.
     */
    private boolean selected = true;
    private String consignmentStatus;

    private String id;
    private List<ImageTransform> images;
    private String pageType;
    /**
     * This stays 0 until setSpanCount is called.
     */
    protected int spanCount;
    private AddressTransform addressTransform;
    private String indexType;
    /**
     * This is an int image reference that stays 0 until set.
     */
    private int indexImage;
    private SpannableString indexValue;


    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public SpannableString getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(SpannableString indexValue) {
        this.indexValue = indexValue;
    }

    public int getIndexImage() {
        return indexImage;
    }
    public void setIndexImage(int indexImage) {
        this.indexImage = indexImage;
    }


    private String displayNameType;

    /**
     * Holds an Android View visibility constant, VISIBLE by default.
     */
    private int dividerVisibility =View.VISIBLE;
    /**
     * By default the checkbox and next button are hidden and the row is enabled.
     */
    private boolean showCheckbox = false;
    private boolean showNextButton = false;
    private boolean isRowEnabled = true;

    public String getId() {
        return id;
    }

    public boolean isRowEnabled() {
        return isRowEnabled;
    }

    public void setRowEnabled(boolean rowEnabled) {
        isRowEnabled = rowEnabled;
    }


    public AddressTransform getAddressTransform() {
        return addressTransform;
    }
    public void setAddressTransform(AddressTransform addressTransform) {
        this.addressTransform = addressTransform;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this row's attributes
     * too.
     */
    public List<ConsignmentAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<ConsignmentAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getDividerVisibility() {
        return dividerVisibility;
    }

    public void setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
    }

    public List<ImageTransform> getImages() {
        return images;
    }

    public void setImages(List<ImageTransform> images) {
        this.images = images;
    }

    public ConsignmentTimerVO getTimerVO() {
        return timerVO;
    }

    public void setTimerVO(ConsignmentTimerVO timerVO) {
        this.timerVO = timerVO;
    }

    public boolean hasImages() {
        // Returns false for both a null list and an empty one, so callers can test before
        // iterating getImages.
        return images != null && !images.isEmpty();
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public boolean isShowCheckbox() {
        return showCheckbox;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public boolean isShowNextButton() {
        return showNextButton;
    }

    public void setShowNextButton(boolean showNextButton) {
        this.showNextButton = showNextButton;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        return this.type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public int getSpanCount() {
        // This is 0 unless set, either here or by a subclass through the protected field.
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setDisplayNameType(String displayNameType) {
        // This is free-form text that is stored as given.
        this.displayNameType = displayNameType;
    }

    public String getDisplayNameType() {
        return displayNameType;
    }
}
