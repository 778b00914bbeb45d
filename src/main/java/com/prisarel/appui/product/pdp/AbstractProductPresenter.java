/*
 * Base presenter for product detail screens that loads a product through a PDP interactor, shows
 * progress while it loads, pushes the result to the view and then dispatches a PDP_LOADED_EVENT.
 * While resumed it listens for colour events. A colour click reloads with the chosen style id, and
 * a more-colours click forwards the current product as a style action event.
 */
package com.prisarel.appui.product.pdp;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.pdp.usecase.AbstractPdpInteractor;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.usecase.ColorTransform;
import com.prisarel.appui.product.pdp.usecase.PdpInteractorParams;
import com.prisarel.appui.product.pdp.views.BasePdpEvent;
import com.prisarel.appui.product.pdp.views.BasePdpView;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public abstract class AbstractProductPresenter<V extends BasePdpView, R extends BasePdpItemTransform, P extends PdpInteractorParams, I extends AbstractPdpInteractor>
        extends InteractorPresenter<V, R, P, I> {

    private boolean isViewUpdated;
    /**
     * A single event instance is reused and overwritten for every dispatch, for both the style
     * action and the loaded action.
     */
    BasePdpEvent basePdpEvent = new BasePdpEvent();

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed on pause and added again on resume, so colour events are only
        // handled while the presenter is resumed.
        CoreLib.getmDispatcher().removeEventListener("MORE_COLORS_CLICKED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("MORE_COLORS_CLICKED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("COLOR_CLICKED_EVENT", this);
        // Pushes a result that arrived while no view was attached. isViewUpdated is cleared in
        // onComplete, so each new result is pushed once.
        if (!isViewUpdated && getResult() != null) {
            notifyViews();
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "MORE_COLORS_CLICKED_EVENT":
                basePdpEvent.setProduct((BasePdpItemTransform) getResult());
                basePdpEvent.setAction(ProductEvent.ACTION_STYLE);
                CoreLib.getmDispatcher().dispatchEvent(basePdpEvent);
                break;
            case "COLOR_CLICKED_EVENT":
                // The chosen colour arrives as a ColorTransform parcelable under the
                // EVENT_ARGUMENTS key of the event's extras.
                ColorTransform colorTransform = ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");
                handleColorSelection(colorTransform);
                break;
            default:
                super.onEvent(event);
        }
    }

    @Override
    protected void retry() {
        // Reuses the last request params, so a retry after a colour change loads the newly
        // selected style.
        load((P) (PdpInteractorParams) requestParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((BasePdpView) getView()).showProgress("");
    }

    @Override
    protected void onComplete() {
        isViewUpdated = false;
        // Progress is hidden and the result shown only with a view attached; otherwise onResume
        // delivers the result later.
        if (didViewAttached()) {
            ((BasePdpView) getView()).hideProgress();
            notifyViews();
        }
    }

    @Override
    protected void onFail(int errorCode, String message) {
        // Errors are dropped when no view is attached; unlike results, they are not replayed on
        // resume.
        if (didViewAttached()) {
            ((BasePdpView) getView()).hideProgress();
            ((BasePdpView) getView()).showError(message, errorCode);
        }
    }

    protected void handleColorSelection(ColorTransform colorTransform) {
        ((PdpInteractorParams) requestParams).setStyleId(colorTransform.getStyleId());
        load((P) (PdpInteractorParams) requestParams);
    }

    private final void notifyViews() {
        // Set before the update so that onResume does not push the same result again.
        isViewUpdated = true;
        ((BasePdpView) getView()).update((BasePlpItemTransform) getResult());
        dispatchProductFetchedEvent();
    }

    private final void dispatchProductFetchedEvent() {
        basePdpEvent.setAction(ProductEvent.PDP_LOADED_EVENT);
        basePdpEvent.setProduct((BasePdpItemTransform) getResult());
        CoreLib.getmDispatcher().dispatchEvent(basePdpEvent);
    }

}
