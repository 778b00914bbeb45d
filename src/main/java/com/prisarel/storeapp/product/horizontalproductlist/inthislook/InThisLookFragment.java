/*
 * Horizontal "in this look" product strip for one product: it calls the stylesDetails endpoint
 * under the IN_THIS_LOOK module and fills the request with the product's secondary style ids and
 * the store's brand names.
 */
package com.prisarel.storeapp.product.horizontalproductlist.inthislook;

import com.prisarel.appui.product.horizontallist.AbstractProductListFragment;
import com.prisarel.appui.product.horizontallist.HorizontalComponentArgument;
import com.prisarel.appui.product.horizontallist.business.ProductListRequest;
import com.prisarel.appui.product.horizontallist.usecase.Params;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.horizontalproductlist.ProductListPresenter;

public class InThisLookFragment
    extends AbstractProductListFragment<ProductListPresenter> {

  @Override public Class<ProductListPresenter> getPresenterClass() {
    return ProductListPresenter.class;
  }

  /**
   * The request starts empty and gets its keys in updateParams once a product is known; the third
   * argument is false here, while the similar-products strip passes true.
   */
  @Override protected HorizontalComponentArgument getArgument() {
    ProductListRequest request = new ProductListRequest();
    Params params = new Params(true, request, "product/display/stylesDetails", "IN_THIS_LOOK");
    return new HorizontalComponentArgument(params, getString(R.string.in_this_look), false);
  }

  /**
   * Nothing is added when there is no product or it has no secondary styles; otherwise both keys
   * go into the request object held by the argument's Params.
   */
  @Override protected void updateParams() {
    if (product != null && product.hasSecondaryStyles()) {
      argument.getParams().getRequest().put("styleIds",product.getSecondaryStyleIds());
      argument.getParams().getRequest()
          .put("brands", AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames());
    }
  }

  @Override protected void showPlp() {

  }

}
