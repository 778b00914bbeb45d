/*
 * Runs SplashInteractor and turns completion into a SPLASH_FETCH_COMPLETE event, which
 * SplashActivity handles. Failures show an error on the view, and retry reloads with the last
 * params.
 */
package com.prisarel.storeapp.splash;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class SplashPresenter extends InteractorPresenter<SplashView, SplashResult, SplashInteractorParams, SplashInteractor> {

    public static final String SPLASH_FETCH_COMPLETE = "SPLASH_FETCH_COMPLETE";

    @Override
    protected void createInteractor(SplashInteractorParams params) {
        this.interactor = new SplashInteractor(params);
    }

    @Override
    protected void onFail(int errorType, String errorMessage) {
        getView().showError(errorMessage, errorType);
    }

    @Override
    protected void onComplete() {
        Bundle bundle = new Bundle();
        // The result goes into the bundle as a Parcelable under "EVENT_ARGUMENTS".
        bundle.putParcelable("EVENT_ARGUMENTS", getResult());
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(SPLASH_FETCH_COMPLETE, bundle));
    }

    @Override
    protected void retry() {
        getView().showProgress("Retrying");
        // Reuses the last requestParams, so a retry after the redirect pass repeats the getType
        // call.
        load(requestParams);
    }
}
