/*
 * Carries the display data of one order item row, filled in by OrderItemMapper.map: identifiers,
 * size, colour, quantity text, note, the eanFallback list, page type and attribute rows, plus
 * integer visibility fields that hold View.VISIBLE or View.GONE. The QC option and status
 * visibility fields are public and written directly by the mapper's decideQCStatus rather than
 * through setters.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.transform;

import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;

import java.util.List;

public class OrderItemTransform extends BaseProductTransform {
    private String ean;
    private String sapId;
    private String size;
    private String color;
    private String itemId;
    /**
     * Display text of the status label, such as the "QC PASSED" the mapper sets, not the mapper's
     * order status code.
     */
    private String orderStatus;
    /**
     * Kept as text; the mapper converts the numeric quantity with String.valueOf.
     */
    private String qty;
    private String productNote;
    /**
     * Stored by reference as handed to the setter.
     */
    private List<String> eanFallback;
    private String pageType;
    /**
     * Public and mutable: the mapper sets an empty list and then appends mapped attributes to the
     * list returned by the getter.
     */
    public List<ItemAttributesTransform> itemAttributesTransforms;

    public int qcOptionsVisibility;
    public int statusVisibility;
    public int statusColor;
    public int eanVisibility;
    public int quantityVisibility;
    public int sapIdVisibility;
    /**
     * Starts at 0, the value of View.VISIBLE, so a note shows unless the mapper sets this to GONE.
     */
    public int productNoteVisibility;

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setSapId(String sapId) {
        this.sapId = sapId;
    }

    public String getEan() {
        return ean;
    }

    public String getSapId() {
        return sapId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public int getEanVisibility() {
        return eanVisibility;
    }

    public void setEanVisibility(int eanVisibility) {
        this.eanVisibility = eanVisibility;
    }

    public int getQuantityVisibility() {
        return quantityVisibility;
    }

    public void setQuantityVisibility(int quantityVisibility) {
        this.quantityVisibility = quantityVisibility;
    }

    public int getSapIdVisibility() {
        return sapIdVisibility;
    }

    public void setSapIdVisibility(int sapIdVisibility) {
        this.sapIdVisibility = sapIdVisibility;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductNote() {
        return productNote;
    }

    public void setProductNote(String productNote) {
        this.productNote = productNote;
    }

    public int getProductNoteVisibility() {
        return productNoteVisibility;
    }

    public void setProductNoteVisibility(int productNoteVisibility) {
        this.productNoteVisibility = productNoteVisibility;
    }

    public List<String> getEanFallback() {
        return eanFallback;
    }

    public void setEanFallback(List<String> eanFallback) {
        this.eanFallback = eanFallback;
    }

    /**
     * False for null or an empty string; a note of only spaces counts as present.
     */
    public boolean hasProductNote() {
        return getProductNote() != null && !getProductNote().isEmpty();
    }

    public List<ItemAttributesTransform> getItemAttributesTransforms() {
        return itemAttributesTransforms;
    }

    public void setItemAttributesTransforms(List<ItemAttributesTransform> itemAttributesTransforms) {
        this.itemAttributesTransforms = itemAttributesTransforms;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
