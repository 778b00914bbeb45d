package com.daldelia.arvind.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.communication.IArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.fragment.AtomicFragment;
import com.daldelia.arvind.fragmentstack.FragmentStack;
import com.daldelia.arvind.fragmentstack.IFragmentStack;
import com.prisarel.analyticslib.network.NetworkEventReceiver;

/**
 * Base of every screen. It applies the theme the global navigator picks, reads its arguments
 * from the intent extra "COMPONENT_ARGUMENTS", owns the fragment stack, hands back presses and
 * key presses to the top fragment first, calls onLogout when the user logs out
 * ("LOG_OUT_EVENT"), and reports to the global navigator: saved and restored state, time since
 * the last user interaction, and a lost network connection.
 */
public abstract class AtomicActivity<A extends BaseComponentArguments> extends AppCompatActivity
        implements EventListener, IArguments<A> {

    /**
     * Time of the last user interaction in any screen, from SystemClock.elapsedRealtime; 0 before
     * the first.
     */
    private static long lastInteractionTime;
    /**
     * The context the framework attached to the screen last resumed, before any wrapping.
     */
    private static Context primaryBaseActivityContext;

    protected A arguments;
    private Context baseActivityContext;

    /**
     * True when the activity is being recreated from saved state.
     */
    protected boolean isRestored;
    private boolean paused;
    private IFragmentStack<AtomicFragment> fragmentStack;
    private final NetworkEventReceiver networkEventReceiver = new NetworkEventReceiver();
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("connection", true)) {
                CoreLib.getGlobalNavigator().onNetWorkChange(AtomicActivity.this);
            }
        }
    };

    private final EventListener logoutListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            onLogout();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        baseActivityContext = newBase;
        super.attachBaseContext(newBase);
    }

    /**
     * The unwrapped context of the screen in front, for system services that need an activity
     * context, e.g. printing.
     */
    public static Context getPrimaryBaseActivityContext() {
        return primaryBaseActivityContext;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        int theme = CoreLib.getGlobalNavigator().getThemeManager().getTheme(this);
        if (theme != -1) {
            setTheme(theme);
        }
        isRestored = savedInstanceState != null;
        fragmentStack = new FragmentStack(this);
        obtainArguments();
        super.onCreate(savedInstanceState);
        CoreLib.getmDispatcher().addEventListener("LOG_OUT_EVENT", logoutListener);
    }

    @Override
    protected void onDestroy() {
        CoreLib.getmDispatcher().removeEventListener("LOG_OUT_EVENT", logoutListener);
        super.onDestroy();
    }

    @Override
    public final void obtainArguments() {
        if (getIntent() != null && getIntent().hasExtra("COMPONENT_ARGUMENTS")) {
            arguments = getIntent().getParcelableExtra("COMPONENT_ARGUMENTS");
        }
    }

    @Override
    public A getComponentArgument() {
        return arguments;
    }

    /**
     * Called when the user logs out, for every screen still open.
     */
    protected void onLogout() {

    }

    public IFragmentStack<AtomicFragment> getmFragmentManager() {
        return fragmentStack;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        primaryBaseActivityContext = baseActivityContext;
        LocalBroadcastManager.getInstance(this).registerReceiver(networkChangeReceiver, new IntentFilter("NETWORK_CHANGE"));
        registerReceiver(networkEventReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        reportIdleTime();
    }

    @Override
    protected void onPause() {
        paused = true;
        unregisterReceiver(networkEventReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkChangeReceiver);
        super.onPause();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        reportIdleTime();
    }

    /**
     * Tells the global navigator how long the app went without user interaction, then restarts
     * the count.
     */
    private void reportIdleTime() {
        long now = SystemClock.elapsedRealtime();
        if (lastInteractionTime != 0) {
            CoreLib.getGlobalNavigator().onAppIdleTime(now - lastInteractionTime, this);
        }
        lastInteractionTime = now;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CoreLib.getGlobalNavigator().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        CoreLib.getGlobalNavigator().onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The top fragment gets the press first; else the stack pops; with only the root left the
     * activity handles it.
     */
    @Override
    public void onBackPressed() {
        AtomicFragment current = fragmentStack.getCurrentFragment();
        if (current != null && current.onBackpressed()) {
            return;
        }
        if (fragmentStack.pop()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AtomicFragment current = fragmentStack.getCurrentFragment();
        if (current != null && current.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ignores all events by default; subclasses override this to react.
     */
    @Override
    public void onEvent(Event event) {

    }
}
