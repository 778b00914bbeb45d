/*
 * Converts one product-info sub-section into a ProductSubInfoTransform. Its loosely typed
 * description becomes a list of strings, and the title is hidden when the source reports none.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.view.View;

import com.prisarel.appui.product.pdp.business.PdpModel;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class ProductSubInfoMapper extends Mapper<PdpModel.ProductSubInfoAbstract, ProductSubInfoTransform> {

    @Override
    public ProductSubInfoTransform map(PdpModel.ProductSubInfoAbstract productSubInfoAbstract) {
        ProductSubInfoTransform transform = new ProductSubInfoTransform(getProductDescription(productSubInfoAbstract.list), productSubInfoAbstract.subTitle);
        transform.titleVisibility = productSubInfoAbstract.hasTitle() ? View.VISIBLE : View.GONE;
        return transform;

    }

    @Override
    public PdpModel.ProductSubInfoAbstract reverseMap(ProductSubInfoTransform productSubInfoTransform) {
        throw new UnsupportedOperationException();
    }

    /**
     * An ArrayList is returned as is, and its elements are not checked. Any other value is cast to
     * String and wrapped in a one-item list, so null becomes a list holding null, while a value
     * that is not a String throws ClassCastException.
     */
    private List<String> getProductDescription(Object o) {
        if (o instanceof ArrayList) {
            return (ArrayList<String>) o;
        } else {
            List<String> list = new ArrayList<>(1);
            list.add((String) o);
            return list;
        }
    }
}
