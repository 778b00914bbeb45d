/*
 * Runs the bag screen's server calls and turns their responses into view data. The base interactor
 * decides when to get, remove or update. This class supplies the calls from ApiClient, the
 * BagMapper that turns BagData into a BagTransform, and the bag's own handling of empty results. A
 * response flagged with isSkuNotAdded is logged as a failure event and turns the empty error into
 * a service error. Updates of type 1 that carry a product note are rebuilt here into a request for
 * the matching item only, found among the items of the inherited result.
 */
package com.prisarel.storeapp.product.checkout.bag.usecases;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.checkout.bag.usecase.BaseBagInteractor;
import com.prisarel.appui.product.checkout.base.business.BagRemoveRequest;
import com.prisarel.appui.product.checkout.base.business.BagUpdateRequest;
import com.prisarel.appui.product.checkout.base.business.UpdateProduct;
import com.prisarel.appui.product.checkout.base.usecase.BagInteractorParams;
import com.prisarel.storeapp.product.checkout.bag.business.ApiClient;
import com.prisarel.storeapp.product.checkout.bag.business.BagData;
import com.prisarel.storeapp.product.checkout.bag.business.BagResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BagInteractor extends BaseBagInteractor<BagItemTransform, BagResponse, BagTransform, BagMapper, BagInteractorParams> {
    public BagInteractor(BagInteractorParams bagParams) {
        super(bagParams);
    }



    @Override
    protected void initiateMapper() {
        // The mapper gets the cart page type "BAG" and the coupon code known when it is created.
        mapper = new BagMapper("BAG",param.getCouponCode());
    }


    @Override
    protected BagTransform map(BagResponse data) {
        return mapper.map(data.getData());
    }


    @Override
    protected Call<BagResponse> get(BagInteractorParams param) {
        // Promotion details are always requested; only applicable promotions follow the params.
        return ApiClient.getClient().getBag(param.getCouponCode(),true,param.isFetchApplicablePromotion());

    }

    @Override
    protected Call<BagResponse> remove(BagRemoveRequest bagRequest) {
        return ApiClient.getClient().removeFromBag(bagRequest);

    }

    @Override
    protected Call<BagResponse> update(BagUpdateRequest bagRequest) {
        return ApiClient.getClient().updateBag(bagRequest);
    }


    /**
     * Reads the inherited result field, so it has items only after a response has been mapped into
     * it.
     */
    @Override
    protected List<BagItemTransform> getProducts() {
        return result.getItems();
    }

    @Override
    protected String getEmptyMessage(BagResponse data) {
        return data.getData().message;
    }


    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(BagResponse data) {
        // logs a failure event when the sku could not be added to the bag
        if(data.getData().isSkuNotAdded()){
            NowAnalytics.getInstance().logEvent(10,null,"fail",param.getSkuId());
        }
        // The emptiness decision itself is left to the base class; the analytics log above is only
        // a side effect and does not change it.
        return super.isEmpty(data);
    }

    @Override
    protected Call<BagResponse> update(BagInteractorParams params) {
        BagUpdateRequest updateRequest ;
        List<UpdateProduct> updateProducts;
        // type 1 with a note: only the note of the matching product is updated
        if(params.getType()==1 &&
                params.hasProductNote()){
            updateRequest = new BagUpdateRequest();
            updateProducts = new ArrayList<>(1);
            // Scans the current bag items and takes only the first one whose sku id matches
            // ignoring case, so "ab12" matches "AB12". If none matches, the request still goes out
            // with an empty product list and bag details left at the request's default.
            for(BagItemTransform bagItemModel: getProducts()){
                if(bagItemModel.getSkuId().equalsIgnoreCase(params.getSkuId())){
                    UpdateProduct updateProduct = new UpdateProduct(bagItemModel.getSkuId(),
                            bagItemModel.getProductId(),
                            bagItemModel.getStyleId(),
                            params.getProductNote(),0,false);
                    updateProducts.add(updateProduct);
                    // Bag details are requested only when a matching item was found.
                    updateRequest.setFetchBagDetails(true);
                    break;
                }
            }
            updateRequest.setProducts(updateProducts);
            updateRequest.setCouponCode(params.getCouponCode());
            updateRequest.setFetchApplicablePromotion(params.isFetchApplicablePromotion());
            return update(updateRequest);
        }
        // Any other type, and type 1 without a note, goes through the base class's update path.
        return super.update(params);
    }

    @Override
    protected InteractionException createEmptyError(BagResponse response, AbstractHTTPInteractor.EmptyResult emptyResult) {
        InteractionException emptyError = super.createEmptyError(response, emptyResult);
        // The base error is reused and only flagged as a service error, so its message and other
        // fields stay as the base class built them.
        if(response.getData().isSkuNotAdded()){
            emptyError.setServiceError(true);
        }
        return emptyError;
    }
}
