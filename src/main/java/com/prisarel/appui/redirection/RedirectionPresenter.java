/*
 * Runs a RedirectionInteractor for a GetTypeRequest and reports the outcome through the shared
 * dispatcher as REDIRECTION_RESULT_EVENT. The redirection navigator listens for that event.
 */
package com.prisarel.appui.redirection;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class RedirectionPresenter extends InteractorPresenter<RedirectionView, GetTypeResponse,GetTypeRequest,RedirectionInteractor> {

    public static final String REDIRECTION_RESULT_EVENT = "REDIRECTION_RESULT_EVENT";

    @Override
    protected void createInteractor(GetTypeRequest request) {
        interactor = new RedirectionInteractor(request);
    }

    @Override
    protected void onFail(int i, String s) {
        // A failure sends the same event type but with no "EVENT_ARGUMENTS". The navigator reads
        // that as a null response and routes it to noResult.
        CoreEvent event = new CoreEvent(REDIRECTION_RESULT_EVENT, new Bundle());
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onComplete() {

        Bundle bundle = new Bundle();
        // The navigator reads the result back from this key.
        bundle.putParcelable("EVENT_ARGUMENTS", getResult());

        CoreEvent event = new CoreEvent(REDIRECTION_RESULT_EVENT, bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }
}
