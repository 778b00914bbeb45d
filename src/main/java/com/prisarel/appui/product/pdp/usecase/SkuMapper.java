/*
 * Maps SKU domain records into SkuTransforms for the product screen, building each SKU's price
 * text and quantity choices and remembering which SKU ends up selected. The list overload clears
 * that remembered SKU before delegating to the base list mapping, so getSelectedSize reflects the
 * latest list mapped. The quantityIndex set beforehand through setQuantityIndex is applied to
 * every SKU.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.text.SpannableStringBuilder;

import com.prisarel.appui.product.base.mapper.ProductMapper;
import com.prisarel.appui.product.pdp.business.SkuModel;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.util.List;

public class SkuMapper extends Mapper<SkuModel, SkuTransform> {

    private int quantityIndex = 0;
    private QuantityMapper quantityMapper = new QuantityMapper();
    private SkuTransform selectedSize;

    @Override
    public List<SkuTransform> map(List<SkuModel> domainCollection) {
        // Without this reset, a selection left from an earlier list would survive when the new
        // list has no selected SKU.
        selectedSize = null;
        return super.map(domainCollection);
    }

    @Override
    public SkuTransform map(SkuModel skuAbstract) {
        SkuTransform transform;
        // A SKU without a display size yields null instead of a transform, after its crash report
        // is sent.
        if(skuAbstract.size == null) {
            // Raise the NPE on purpose so it can be reported together with the SKU id
            try{
                skuAbstract.size.length();
            }catch (NullPointerException e){
                String message = "SKU Display name is null for " + skuAbstract.skuId;
                CoreLib.getGlobalNavigator().reportCrash(e, message);
            }
            return null;
        }
        transform = new SkuTransform();
        transform.setPriceSpannable(new SpannableStringBuilder());
        // A fresh builder is handed to ProductMapper to fill with the discount, MRP and price
        // text.
        ProductMapper.setPriceSpannable(skuAbstract.discountInPercentage, skuAbstract.mrp, skuAbstract.price, transform.getPriceSpannable(), true, true);
        transform.setIsSelected(skuAbstract.isDefault);
        transform.setInStock(skuAbstract.inStock);
        transform.setMaxQuantityDisplayed(skuAbstract.maxQuantityDisplayed);
        transform.setSellableQuantity(skuAbstract.sellableQuantity);
        transform.setSize(skuAbstract.size);
        transform.setSkuId(skuAbstract.skuId);
        // Quantity index and max quantity must be set before setQuantities, because QuantityMapper
        // reads both to build and mark the choices.
        transform.setQuantityIndex(quantityIndex);
        setQuantities(transform);
        // When several SKUs in one list are selected, the last one mapped is kept as selectedSize.
        if(isSelected(transform)){
            selectedSize = transform;
            transform.setIsSelected(true);
        }
        return transform;
    }

    // Subclasses may override to decide which SKU counts as selected
    protected boolean isSelected(SkuTransform transform){
        return transform.isSelected();
    }

    @Override
    public SkuModel reverseMap(SkuTransform skuTransform) {
        throw new UnsupportedOperationException();
    }

    protected void setQuantities(SkuTransform skuTransform){
        skuTransform.setQuantities(quantityMapper.map(skuTransform));
    }

    public SkuTransform getSelectedSize(){
        return selectedSize;
    }

    public void setQuantityIndex(int quantityIndex){
        this.quantityIndex = quantityIndex;
    }
}
