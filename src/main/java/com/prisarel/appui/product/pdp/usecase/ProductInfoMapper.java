/*
 * Turns a product-info section from the domain model into a display transform. Its sub-entries are
 * converted with a shared ProductSubInfoMapper, and an image set beforehand through setImage is
 * attached. A section whose sub-entries map to a null or empty list yields null. Mapping back is
 * unsupported.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.graphics.Color;

import com.prisarel.appui.product.pdp.business.PdpModel;
import com.daldelia.arvind.business.data.Mapper;

import java.util.List;

public class ProductInfoMapper extends Mapper<PdpModel.ProductInfoAbstract, ProductInfoTransform> {

    /**
     * Set through setImage before map is called; the same value is copied into every transform
     * produced until it is changed.
     */
    String image;
    ProductSubInfoMapper mapper = new ProductSubInfoMapper();

    @Override
    public ProductInfoTransform map(PdpModel.ProductInfoAbstract productInfoAbstract) {
        List<ProductSubInfoTransform> list = mapper.map(productInfoAbstract.details);
        if(list != null && !list.isEmpty()){
            ProductInfoTransform transform = new ProductInfoTransform();
            transform.setSubInfoVOTransforms(mapper.map(productInfoAbstract.details));
            transform.setTitle(productInfoAbstract.title);
            int color;
            // A color string that parseColor rejects falls back to a fixed color instead of
            // failing the whole mapping.
            try{
                color = Color.parseColor(productInfoAbstract.color);
            }catch (Exception e){
                color = Color.parseColor("#c0c816");
            }
            transform.setColorCode(color);
            transform.setImage(image);
            return transform;
        }
        return null;

    }

    @Override
    public PdpModel.ProductInfoAbstract reverseMap(ProductInfoTransform productInfoTransform) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void notifyAdd(PdpModel.ProductInfoAbstract productInfoAbstract, ProductInfoTransform productInfoTransform, List<ProductInfoTransform> list) {
        super.notifyAdd(productInfoAbstract, productInfoTransform, list);
    }

    public void setImage(String image) {
        this.image = image;
    }
}
