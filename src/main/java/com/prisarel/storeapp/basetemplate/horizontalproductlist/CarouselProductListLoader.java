/*
 * Loads a product carousel. fetch builds the carousel call from the request through ApiClient, and
 * the results are mapped by a PlpItemMapper built with the label similar products. Both methods
 * are hooks called by the parent interactor.
 */
package com.prisarel.storeapp.basetemplate.horizontalproductlist;

import com.prisarel.appui.basetemplate.ApiClient;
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
    protected Call<ProductListResponse> fetch(ProductCarouselComponentRequest request)
    {
        // The call is returned to the parent and is not enqueued here.
        return ApiClient.getInstance().getProductCarousel(request);
    }
    @Override
    protected void initiateMapper()
    {
        mapper = new PlpItemMapper("similar products",true);
    }
}
