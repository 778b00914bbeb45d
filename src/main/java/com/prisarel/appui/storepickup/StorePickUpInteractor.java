/*
 * Loads nearby stores for the store-pickup and view-stores modes, sorts them by distance and turns
 * them into view objects. process runs the client call for the request's first SKU and takes that
 * SKU's list from the response map. When the list is missing or empty it raises error code 2,
 * which the presenter treats as an empty result rather than a failure.
 */
package com.prisarel.appui.storepickup;

import com.prisarel.appui.storepickup.business.StorePickupClient;
import com.prisarel.appui.storepickup.model.Store;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StorePickUpInteractor extends AbstractStorePickUpInteractor {

  public StorePickUpInteractor(StorePickUpArguments arguments) {
    super(arguments);
  }

  @Override
  protected List<StoreVOTransform> process(StorePickUpArguments arguments) throws InteractionException {
    List<Store> stores = null;
    // Shop-a-store mode makes no request here. stores stays null, so that mode always ends in the
    // code-2 exception.
    if (arguments.getViewType() == StorePickUpPresenter.STORE_PICKUP || arguments.getViewType() == StorePickUpPresenter.VIEW_STORES) {
      Call<StorePickupResponse> call = StorePickupClient
          .getInstance()
          .getStoreListShipping(arguments.viewType == StorePickUpPresenter.STORE_PICKUP, arguments.getStorePickupRequest());
      Response<StorePickupResponse> response = this.execute(call);
      // Only the first SKU's stores are looked up. Other SKUs in the request do not affect the
      // result.
      String skuId = arguments.getStorePickupRequest().skus.get(0).skuId;
      stores = response.body().getData().skuToNearByStores.get(skuId);
    }
    if (stores == null || stores.isEmpty()) {
      throw new InteractionException("No stores found", 2);
    }
    // Ascending by distance, so the nearest store is first. The list taken from the response is
    // sorted directly.
    Collections.sort(stores, (o1, o2) -> o1.getDistance().compareTo(o2.getDistance()));
    return this.transformer.transform(stores, arguments);

  }
}
