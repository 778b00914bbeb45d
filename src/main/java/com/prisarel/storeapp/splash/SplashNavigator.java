package com.prisarel.storeapp.splash;

import android.content.Intent;

import com.prisarel.appui.redirection.RedirectionArguments;
import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.redirection.RedirectionNavigator;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;

/**
 * Extends the redirection navigator with the splash's deep link as its arguments, and adds a way
 * to open login. The overridden event hooks only forward to the base class.
 */
public class SplashNavigator extends RedirectionNavigator {

    SplashInteractorParams splashInteractorParams;

    public SplashNavigator(AtomicActivity activity, SplashInteractorParams splashInteractorParams) {
        // Only the current deep link string is passed, so a later setDeeplinkUrl on the params
        // does not change these arguments.
        super(activity, new RedirectionArguments(null, splashInteractorParams.deeplinkUrl, null));
        this.splashInteractorParams = splashInteractorParams;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
    }

    /**
     * Opens AgentLoginActivity from the navigator's activity and finishes that activity, so the
     * splash is not left on the back stack.
     */
    protected void startLoginActivity() {
        Intent loginIntent = new Intent(navigator, AgentLoginActivity.class);
        navigator.startActivity(loginIntent);
        navigator.finish();

    }
}
