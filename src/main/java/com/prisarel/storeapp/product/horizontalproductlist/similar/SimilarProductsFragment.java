/*
 * Horizontal similar-products strip for one product, plus the route to the full list. The strip
 * calls the similarProducts endpoint with the product's style id and the store's brand names, and
 * showPlp opens PlpActivity with a StoreStyleRequest built for a similar-product search.
 */
package com.prisarel.storeapp.product.horizontalproductlist.similar;

import android.content.Intent;

import com.prisarel.appui.product.horizontallist.AbstractProductListFragment;
import com.prisarel.appui.product.horizontallist.HorizontalComponentArgument;
import com.prisarel.appui.product.horizontallist.business.ProductListRequest;
import com.prisarel.appui.product.horizontallist.usecase.Params;
import com.prisarel.appui.product.plp.business.model.BaseStyleListRequest;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.horizontalproductlist.ProductListPresenter;
import com.prisarel.storeapp.product.plp.PlpActivity;
import com.prisarel.storeapp.product.plp.PlpActivityArguments;
import com.prisarel.storeapp.product.plp.PlpFragmentArguments;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;

import java.util.ArrayList;
import java.util.List;

public class SimilarProductsFragment
    extends AbstractProductListFragment<ProductListPresenter> {

  @Override public Class<ProductListPresenter> getPresenterClass() {
    return ProductListPresenter.class;
  }

  @Override protected HorizontalComponentArgument getArgument() {
    ProductListRequest request = new ProductListRequest();
    Params params = new Params(true, request, "product/display/similarProducts", "similar products");
    return new HorizontalComponentArgument(params, getString(R.string.txt_similar_prods), true);
  }

  @Override protected void updateParams() {
    // Unlike the in-this-look strip, any non-null product qualifies; styleId and brands are
    // written into the request that getArgument created.
    if (product != null) {
      argument.getParams().getRequest().put("styleId", product.getStyleId());
      argument.getParams().getRequest()
          .put("brands", AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames());
    }
  }

  /**
   * Reads product without a null check, so a product must be set before this is called. The
   * request carries the store's brand names, an empty string, the two image-state values, a
   * SimilarProductRequest for the product's style id, and the single CUSTOM_SIMILAR_PRODUCTS
   * category.
   */
  @Override protected void showPlp() {
    List<String> categories = new ArrayList<>();
    categories.add("CUSTOM_SIMILAR_PRODUCTS");

    Intent intent = new Intent(getActivity(), PlpActivity.class);
    StoreStyleRequest request =
        new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(),
            "", new String[] {"content_image_done"
            , "image_done"}, new BaseStyleListRequest.SimilarProductRequest(product.getStyleId(), ""),
            categories);
    PlpFragmentArguments fragmentArguments =
        new PlpFragmentArguments(request,
            true);

    // The PLP screen takes this strip's title, the string resource chosen in getArgument.
    intent.putExtra("COMPONENT_ARGUMENTS",
        new PlpActivityArguments(fragmentArguments, argument.getTitle()));
    getActivity().startActivity(intent);
  }

}
