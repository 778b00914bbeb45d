package com.prisarel.storeapp.userlogin;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.mvp.view.RegExView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

/**
 * Base of the login forms (agent and customer): a form with a progress overlay and a "done"
 * button. The button is enabled only while the subclass reports valid input, and a tap on it
 * dispatches DONE_EVENT for the presenter to act on.
 * Subclasses find their own views before calling super.init(), because init asks for the content
 * view.
 */
public abstract class LoginContainerView extends ProgressView<View, CommonEmptyView> implements RegExView.ValidCallBack {

    /**
     * Set by subclasses once their input views exist; input callbacks before that are ignored.
     */
    protected boolean viewInflationComplete;
    private View doneCTA;

    @Override
    protected void init() {
        doneCTA = view.findViewById(R.id.login_done_button);
        doneCTA.setOnClickListener(this::onCTA);
        toggleDoneVisibility(false);
        super.init();
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }

    public View getDoneCTA() {
        return doneCTA;
    }

    /**
     * Closes the keyboard and asks the presenter to submit the form.
     */
    public void onCTA(View cta) {
        InputMethodManager imm = (InputMethodManager) cta.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(cta.getWindowToken(), 0);
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
    }

    /**
     * Enables the done button for valid input and disables it otherwise.
     */
    public void toggleDoneVisibility(boolean enable) {
        doneCTA.setEnabled(enable);
    }
}
