/*
 * Login screen activity that signs out any existing session once its view is bound, shows the
 * login fragment as the root of the stack, and listens for a restart event. That event relaunches
 * the activity in a fresh task and ends the process. The locale read at bind time is forced back
 * onto later configuration changes.
 */
package com.prisarel.storeapp.agentlogin;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.login.AgentLoginFragment;
import com.prisarel.storeapp.authentication.AuthManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

import java.util.Locale;

public class AgentLoginActivity extends BaseAgentLoginActivity {

    Locale locale;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the locale captured in onBindView, so a configuration change keeps the same
        // language.
        newConfig.setLocale(locale);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onBindView() {
        locale = getResources().getConfiguration().locale;
        CoreLib.getmDispatcher().addEventListener("RESTART_EVENT", this);
        if (AuthManager.getInstance().isLoggedIn()) {
            AuthManager.getInstance().logOut(false);
        }
        // Only a fresh launch pushes the login fragment; when isRestored is set, the existing
        // fragment stack is kept.
        if (!isRestored) {
            pushLoginFragment();
        }
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        CoreLib.getmDispatcher().removeEventListener("RESTART_EVENT", this);

    }

    protected void pushLoginFragment() {
        FragmentTransaction fragmentTransactionLogin = new FragmentTransaction();
        fragmentTransactionLogin.isRoot = true;
        fragmentTransactionLogin.mFragmentClass = AgentLoginFragment.class;
        fragmentTransactionLogin.mFrameId = R.id.content_frame;
        getmFragmentManager().push(fragmentTransactionLogin, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if ((event.getType().equals("RESTART_EVENT")))
            restartApp();

    }

    private void restartApp() {
        final Intent intent = new Intent(this, AgentLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // Ends the process with status 0 after the new task has been requested and this activity
        // finished.
        Runtime.getRuntime().exit(0);

    }
}
