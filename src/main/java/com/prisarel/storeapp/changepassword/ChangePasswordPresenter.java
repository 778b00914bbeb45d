/*
 * For each request, creates a ChangePasswordInteractor and reports the outcome to
 * ChangePasswordView. On success it hides progress, shows the result data as a toast and
 * dispatches "SUCCESS", which the activity handles by returning to login. On failure it runs the
 * base error handling, hides progress and re-enables the submit button, which the view disabled
 * when it sent the request.
 */
package com.prisarel.storeapp.changepassword;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.changepassword.client.ChangePasswordInteractor;
import com.prisarel.storeapp.changepassword.client.ChangePasswordResult;
import com.prisarel.storeapp.changepassword.client.ChangePaswordRequest;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ChangePasswordPresenter extends InteractorPresenter<ChangePasswordView, ChangePasswordResult, ChangePaswordRequest, ChangePasswordInteractor> {

    @Override
    protected void createInteractor(ChangePaswordRequest changePaswordRequest) {
        interactor = new ChangePasswordInteractor(changePaswordRequest);
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        showToast(getResult().getData());
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("SUCCESS", null));
    }

    @Override
    protected void onFail(int errorCode, String errorCause) {
        super.onFail(errorCode, errorCause);
        getView().hideProgress();
        getView().submit.setEnabled(true);
    }
}
