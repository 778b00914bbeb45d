/*
 * Drives the bag screen: UI events and public calls become changes to one shared request params
 * object, followed by a load. Bag and promotion events arrive from the CoreLib dispatcher only
 * between onResume and onPause. Because every action changes the same params, the type, sku,
 * quantity and index from an earlier call stay in place unless the next action overwrites them.
 * After a load, onComplete saves the bag count and coupon code to preferences, shows toasts,
 * resyncs the params' coupon, and broadcasts a BagLoadStatusEvent. onFail clears or keeps the list
 * and also broadcasts.
 */
package com.prisarel.appui.product.checkout.base;

import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.product.checkout.bag.BagLoadStatusEvent;
import com.prisarel.appui.product.checkout.base.business.Overview;
import com.prisarel.appui.product.checkout.base.usecase.AbstractBagInteractor;
import com.prisarel.appui.product.checkout.base.usecase.BagDataTransform;
import com.prisarel.appui.product.checkout.base.usecase.BagInteractorParams;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

import java.util.List;

public abstract class AbstractBagPresenter<T extends BaseBagItemTransform,
        A extends BagAdapter,
        R extends BagDataTransform<T>,
        P extends BagInteractorParams,
        I extends AbstractBagInteractor>
extends PresenterWithAdapter<T, A, BagFragmentView, R, P, I> {


    /**
     * True only while a load started by updateCoupon with a non-empty code is pending; it decides
     * whether coupon outcomes are toasted.
     */
    protected boolean updateCoupon;
    /**
     * One status event is reused for the started, complete and failed broadcasts, so its fields
     * carry over unless reset.
     */
    protected BagLoadStatusEvent event = new BagLoadStatusEvent();
    /**
     * When set, the next successful load that has an overview dispatches a promotion REMOVE, and
     * then this flag is cleared.
     */
    public boolean isProceedwithoutCouponClick;
    private final PromotionEvent promotionEvent = new PromotionEvent();

    public AbstractBagPresenter() {
        // getParams runs from this constructor, before subclass fields are initialized, so it must
        // not depend on them. The coupon is seeded from the saved preference.
        requestParams = getParams();
        (requestParams)
                .setCouponCode(getCouponCode());
    }

    @Override
    protected List<T> getDataProvider() {
        // Null until the first result arrives, which keeps the adapter empty.
        return getResult() == null ? null : getResult().getItems();
    }

    protected abstract P getParams();

    @Override
    public void onPause() {
        super.onPause();
        // Listening stops while paused, so bag and promotion events sent then are never handled.
        CoreLib.getmDispatcher().removeEventListener(BagEvent.EVENT_TYPE, this);
        CoreLib.getmDispatcher().removeEventListener(PromotionEvent.BAG_PROMO_EVENT, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(BagEvent.EVENT_TYPE, this);
        CoreLib.getmDispatcher().addEventListener(PromotionEvent.BAG_PROMO_EVENT, this);
    }


    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case BagEvent.EVENT_TYPE:
                handleBagEvent((BagEvent) event);
                break;
            case PromotionEvent.BAG_PROMO_EVENT:
                handlePromotionEvent((PromotionEvent) event);
                break;
            default:
                // Unknown event passed to this presenter
                super.onEvent(event);
                break;
        }
    }

    private void handleBagEvent(BagEvent bagEvent) {
        switch (bagEvent.getAction()) {
            // An add-to-bag event runs an UPDATE, not an ADD. The row index is set first because
            // the interactor's UPDATE reads the style and product ids from that row.
            case BagEvent.ACTION_ADD_TO_BAG:
                ((BagInteractorParams) requestParams).setProductIndex(bagEvent.getProduct()
                        .getActualIndex());
                updateQuantity(bagEvent.getQuantity(), bagEvent.getProduct()
                        .getSkuId());
                break;
            case BagEvent.REMOVE:
                // The index is the row's actual index, the one the interactor uses to look up the
                // product.
                remove(bagEvent.getProduct()
                        .getActualIndex());
                break;
            case BagEvent.ACTION_ADDED_PRODUCT_NOTE:
                updateNote(bagEvent.getSkuId(), bagEvent.getNote());
                break;
            // The interactor turns this into taking out the old row's quantity and adding the new
            // sku.
            case BagEvent.ACTION_UPDATE_SKU:
                ((BagInteractorParams) requestParams).setProductIndex(bagEvent.getProduct()
                        .getActualIndex());
                updateSku(bagEvent.getQuantity(), bagEvent.getSkuId());
                break;
        }
    }

    private void handlePromotionEvent(PromotionEvent event) {

        switch (event.getAction()) {
            // Add and remove share one path. A remove event with an empty code leaves updateCoupon
            // false, so nothing is toasted.
            case PromotionEvent.ADD:
            case PromotionEvent.REMOVE:
                updateCoupon(event.getPromoCode());
                break;
            // The flag is cleared again in onComplete or onFail, after it is copied to the status
            // event.
            case PromotionEvent.FETCH:
                ((BagInteractorParams) requestParams).setFetchApplicablePromotion(true);
                ((BagInteractorParams) requestParams).setType(BagInteractorParams.FETCH);
                load(requestParams);
                break;
        }
    }

    @Override
    protected void onComplete() {
        // Clears any error left on the shared event by an earlier load.
        event.setErrorMessage(null);
        super.onComplete();
        // Assumes a result exists once the load completes.
        if(isProceedwithoutCouponClick && getResult().getOverView()!=null){
            isProceedwithoutCouponClick=false;
            promotionEvent.setAction(PromotionEvent.REMOVE);
            CoreLib.getmDispatcher()
                    .dispatchEvent(promotionEvent);
        }
        // Copied before the flag is reset, so only the load that asked for promotions reports it.
        event.setShowPromotion(((BagInteractorParams) requestParams).isFetchApplicablePromotion());
        ((BagInteractorParams) requestParams).setFetchApplicablePromotion(false);
        // The bag count is saved on every successful load.
        CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT", getResult().getBagCount());
        String message = getResult().getErrorMessage();
        // When skus were not added, the message travels on the status event instead of a toast.
        if (getResult().isSkusNotAdded()) {
            event.setErrorMessage(message);
        } else if (message != null && !message.isEmpty()) {
            showToast(message);
        }
        // A paused presenter skips the complete broadcast.
        if(!isPaused()) {
            dispatchLoadStatus(BagLoadStatusEvent.LOAD_COMPLETE);
        }
        if (getResult().hasOverView()) {
            Overview overview = getResult().getOverView();
            // An invalid coupon clears the saved code; a valid one saves the code the overview
            // returns. Either outcome is toasted only when updateCoupon is true.
            if (overview.invalidCouponReason != null) {
                if (updateCoupon) {
                    showToast(overview.invalidReasonMessage);
                }
                setCouponCode("");
            } else {
                if (updateCoupon) {
                    showToast(getView().getResources().getString(com.prisarel.appui.R.string.got_discount));
                }
                setCouponCode(getResult().getOverView().couponCode);
            }
        }
        // Reset after the dispatch so later broadcasts on this shared event do not show
        // promotions.
        event.setShowPromotion(false);
        ((BagInteractorParams) requestParams).setCouponCode(getCouponCode());
        updateCoupon = false;
        // Runs last, after the preferences, the params' coupon and the broadcast are all updated.
        onResultSet();
    }

    /**
     * Empty hook that subclasses can override to react to a new result.
     */
    protected void onResultSet(){}

    @Override
    protected void onFail(int type, String message) {
        event.setErrorMessage(null);
        // With no bag yet, or on EMPTY_RESULT, the list is cleared and the overview dropped.
        // Otherwise the shown bag stays and only the progress hides.
        if (getResult() == null || type == InteractionException.EMPTY_RESULT) {
            adapter.setDataprovider(null);
            super.onFail(type, message);
            if (type == InteractionException.EMPTY_RESULT) {
                // An empty bag sets the saved count to zero; other failures leave it unchanged.
                CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT",
                        0);
            }
            if (getResult() != null) {
                getResult().setOverView(null);
            }
        } else {
            getView().hideProgress();
        }
        // Service errors go on the status event. Other messages are toasted only when a bag is
        // loaded, or for a non-empty EMPTY_RESULT message.
        if (isServiceError) {
            event.setErrorMessage(message);
        } else if (getResult() != null ||
                (message != null && !message.isEmpty() && type == InteractionException.EMPTY_RESULT)) {
            showToast(message);
        }
        event.setShowPromotion(((BagInteractorParams) requestParams).isFetchApplicablePromotion());
        ((BagInteractorParams) requestParams).setFetchApplicablePromotion(false);
        // Unlike the complete broadcast, a failure is dispatched even while paused.
        dispatchLoadStatus(BagLoadStatusEvent.LOAD_FAILED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Progress shows before the LOAD_STARTED broadcast goes out.
        getView().showProgress("");
        dispatchLoadStatus(BagLoadStatusEvent.LOAD_STARTED);
    }

    /**
     * With the ADD type, the interactor sends only this sku and quantity, so no row index is
     * needed.
     */
    public void add(int quantity, String skuId) {
        ((BagInteractorParams) requestParams).setType(BagInteractorParams.ADD);
        ((BagInteractorParams) requestParams).setSkuId(skuId);
        ((BagInteractorParams) requestParams).setQuantity(quantity);
        load(requestParams);
    }

    public void refresh() {
        ((BagInteractorParams) requestParams).setType(BagInteractorParams.FETCH);
        load(requestParams);
    }

    /**
     * Only type and index change; the sku and quantity from earlier calls stay in the params.
     */
    public void remove(final int index) {
        ((BagInteractorParams) requestParams).setType(BagInteractorParams.REMOVE);
        ((BagInteractorParams) requestParams).setProductIndex(index);
        load(requestParams);
    }

    /**
     * Keeps the product index that was set before the call; the event handler sets it just before
     * calling.
     */
    public void updateQuantity(int quantity, String skuId) {
        ((BagInteractorParams) requestParams).setType(BagInteractorParams.UPDATE);
        ((BagInteractorParams) requestParams).setSkuId(skuId);
        ((BagInteractorParams) requestParams).setQuantity(quantity);
        load(requestParams);
    }

    /**
     * Like updateQuantity, this relies on a product index set beforehand.
     */
    public void updateSku(int quantity, String skuId) {
        ((BagInteractorParams) requestParams).setType(BagInteractorParams.UPDATE_SKU);
        ((BagInteractorParams) requestParams).setSkuId(skuId);
        ((BagInteractorParams) requestParams).setQuantity(quantity);
        load(requestParams);
    }

    public void updateNote(String skuId, String note) {
        ((BagInteractorParams) requestParams).setType(BagInteractorParams.UPDATE);
        ((BagInteractorParams) requestParams).setSkuId(skuId);
        // A note changes no quantity, and it belongs to the row of its sku, not to the row of the
        // last request.
        ((BagInteractorParams) requestParams).setQuantity(0);
        // Needs a loaded result. Skus are compared ignoring case, and when none matches, the
        // previous index stays.
        for (T item : getResult().getItems()) {
            if (item.getSkuId().equalsIgnoreCase(skuId)) {
                ((BagInteractorParams) requestParams).setProductIndex(item.getActualIndex());
                break;
            }
        }
        ((BagInteractorParams) requestParams).setProductNote(note);
        load(requestParams);
    }

    public void updateCoupon(String code) {
        // Only a non-empty code sets the toast flag; "" or null clears the coupon with no toast.
        updateCoupon = code != null && !code.isEmpty();
        ((BagInteractorParams) requestParams).setCouponCode(code);
        ((BagInteractorParams) requestParams).setType(BagInteractorParams.FETCH);
        load(requestParams);
    }

    /**
     * The result attached to the event can be null before the first load.
     */
    protected void dispatchLoadStatus(int status) {
        event.setActionType(status);
        event.setItem(getResult());
        CoreLib.getmDispatcher()
                .dispatchEvent(event);
    }

    /**
     * Saved in app preferences, so the last coupon survives the presenter and seeds the next one.
     */
    protected void setCouponCode(String code) {
        CoreLib.getAppPreferences().put("PREF_KEY_RECENT_COUPON", code);
    }

    protected String getCouponCode() {
        return CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", "");
    }
}
