/*
 * Builds the bag's remove and update request bodies from the shared request params and the
 * currently loaded product rows, then hands each body to a subclass's network call. remove(P)
 * always sends exactly one product, the row at the params' product index. update(P) chooses one of
 * three request shapes from the params type and whether a bag is loaded. Subclasses supply the row
 * list through getProducts and the two request-taking overloads that create the Call. The product
 * index in the params must point into getProducts() whenever a row is read.
 */
package com.prisarel.appui.product.checkout.bag.usecase;

import com.prisarel.appui.product.checkout.base.business.BagRemoveRequest;
import com.prisarel.appui.product.checkout.base.business.BagUpdateRequest;
import com.prisarel.appui.product.checkout.base.business.BaseBagResponse;
import com.prisarel.appui.product.checkout.base.business.RemoveProduct;
import com.prisarel.appui.product.checkout.base.business.UpdateProduct;
import com.prisarel.appui.product.checkout.base.usecase.AbstractBagInteractor;
import com.prisarel.appui.product.checkout.base.usecase.BagDataMapper;
import com.prisarel.appui.product.checkout.base.usecase.BagDataTransform;
import com.prisarel.appui.product.checkout.base.usecase.BagInteractorParams;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseBagInteractor<T extends BaseBagItemTransform,
        A extends BaseBagResponse,
        R extends BagDataTransform,
        M extends BagDataMapper, P extends BagInteractorParams>
extends AbstractBagInteractor<A, R, P, M> {

    public BaseBagInteractor(final P requestParams) {
        super(requestParams);
    }

    @Override
    protected Call<A> remove(final P requestParams) {
        BagRemoveRequest request = new BagRemoveRequest();
        // The row lookup lives in its own overridable method, so a subclass can change which
        // fields the remove entry carries without rebuilding the request.
        setItemToBeRemoved(requestParams, request);
        return remove(request);
    }

    protected void setItemToBeRemoved(final P requestParams, BagRemoveRequest request) {
        List<RemoveProduct> products = new ArrayList<>(1);
        // List.get throws IndexOutOfBoundsException when the params index lies outside the loaded
        // rows, so the index must match the current list.
        BaseBagItemTransform product = (getProducts().get(requestParams.getProductIndex()));
        // Sku, style and product ids come from the loaded row; only the favorite flag comes from
        // the params.
        products.add(new RemoveProduct(product.getSkuId(),
                product.getStyleId(), product.getProductId(),
                requestParams.isFavorite()));
        request.setCouponCode(requestParams.getCouponCode());
        request.setFetchApplicablePromotion(requestParams.isFetchApplicablePromotion());
        request.setProducts(products);
    }

    protected abstract List<T> getProducts();

    @Override
    protected Call<A> update(P requestParams) {
        BagUpdateRequest request = new BagUpdateRequest();
        List<UpdateProduct> products = new ArrayList<>(1);
        // ADD adds a new sku; without a loaded bag there is no product to replace either
        if (requestParams.getType() == BagInteractorParams.ADD ||
                result == null) {
            // Only the sku and quantity from the params are sent here, so this branch never reads
            // a row and works before any bag is loaded.
            products.add(new UpdateProduct(requestParams.getSkuId(),
                    requestParams.getQuantity()));
            request.setFetchBagDetails(true);
        } else if (requestParams.getType() == BagInteractorParams.UPDATE) {
            // UPDATE keeps the row's style and product ids but takes the sku and quantity from the
            // params.
            BaseBagItemTransform product = (getProducts().get(requestParams.getProductIndex()));
            products.add(new UpdateProduct(requestParams.getSkuId(),
                    product.getStyleId(), product.getProductId(),
                    requestParams.isFavorite(), requestParams.getQuantity()));
            request.setFetchBagDetails(true);
        } else {
            // Covers every other type once a bag is loaded, such as a sku swap: the old sku is
            // taken out by its whole selected quantity and the new sku is added. Example: row sku
            // A with quantity 2 and params sku B with quantity 3 give the entries (A, -2) and (B,
            // 3).
            BaseBagItemTransform product = (getProducts().get(requestParams.getProductIndex()));
            products.add(new UpdateProduct(product.getSkuId(),
                    product.getStyleId(), product.getProductId(),
                    requestParams.isFavorite(), -product.getSelectedQuantity()));

            products.add(new UpdateProduct(requestParams.getSkuId(),
                    requestParams.getQuantity()));
            request.setFetchBagDetails(true);
        }
        // Coupon code and promotion flag are copied the same way for every branch.
        request.setProducts(products);
        request.setCouponCode(requestParams.getCouponCode());
        request.setFetchApplicablePromotion(requestParams.isFetchApplicablePromotion());
        return update(request);
    }

    /**
     * Turns the built update body into the network call that update(P) returns.
     */
    protected abstract Call<A> update(final BagUpdateRequest requestParams);

    /**
     * Turns the built remove body into the network call that remove(P) returns.
     */
    protected abstract Call<A> remove(BagRemoveRequest request);
}
