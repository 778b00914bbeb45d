/*
 * Runs an interactor and relays its outcome to the view and the app. load stores the params, calls
 * onStart, creates the interactor on first use or else cancels the running one, and subscribes the
 * shared subscriber. The subscriber keeps the last onNext value as the result and dispatches a
 * shared status event marked failed or not. It then calls onComplete or onFail only while an
 * interactor still exists. Between onResume and onPause, a RETRY_BUTTON_CLICK event reloads with
 * the last params.
 */
package com.prisarel.appui.mvp.presenter;

import android.widget.Toast;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.mvp.presenter.BasePresenter;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;
import com.daldelia.arvind.mvp.view.IView;

public abstract class InteractorPresenter<V extends IView, R, P, I extends AbstractInteractor> extends BasePresenter<V> implements EventListener {
    protected boolean isServiceError;
    protected I interactor;
    protected P requestParams;
    private R result;

    /**
     * One event object is reused for every dispatch, and a success only resets the failed flag, so
     * error type and message from an earlier failure stay set on it.
     */
    final PresenterStatusEvent event = new PresenterStatusEvent();

    AbstractInteractor.InteractorSubscriber<R> subscriber = new AbstractInteractor.InteractorSubscriber<R>() {
        @Override
        public void onNext(R o) {
            result = o;
        }

        @Override
        public void onComplete() {
            event.setFailed(false);
            dispatchEvent();
            // After onDestroy has nulled the interactor, dispose returns false, so late callbacks
            // skip the subclass hooks. Otherwise dispose cancels the interactor before the hook
            // runs.
            if (InteractorPresenter.this.dispose()) {
                InteractorPresenter.this.onComplete();
            }
        }

        @Override
        public void onError(InteractionException e) {
            event.setFailed(true);
            event.setErrorType(e.getType());
            event.setErrorMessage(e.getMessage());
            dispatchEvent();
            isServiceError = e.isServiceError();
            if (InteractorPresenter.this.dispose()) {
                InteractorPresenter.this.onFail(e.getType(), e.getMessage());
            }
        }
    };

    public void setRequestParams(P requestParams) {
        this.requestParams = requestParams;
    }

    protected void dispatchEvent() {
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disruptInteractor();
        result = null;
    }

    protected void disruptInteractor() {
        if (dispose()) {
            interactor.dumb();
            interactor = null;
        }
    }

    /**
     * Cancels the interactor but keeps the reference, so load can resubscribe the same instance,
     * and the boolean tells callers whether one existed.
     */
    protected final boolean dispose() {
        if (interactor != null) {
            interactor.cancel();
            return true;
        }
        return false;
    }

    protected void onFail(int type, String message) {
        switch (type) {
            // Only error type 9 hides progress and shows a toast; subclasses override this method
            // to handle other types.
            case 9:
                doOnFail(message);
                break;
            default:
                break;
        }
    }

    protected abstract void onComplete();

    private void doOnFail(String message) {
        checkAndHideProgress();
        showToast(message);
    }

    private void checkAndHideProgress() {
        if (didViewAttached()) {
            hideProgressView();
        }
    }
    protected void hideProgressView() {}

    protected AbstractInteractor.InteractorSubscriber<R> getSubscriber() {
        return subscriber;
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener exists only while resumed, so retry clicks dispatched while paused do not
        // trigger a reload.
        CoreLib.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            retry();
        }
    }

    protected void retry() {
        load(requestParams);
    }

    public R getResult() {
        return result;
    }

    public boolean isBusy() {
        return interactor != null && interactor.hasActiveSubscription();
    }

    public void load(P requestParams) {
        this.requestParams = requestParams;
        onStart();
        if (interactor == null) {
            // createInteractor must assign the interactor field, or the subscribe call below
            // throws a NullPointerException.
            createInteractor(requestParams);
        } else {
            interactor.cancel();
        }
        interactor.subscribe(getSubscriber(), requestParams);
    }

    protected void onStart() {}

    protected abstract void createInteractor(P requestParams);

    public P getRequestParams() {
        return requestParams;
    }

    public void clearContent() {
        this.result = null;
    }

    protected void showToast(String message) {
        // The toast is skipped for a null or empty message, or when no view is attached.
        if (message != null && !message.isEmpty() && didViewAttached()) {
            Toast.makeText(getView().getView().getContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
