/*
 * Holds the bag item's view state beyond the base fields: its color groups, the quantity choices
 * for the selected size, and the group holding the current selection. It also offers checks for
 * whether there is a real choice of style or of quantity.
 */
package com.prisarel.storeapp.product.checkout.bag.usecases;

import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;
import com.prisarel.appui.product.pdp.usecase.ColorGroupTransform;
import com.prisarel.appui.product.pdp.usecase.QuantityTransform;

import java.util.List;

public class BagItemTransform extends BaseBagItemTransform {
    private List<ColorGroupTransform> colorGroups;
    private List<QuantityTransform> quantities;
    private ColorGroupTransform selectedGroup;

    public BagItemTransform(){}

    public List<ColorGroupTransform> getColorGroups() {
        return colorGroups;
    }

    public void setColorGroups(List<ColorGroupTransform> colorGroups) {
        this.colorGroups = colorGroups;
    }

    public List<QuantityTransform> getQuantities() {
        return quantities;
    }

    public void setQuantities(List<QuantityTransform> quantities) {
        this.quantities = quantities;
    }

    public ColorGroupTransform getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(ColorGroupTransform selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    /**
     * True when there is something to choose: more than one group, one group with several styles,
     * or one group with a single style whose first color offers several skus. A single color with
     * a single sku gives false. The last case reads the first color, so it expects that group to
     * hold at least one.
     */
    public boolean hasStyle(){
        return colorGroups!=null && !colorGroups.isEmpty() &&
                (
                        (colorGroups.size()>1)||
                                (colorGroups.size()==1 && colorGroups.get(0).hasMultipleStyles()) ||
                                (colorGroups.size()==1 && !colorGroups.get(0).hasMultipleStyles() && colorGroups.get(0).getColors().get(0).hasMultipleSkus())
                );
    }

    public boolean hasQuantity() {
        return quantities!=null && quantities.size()>1;
    }
}
