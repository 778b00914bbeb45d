/*
 * Holds the view state of a product detail item on top of the listing transform: stock, sell-on,
 * returnable, selected size, color groups with a selected one and their total, product info rows
 * and the style id with a formatted label. The mapper fills it; setSelectedSize clears the flag on
 * the size it replaces, and callers flag the new one.
 */
package com.prisarel.appui.product.pdp.usecase;

import com.prisarel.appui.R;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;
import com.daldelia.arvind.CoreLib;

import java.util.List;

public class BasePdpItemTransform extends BasePlpItemTransform {
    private String sellOn, sapStyleId, sapStyleIdFormatted = "";
    private boolean isInStock, returnable;
    private SkuTransform selectedSize;
    /**
     * Stays 0 when the mapper found no selected color group.
     */
    private int totalColors;
    private ColorGroupTransform selectedColorGroup;
    private List<ColorGroupTransform> colorGroups;
    private List<ProductInfoTransform> productInfoTransforms;

    public String getSellOn() {
        return sellOn;
    }

    public boolean isInStock() {
        return isInStock;
    }

    public void setSellOn(String sellOn) {
        this.sellOn = sellOn;
    }

    public void setInStock(boolean inStock) {
        isInStock = inStock;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public void setReturnable(boolean returnable) {
        this.returnable = returnable;
    }

    public SkuTransform getSelectedSize() {
        return selectedSize;
    }

    /**
     * Passing the current size again clears its flag, and passing null drops the selection after
     * deselecting the old size.
     */
    public void setSelectedSize(SkuTransform selectedSize) {
        if (isSizeSelected())
            this.selectedSize.setIsSelected(false);
        this.selectedSize = selectedSize;
    }

    public boolean isSizeSelected() {
        return !(selectedSize == null);
    }

    public int getTotalColors() {
        return totalColors;
    }

    public void setTotalColors(int totalColors) {
        this.totalColors = totalColors;
    }

    public ColorGroupTransform getSelectedColorGroup() {
        return selectedColorGroup;
    }

    public void setSelectedColorGroup(ColorGroupTransform selectedColorGroup) {
        this.selectedColorGroup = selectedColorGroup;
    }

    public List<ColorGroupTransform> getColorGroups() {
        return colorGroups;
    }

    public void setColorGroups(List<ColorGroupTransform> colorGroups) {
        this.colorGroups = colorGroups;
    }

    public String getSapStyleId() {
        return sapStyleId;
    }

    public void setSapStyleId(String sapStyleId) {
        this.sapStyleId = sapStyleId;
        // The label is built only for a non-empty id, from the sap_style format, STYLE_LABEL and
        // the id; a null or empty id keeps the previous label.
        if (sapStyleId != null && !sapStyleId.isEmpty()) {
            sapStyleIdFormatted = String.format(CoreLib.getAppContext().getString(R.string.sap_style), CoreLib.getAppPreferences().getString("STYLE_LABEL", ""), sapStyleId);
        }
    }

    public List<ProductInfoTransform> getProductInfoTransforms() {
        return productInfoTransforms;
    }

    public void setProductInfoTransforms(List<ProductInfoTransform> productInfoTransforms) {
        this.productInfoTransforms = productInfoTransforms;
    }

    public boolean hasProductInfo() {
        // True only for a non-null, non-empty list.
        return productInfoTransforms != null && !productInfoTransforms.isEmpty();
    }

    public String getSapStyleIdFormatted() {
        return sapStyleIdFormatted;
    }
}
