/*
 * Fetches a horizontal product list through ApiClient and maps the results to PlpItemTransform
 * items with a PlpItemMapper built for the Params' module.
 */
package com.prisarel.storeapp.product.horizontalproductlist.usecase;

import com.prisarel.appui.product.horizontallist.business.ApiClient;
import com.prisarel.appui.product.horizontallist.business.ProductListResponse;
import com.prisarel.appui.product.horizontallist.usecase.AbstractProductListInteractor;
import com.prisarel.appui.product.horizontallist.usecase.Params;
import com.prisarel.storeapp.product.plp.business.mapper.PlpItemMapper;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;

import retrofit2.Call;

public class ProductListInteractor
    extends AbstractProductListInteractor<PlpItemTransform, PlpItemMapper, Params> {

  public ProductListInteractor(Params argument) {
    super(argument);
  }

  @Override protected void initiateMapper() {
    // The mapper is created here with its second argument fixed to true for every list this
    // interactor loads.
    mapper = new PlpItemMapper(param.getModule(),true);
  }

  @Override protected Call<ProductListResponse> fetch(Params params) {
    // Set again before each fetch, so the mapper keeps one image per item.
    mapper.setShowOnlyOneImage(true);
    return ApiClient.getInstance().getProductList(params);
  }
}
