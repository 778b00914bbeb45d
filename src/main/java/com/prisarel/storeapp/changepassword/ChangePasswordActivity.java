/*
 * Runs the change-password screen by wiring its view and presenter through the global event
 * dispatcher. While the activity is resumed it handles three events. "CHANGE_PASSWORD_REQUEST"
 * comes from the view; the activity hands it to the presenter and shows progress. "SUCCESS" comes
 * from the presenter; the activity clears the task stack and opens AgentLoginActivity.
 * "CLOSE_EVENT" comes from the close icon and behaves as a back press. Field text and error
 * messages are saved into a ChangePasswordState across recreation and put back afterwards.
 */
package com.prisarel.storeapp.changepassword;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.changepassword.client.ChangePaswordRequest;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class ChangePasswordActivity extends MVPActivity<ChangePasswordView, ChangePasswordPresenter, BaseComponentArguments, Navigator> {

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Captures the three field values and their current error texts from the view.
        ChangePasswordState changePasswordState = new ChangePasswordState();
        changePasswordState.oldPassword = getview().oldPasswordView.getValue();
        changePasswordState.NewPassword =  getview().newPasswordView.getValue();
        changePasswordState.ConfirmPassword = getview().confirmPasswordView.getValue();
        changePasswordState.ConfirmPasswordError = getview().confirmPasswordView.getInputLayout().getError();
        changePasswordState.newPasswordError = getview().newPasswordView.getInputLayout().getError();
        changePasswordState.oldPasswordError = getview().oldPasswordView.getInputLayout().getError();
        // Stored under CHANGE_PASSWORD_DATA, the key onRestoreInstanceState reads back.
        outState.putParcelable(ChangePasswordState.CHANGE_PASSWORD_DATA, changePasswordState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ChangePasswordState changePasswordState = savedInstanceState.getParcelable(ChangePasswordState.CHANGE_PASSWORD_DATA);
        // Skips restoring when the bundle holds no saved form state.
        if(changePasswordState != null) {
            view.oldPasswordView.getInput().setText(changePasswordState.oldPassword);
            view.newPasswordView.getInput().setText(changePasswordState.NewPassword);
            view.confirmPasswordView.getInput().setText(changePasswordState.ConfirmPassword);
            view.oldPasswordView.showError((String) changePasswordState.oldPasswordError);
            view.newPasswordView.showError((String) changePasswordState.newPasswordError);
            view.confirmPasswordView.showError((String) changePasswordState.ConfirmPasswordError);
        }
    }

    @Override
    public Class<ChangePasswordPresenter> getPresenterClass() {
        return ChangePasswordPresenter.class;
    }

    @Override
    protected void pageRefresh() {

    }

    @Override
    public Class<ChangePasswordView> getViewClass() {
        return ChangePasswordView.class;
    }

    @Override
    protected void onBindView() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removal mirrors onResume, so no events are handled while the screen is paused. A
        // background instance therefore never reacts to another screen's events.
        CoreLib.getmDispatcher().removeEventListener("CHANGE_PASSWORD_REQUEST", this);
        CoreLib.getmDispatcher().removeEventListener("SUCCESS", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume puts focus back on the old-password field.
        getview().oldPasswordView.getInput().requestFocus();
        CoreLib.getmDispatcher().addEventListener("CHANGE_PASSWORD_REQUEST", this);
        CoreLib.getmDispatcher().addEventListener("SUCCESS", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Every event is cast to CoreEvent, so the dispatcher must only deliver CoreEvent
        // instances for these types.
        CoreEvent coreEvent = (CoreEvent) event;
        if(event.getType().equals("CHANGE_PASSWORD_REQUEST")){
            // The view puts the request under "ARGUMENTS" in its dispatchEvent.
            ChangePaswordRequest changePaswordRequest = coreEvent.getmExtra().getParcelable("ARGUMENTS");
            presenter.load(changePaswordRequest);
            // Progress stays visible until the presenter's onComplete or onFail hides it.
            getview().showProgress();
        }else if( coreEvent.getType().equals("SUCCESS")){
            final Intent intent = new Intent(getApplicationContext(), AgentLoginActivity.class);
            // finishAffinity finishes this activity and those below it in the same task affinity.
            // The login screen then starts as the only screen.
            this.finishAffinity();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else if(coreEvent.getType().equals("CLOSE_EVENT")){
            // Calls the base back handling directly, so closing matches a plain back press.
            super.onBackPressed();
        }
    }

    @Override
    protected Navigator getNavigator() {
        // This screen has no navigator.
        return null;
    }
}
