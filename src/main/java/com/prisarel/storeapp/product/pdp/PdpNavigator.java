/*
 * Navigator for the product detail screen that opens further PdpActivity instances and builds the
 * PLP intent for a promotion. That intent carries a StoreStyleRequest for the store's brands,
 * filtered by the promotion's display name, and the list screen is titled with the same name.
 */
package com.prisarel.storeapp.product.pdp;

import android.content.Intent;

import com.prisarel.appui.product.AbstractPdpNavigator;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.plp.business.model.PromotionFilter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.plp.PlpActivity;
import com.prisarel.storeapp.product.plp.PlpActivityArguments;
import com.prisarel.storeapp.product.plp.PlpFragmentArguments;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.daldelia.arvind.activity.AtomicActivity;

import java.util.ArrayList;
import java.util.List;

public class PdpNavigator extends AbstractPdpNavigator {

  public PdpNavigator(
      AtomicActivity activity, ProductNavigator.ProductNavigatorParams navigatorParams) {
    super(activity, navigatorParams);
  }

  @Override protected Intent getPlpIntent(PromotionTransform item) {
    Intent systemIntent = new Intent(navigator, PlpActivity.class);
    StoreStyleRequest request =
        new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(),
            "", new String[] {"content_image_done", "image_done"});
    // A one-element list stored under the promotion key of the request's filterBy map.
    List promotionFilters = new ArrayList<>(1);
    promotionFilters.add(new PromotionFilter(item.getDisplayName()));
    request.getFilters().getFilterBy().put("promotion", promotionFilters);
    // Packed under COMPONENT_ARGUMENTS in the same way as the similar-products route to the PLP
    // screen.
    PlpFragmentArguments fragmentArguments = new PlpFragmentArguments(request, true);
    systemIntent.putExtra("COMPONENT_ARGUMENTS",
        new PlpActivityArguments(fragmentArguments, item.getDisplayName()));
    return systemIntent;
  }

  @Override protected Class getPdpClass() {
    return PdpActivity.class;
  }

  /**
   * Dialogs opened by this navigator use the app's AppTheme style.
   */
  @Override protected int getDialogTheme() {
    return R.style.AppTheme;
  }
}
