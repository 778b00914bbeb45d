/*
 * Base activity for screens built around a navigation drawer. It binds the toolbar and a drawer
 * toggle to the view, gives the presenter a fresh adapter, and then either starts a menu load or
 * reuses a result the presenter already holds. Between onResume and onPause it listens on the
 * CoreLib dispatcher. A drawer-ready event can open the selected menu item through the navigator,
 * and a bag-count event triggers a reload. Subclasses supply the user name, the load trigger and
 * the login check; the long loadData overload packs its flags into NavigationInteractorParams for
 * presenter.load. At the root screen with the drawer closed, a second back press within two
 * seconds is needed to leave.
 */
package com.prisarel.appui.navigationdrawer;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.prisarel.appui.R;
import com.prisarel.appui.activity.MViewStatePresenterActivity;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.appui.navigationdrawer.business.NavigationInteractorParams;
import com.prisarel.appui.navigationdrawer.navigator.AbstractNavNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

@Deprecated
public abstract class AbstractDrawerActivity<N extends AbstractNavNavigator> extends MViewStatePresenterActivity<LoadingViewState,
        NavigationDrawerView,
        NavigationDrawerPresenter,
        NavigationDrawerArguments,
        N> {
    /**
     * Set by the first back press at the root screen and cleared by mRunnable 2000 ms later; while
     * it is true, the next back press goes to super.
     */
    private boolean doubleBackPressed;
    private final Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            doubleBackPressed = false;

        }
    };
    public static final int ADDRESS_CHANGE_REQUEST = 2;
    /**
     * The only request code matched in onActivityResult, where it leads to checkLoginStateAndLoad.
     */
    public static final int AGENT_LOGIN_REQUEST = 17;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * reset runnable runs on that thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onBindView() {
        // setSupportActionBar has to run before getSupportActionBar, which otherwise returns null.
        setSupportActionBar(getview().toolbar);
        getview().toolbar.setTitle(arguments.getTitle());
        getSupportActionBar().setTitle(arguments.getTitle());
        SlidingContentToggle toggle = new SlidingContentToggle(this, getview().drawerLayout, getview().toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close, getview().homeContentView);
        // The toggle is registered as a drawer listener so it hears drawer open and close, and
        // syncState is called once after registration.
        getview().drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    @Override
    protected void pageRefresh() {

    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        presenter.setAdapter(getAdapter());
        // A null result means no menu has been loaded yet. Otherwise update re-feeds the held
        // result to the new adapter and re-announces the selected child instead of loading again.
        if (presenter.getResult() == null) {
            loadData();
        } else {
            presenter.update();
        }
    }

    protected NavigationDrawerAdapter getAdapter() {
        return new NavigationDrawerAdapter(getLayoutInflater());
    }

    @Override
    public Class<NavigationDrawerPresenter> getPresenterClass() {
        return NavigationDrawerPresenter.class;
    }

    @Override
    public Class<NavigationDrawerView> getViewClass() {
        return NavigationDrawerView.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AGENT_LOGIN_REQUEST:
                checkLoginStateAndLoad();
                break;
        }
    }

    @Override
    protected void onLogout() {
        super.onLogout();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are added here and removed in onPause, so dispatcher events never reach a
        // paused activity.
        CoreLib.getmDispatcher().addEventListener("BAG_COUNT_UPDATED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(NavigationDrawerPresenter.ON_DRAWER_VIEW_READY, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("BAG_COUNT_UPDATED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(NavigationDrawerPresenter.ON_DRAWER_VIEW_READY, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase(NavigationDrawerPresenter.ON_DRAWER_VIEW_READY)) {
            // Navigates to the event's selected child when no fragment is shown yet, or when the
            // last completed load flipped the user to logged out. For example, after logout the
            // load moves isLoggedIn from true to false and sets loggedInStateChanged, so the
            // selected child opens again even with fragments present.
            if (getmFragmentManager().getNumFragments() < 1 || (!presenter.isLoggedIn && presenter.loggedInStateChanged)) {
                navigator.handleItemClick(((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));
            }
        } else if (event.getType().equalsIgnoreCase("BAG_COUNT_UPDATED_EVENT")) {
            loadData();
        } else {
            super.onEvent(event);
        }
    }

    protected void loadData(boolean ignoreMenuCache, String selectedMenuId, String title, boolean loadFromNetwork, boolean ignoreCache, boolean clearCache, boolean hasEbt, boolean hasEbtPayment, boolean showGift, boolean showSubscribeAndSave, boolean showMealPlan, boolean showSHCrossLabel, boolean isMobileNumberDummy, boolean showAdBanners) {
        // The condition reduces to "ignoreMenuCache or not logged in". With ignoreMenuCache false
        // and isLoggedIn true the id is null, so no child is carried into the request; a null
        // result or no selected child also gives null.
        String mChildId = (presenter.getResult() != null && presenter.getResult().getSelectedChild() != null) && (presenter.isLoggedIn == ignoreMenuCache || ignoreMenuCache) ? presenter.getResult().getSelectedChild().getId() : null;
        // Arguments are positional and must follow the constructor's order; the empty string and
        // the four false values are fixed for every call from here.
        NavigationInteractorParams params = new NavigationInteractorParams(ignoreMenuCache, getResources(), arguments.getComponentsRawId(), title, getUserName(), selectedMenuId, loadFromNetwork, ignoreCache, mChildId, "", clearCache, hasEbt, false, false, false, false, hasEbtPayment, showGift, showSubscribeAndSave, showMealPlan, showSHCrossLabel, isMobileNumberDummy, showAdBanners);
        presenter.load(params);
    }

    protected abstract String getUserName();

    protected abstract void loadData();

    protected abstract void checkLoginStateAndLoad();

    protected abstract void checkAddressChange();

    @Override
    public void onBackPressed() {
        // Back goes to super when more than one fragment is stacked, when the drawer is open, or
        // on a second press inside the 2000 ms window.
        if (getmFragmentManager().getNumFragments() > 1 || getview().drawerLayout.isDrawerOpen(GravityCompat.START) || doubleBackPressed) {
            super.onBackPressed();
        } else {
            this.doubleBackPressed = true;
            Toast.makeText(this, getApplicationContext().getString(R.string.back_warning), Toast.LENGTH_SHORT).show();
            mHandler.postDelayed(mRunnable, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending reset so it does not run after the activity is destroyed.
        if (mHandler != null)
            mHandler.removeCallbacks(mRunnable);
    }
}
