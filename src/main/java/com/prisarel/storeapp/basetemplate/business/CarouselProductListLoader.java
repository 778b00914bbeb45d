/*
 * Product carousel loader in the business package that maps its items with a PlpItemMapper built
 * with the label similar products and a true flag.
 */
package com.prisarel.storeapp.basetemplate.business;

import com.prisarel.appui.basetemplate.productcarousel.ProductCarouselComponentRequest;
import com.prisarel.appui.product.horizontallist.business.ProductListResponse;
import com.prisarel.appui.product.horizontallist.usecase.AbstractProductListInteractor;
import com.prisarel.storeapp.product.plp.business.mapper.PlpItemMapper;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;

import retrofit2.Call;

public class CarouselProductListLoader extends AbstractProductListInteractor<PlpItemTransform, PlpItemMapper, ProductCarouselComponentRequest>
{

    public CarouselProductListLoader(ProductCarouselComponentRequest request)
    {
        super(request);
    }
    @Override
    protected void initiateMapper()
    {
        // A new mapper is built each time the parent calls initiateMapper; the meaning of the flag
        // lies in PlpItemMapper.
        mapper = new PlpItemMapper("similar products",true);
    }
    @Override
    protected Call<ProductListResponse> fetch(ProductCarouselComponentRequest request)
    {
        return null;
    }

}
