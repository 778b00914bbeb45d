/*
 * Presenter for one product carousel inside the base template list. The view holder supplies the
 * carousel item through setCurrentItem. If loading fails, the presenter hides progress and
 * broadcasts PRODUCT_CAROUSAL_EMPTY with that item so the page presenter can remove the carousel,
 * then drops its reference. show also drops the reference.
 */
package com.prisarel.storeapp.basetemplate.horizontalproductlist;

import android.os.Bundle;

import com.prisarel.appui.basetemplate.productcarousel.ProductCarouselComponentRequest;
import com.prisarel.appui.basetemplate.votransform.ProductCarouselTransform;
import com.prisarel.appui.product.horizontallist.AbstractHorizontalListPresenter;
import com.prisarel.storeapp.product.horizontalproductlist.HorizontalProductListAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;

public class ProductListPresenter extends AbstractHorizontalListPresenter<CarouselProductListLoader, ProductCarouselComponentRequest, BTHorizontalProductListView> {

    /**
     * Item sent back in the empty event; it is null after show or onFail runs.
     */
    private ProductCarouselTransform productCarouselTransform;

    public static final String PRODUCT_CAROUSAL_EMPTY = "PRODUCT_CAROUSAL_EMPTY";

    String picassoTag;

    public ProductListPresenter(String picassoTag) {
        super();
        this.picassoTag = picassoTag;
    }

    @Override
    protected AILAdapter.RecyclerAdapter getAdapter() {
        return new HorizontalProductListAdapter(getView().getContentView().getContext(), picassoTag);
    }

    @Override
    protected void show() {
        disposeProductCarousal();
    }

    @Override
    protected void hide() {
        getView().hideProgress();
    }

    @Override
    protected void createInteractor(ProductCarouselComponentRequest productCarousalRequest) {
        interactor = new CarouselProductListLoader(productCarousalRequest);
    }

    public void setCurrentItem(ProductCarouselTransform item) {
        this.productCarouselTransform = item;
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        hide();
        CoreEvent coreEvent = new CoreEvent(PRODUCT_CAROUSAL_EMPTY, new Bundle());
        // Stored under ARGUMENTS, the key BaseTemplatePresenter reads. The bundle holds null if no
        // item was set or if show ran first.
        coreEvent.getmExtra().putParcelable("ARGUMENTS", productCarouselTransform);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        // Clearing the field here does not change the bundle, which already holds the item.
        disposeProductCarousal();
    }


    private void disposeProductCarousal() {
        this.productCarouselTransform = null;
    }
}
