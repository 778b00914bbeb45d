/*
 * Display model for one bag line. It extends the product transform with colour, size, quantities,
 * stock and store flags, a note, applied promotion rows and delivery options. BaseBagItemMapper
 * fills the data fields and the public visibility ints. The derived checks isSpillOver and isOOS
 * read only the two quantity fields. The visibility fields hold View.VISIBLE or View.GONE and
 * start with only the add-note prompt visible, so an item not yet mapped shows no stock or store
 * warnings.
 */
package com.prisarel.appui.product.checkout.base.usecase;

import android.text.Spannable;
import android.view.View;

import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;

import java.util.HashMap;
import java.util.List;

public class BaseBagItemTransform extends BaseProductTransform {
    private String color;
    /**
     * Each row is a map with the keys TYPE and ARGUMENTS, built by
     * BaseBagItemMapper.getPromoString.
     */
    private List<HashMap<String, Object>> appliedPromotions;
    private String size;
    private int sellableQuantity;
    private int selectedQuantity;
    private boolean isSoldOut;
    private boolean inStore;
    private String quantitySpillOverText;
    private boolean quantitySelectable;
    private boolean sizeSelectable;
    private String colorSizeFormatted;
    /**
     * Copied from the index the item mapper holds when it maps this item.
     */
    private int actualIndex;
    private Spannable quantitySpannable;
    private String productId;
    private String productNote;
    /**
     * BaseBagItemMapper writes these public fields directly; only the two note visibilities also
     * have accessors.
     */
    public int outOfStockVisibility = View.GONE;
    public int quantitySpillOverVisibility = View.GONE;
    public int inStoreVisibility = View.GONE;
    public int noteTextVisibility = View.GONE;
    public int addNoteVisibility = View.VISIBLE;

    public List<HashMap<String, Object>> getAppliedPromotions() {
        return appliedPromotions;
    }

    public void setAppliedPromotions(final List<HashMap<String, Object>> appliedPromotions) {
        this.appliedPromotions = appliedPromotions;
    }

    /**
     * True only for two or more rows; a single applied promotion does not count as in-line.
     */
    public boolean hasInLinePromotions() {
        return appliedPromotions != null && appliedPromotions.size() > 1;
    }

    public int getSellableQuantity() {
        return sellableQuantity;
    }

    public void setSellableQuantity(int sellableQuantity) {
        this.sellableQuantity = sellableQuantity;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Requires strictly more selected than sellable. Selected 2 with sellable 2 is not spill-over,
     * while selected 3 is.
     */
    public boolean isSpillOver() {
        return sellableQuantity < selectedQuantity;
    }

    /**
     * Only a sellable count of exactly zero counts as out of stock.
     */
    public boolean isOOS() {
        return sellableQuantity == 0;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public String getQuantitySpillOverText() {
        return quantitySpillOverText;
    }

    public void setQuantitySpillOverText(String quantitySpillOverText) {
        this.quantitySpillOverText = quantitySpillOverText;
    }

    public boolean isQuantitySelectable() {
        return quantitySelectable;
    }

    public void setQuantitySelectable(boolean quantitySelectable) {
        this.quantitySelectable = quantitySelectable;
    }

    public boolean isSizeSelectable() {
        return sizeSelectable;
    }

    public void setSizeSelectable(boolean sizeSelectable) {
        this.sizeSelectable = sizeSelectable;
    }

    public String getColorSizeFormatted() {
        return colorSizeFormatted;
    }

    public void setColorSizeFormatted(String colorSizeFormatted) {
        this.colorSizeFormatted = colorSizeFormatted;
    }

    public int getActualIndex() {
        return actualIndex;
    }

    public void setActualIndex(int actualIndex) {
        this.actualIndex = actualIndex;
    }

    public Spannable getQuantitySpannable() {
        return quantitySpannable;
    }

    public void setQuantitySpannable(Spannable quantitySpannable) {
        this.quantitySpannable = quantitySpannable;
    }

    public boolean isInStore() {
        return inStore;
    }

    public void setInStore(boolean inStore) {
        this.inStore = inStore;
    }

    public String getProductNote() {
        return productNote;
    }

    public void setProductNote(String productNote) {
        this.productNote = productNote;
    }

    public int getNoteTextVisibility() {
        return noteTextVisibility;
    }

    public void setNoteTextVisibility(int noteTextVisibility) {
        this.noteTextVisibility = noteTextVisibility;
    }

    public int getAddNoteVisibility() {
        return addNoteVisibility;
    }

    public void setAddNoteVisibility(int addNoteVisibility) {
        this.addNoteVisibility = addNoteVisibility;
    }

    /**
     * Null and empty notes both count as no note, and this decides the two note visibilities set
     * in the mapper.
     */
    public boolean hasProductNote() {
        return productNote != null && !productNote.isEmpty();
    }

    /**
     * BaseBagItemMapper sets none of these delivery flags, so they stay false unless some other
     * caller sets them. Standard, same-day and next-day each have a getter and a setter, the
     * date-available flag has only a setter, and hasDeliveryOption has neither.
     */
    private boolean standardDelivery;
    private boolean sameDayDelivery;
    private boolean nextDayDelivery;
    private boolean isStandardDeliveryDateAvailable;
    private boolean hasDeliveryOption;

    public boolean isStandardDelivery() {
        return standardDelivery;
    }

    public boolean isSameDayDelivery() {
        return sameDayDelivery;
    }

    public boolean isNextDayDelivery() {
        return nextDayDelivery;
    }

    public void setStandardDelivery(boolean standardDelivery) {
        this.standardDelivery = standardDelivery;
    }

    public void setSameDayaDelivery(boolean sameDayDelivery) {
        this.sameDayDelivery = sameDayDelivery;
    }

    public void setNextDayDelivery(boolean nextDayDelivery) {
        this.nextDayDelivery = nextDayDelivery;
    }

    public void setStandardDeliveryDateAvailable(boolean isStandardDeliveryDateAvailable) {
        this.isStandardDeliveryDateAvailable = isStandardDeliveryDateAvailable;
    }
}
