/*
 * Converts one BagItem into a BagItemTransform for the bag list. After the base mapping it builds
 * color groups from the item's styles and marks the group, color and size that match the item in
 * the bag. It then fills the quantity choices for that size. The BagColorMapper and its
 * BagSkuMapper are reused for every item, so setColors sets their style id and sku id before each
 * mapping.
 */
package com.prisarel.storeapp.product.checkout.bag.usecases;

import android.view.View;

import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemMapper;
import com.prisarel.appui.product.pdp.usecase.ColorGroupTransform;
import com.prisarel.appui.product.pdp.usecase.QuantityMapper;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.storeapp.product.checkout.bag.business.BagItem;
import com.prisarel.storeapp.product.checkout.bag.business.BagStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BagItemMapper extends BaseBagItemMapper<BagItem, BagItemTransform> {
    private BagColorMapper colorMapper;
    private QuantityMapper quantityMapper;

    public BagItemMapper(String cartPageType) {
        super(cartPageType);
        colorMapper = new BagColorMapper();
        quantityMapper = new QuantityMapper();
    }

    @Override
    protected BagItemTransform createTransform() {
        return new BagItemTransform();
    }

    @Override
    public BagItemTransform map(BagItem bagItem) {
        BagItemTransform transform = super.map(bagItem);
        // Sizes become selectable only when the item came with style data.
        if(bagItem.hasStyle()){
            setColors(transform,bagItem.styles);
            transform.setSizeSelectable(true);
        }
        // Quantities are built only when a selected group, color and size all exist; otherwise the
        // list stays as the base mapping left it.
        if(transform.getSelectedGroup()!=null
                && transform.getSelectedGroup().getSelectedColor()!=null
                && transform.getSelectedGroup().getSelectedColor().getSelectedSize()!=null){
            SkuTransform selectedSize = transform.getSelectedGroup().getSelectedColor().getSelectedSize();
            // The selected quantity counts from 1 while the index counts from 0, so a bag quantity
            // of 3 becomes index 2.
            selectedSize.setQuantityIndex(transform.getSelectedQuantity()-1);
            selectedSize.setMaxQuantityDisplayed(transform.getSellableQuantity());
            transform.setQuantities(quantityMapper.map(selectedSize));
        }
        // A single quantity option gives nothing to pick, so the picker is enabled only for two or
        // more.
        transform.setQuantitySelectable(transform.hasQuantity());
        return transform;
    }

    /**
     * Each map key is a group title. HashMap iteration order is unspecified, so neither the order
     * of the groups nor which group comes first with index 0 is fixed.
     */
    protected void setColors(BagItemTransform transform, HashMap<String, List<BagStyle>> styles) {
        colorMapper.setStyleId(transform.getStyleId());
        colorMapper.getSkuMapper().setSelectedSkuId(transform.getSkuId());
        List<ColorGroupTransform> groupTransforms = new ArrayList<>(styles.size());
        ColorGroupTransform groupTransform;
        List<BagStyle> groupModel;
        int index = 0;
        for(String title: styles.keySet()){
            groupModel = styles.get(title);
            groupTransform = new ColorGroupTransform();
            if(title!=null && !title.isEmpty()){
                // When the only group is titled "Color" or "Colors", its heading is hidden; any
                // other title is shown.
                if(styles.keySet().size()==1 && (styles.keySet().contains("Color")||styles.keySet().contains("Colors"))){
                    groupTransform.titleVisibility = View.GONE;
                }else{
                    groupTransform.setTitle(title);
                    groupTransform.titleVisibility = View.VISIBLE;
                }
            }else {
                // index counts the colors in earlier groups, not the groups themselves. So an
                // untitled group gets the "Colors" heading only when no colors came before it;
                // after a first group of 3 colors, index is 3 and a later untitled group shows no
                // heading.
                if(index==0){
                    groupTransform.setTitle("Colors");
                    groupTransform.titleVisibility = View.VISIBLE;

                }else{
                    groupTransform.titleVisibility = View.GONE;
                }
            }
            groupTransform.setColors(colorMapper.map(groupModel));
            // The first group in which the color mapper reports a selected color becomes the
            // item's selected group; later groups never replace it.
            if(transform.getSelectedGroup()==null && colorMapper.getSelectedColor()!=null){
                groupTransform.setSelectedColor(colorMapper.getSelectedColor());
                transform.setSelectedGroup(groupTransform);
                groupTransform.setSelectedIndex(colorMapper.getSelectedIndex());
            }
            index = index + groupTransform.getColors().size();
            groupTransforms.add(groupTransform);
        }
        transform.setColorGroups(groupTransforms);
    }

}
