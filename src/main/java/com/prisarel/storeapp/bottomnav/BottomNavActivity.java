/*
 * Hosts the bottom-navigation screen, a ViewPager of tabs whose list comes from the presenter.
 * onBindView fills the header with the store name and logo, starts the bag and dashboard count
 * requests, attaches page listeners and calls loadData. loadData sends the agent's account and
 * brand flags to the presenter. Counts that come back are written to user preferences and trigger
 * loadData again. onEvent handles BOTTOM_NAV_ON_RESULT by building or refreshing BottomNavAdapter
 * and the tab views, and it also handles badge, tab-visibility and fulfilment events. Listeners
 * are registered in onResume and onStart and removed in onPause and onStop.
 */
package com.prisarel.storeapp.bottomnav;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.Utils;
import com.prisarel.appui.activity.MViewStatePresenterActivity;
import com.prisarel.appui.bottomnavigation.AbstractBottomNavNavigator;
import com.prisarel.appui.bottomnavigation.BottomNavActivityView;
import com.prisarel.appui.bottomnavigation.BottomNavPresenter;
import com.prisarel.appui.bottomnavigation.BottomNavTabAdapter;
import com.prisarel.appui.bottomnavigation.business.DashboardCountResponse;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.appui.navigationdrawer.business.NavigationInteractorParams;
import com.prisarel.appui.product.pdp.delivery.pincode.business.PINCodeDataSourceDB;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.StoreApp;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.config.ApiService;
import com.prisarel.storeapp.fulfilment.config.ConfigRepository;
import com.prisarel.storeapp.product.checkout.bag.business.ApiClient;
import com.prisarel.storeapp.product.checkout.bag.business.BagResponse;
import com.prisarel.storeapp.splash.SplashInteractorParams;
import com.prisarel.storeapp.splash.SplashPresenter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.logging.AppLogger;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomNavActivity extends
    MViewStatePresenterActivity<LoadingViewState, BottomNavActivityView, BottomNavPresenter,
            BaseComponentArguments, BottomNavNavigator> {

  /**
   * Created on the first BOTTOM_NAV_ON_RESULT event and reused after that. It is null until then,
   * which is why onBackPressed checks it.
   */
  BottomNavTabAdapter pagerAdapter;
  /**
   * silentRefresh sets this to true during onBindView so that the onResume that follows skips a
   * second loadData. onResume always resets it, so later resumes load again.
   */
  boolean loadCalledBeforeResume = false;
  /**
   * Used only in onCreate, when the language-selected flag is set.
   */
  private SplashPresenter splashPresenter = new SplashPresenter();


  /**
   * When true, the next successful dashboard count response dispatches BOTTOM_ACTION_COUNT and
   * then clears this flag.
   */
  public boolean isActionBadgeRefresh = false;
  public boolean isCallBtnClicked = false;


  @Override
  public Class<BottomNavActivityView> getViewClass() {
    return BottomNavActivityView.class;
  }

  @Override
  public Class<BottomNavPresenter> getPresenterClass() {
    return BottomNavPresenter.class;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    SharedPreferences prefs = StoreApp.getAppSharedPrefs();

    // Runs only right after a language choice: config and splash data reload once. The flag is
    // cleared with the synchronous commit(), so the next onCreate skips this block.
    if (prefs.getBoolean("IS_LANG_SELECTED", false)) {
      ConfigRepository.getInstance().load();
      splashPresenter.load(new SplashInteractorParams(null, false));
      prefs.edit().putBoolean("IS_LANG_SELECTED", false).commit();
    }

    if (getIntent().getExtras() != null)
      getIntent().getExtras().getString("LANG_CODE");



  }

  @Override
  protected void onBindView() {

    boolean isTablet = getResources().getBoolean(R.bool.isTablet);
    // The configured logo height for phone or tablet is scaled by the device density, for example
    // 40 × 2.0 = 80 pixels.
    int height = (int) (AgentManager.getInstance().getAccountData().getBrandConfig().getLayoutProperties().getLogoHeight(isTablet) * CoreLib.getDeviceDensity());

    String url = AgentManager.getInstance().getAccountData().getMainBrand().getBrandLogo();

    // Uses the store's display name, and falls back to its street name when the display name is
    // null or empty.
    String brandName = (AgentManager.getInstance().getAccountData().getStoreDetails().displayName != null && !AgentManager.getInstance().getAccountData().getStoreDetails().displayName.isEmpty()) ? AgentManager.getInstance().getAccountData().getStoreDetails().displayName : AgentManager.getInstance().getAccountData().getStoreDetails().streetName;
    getview().update(brandName, url, getPicassoTag(), height);
    // Starts the count requests and sets loadCalledBeforeResume before the page listener and
    // loadData are set up.
    silentRefresh();
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    getview().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Each page change re-logs analytics and updates bottom container visibility for the new
        // tab.
        reportScreenView();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // Once a swipe settles, the contact-support banner is updated for the page that was landed
        // on. On the fulfilment page the dashboard counts are also refreshed. The presenter's
        // result list is indexed by pager position, so the two must line up.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          closedStoreContactSupport();
        }
        if (state == ViewPager.SCROLL_STATE_IDLE && presenter.getResult().get(view.viewPager.getCurrentItem()).getId().equalsIgnoreCase("fulfilment")) {
          if (!isDestroyed())
            refreshFulfilmentCount();
        }
      }
    });
    loadData();
  }

  @Override
  protected BottomNavNavigator getNavigator() {
    return new BottomNavNavigator(this, null);
  }

  @Override
  protected void pageRefresh() {

  }

  @Override
  protected void onPause() {
    super.onPause();
    // These four events are only handled between onResume and onPause. FULFILMENT_COUNT_EVENT has
    // its own onStart and onStop pairing.
    CoreLib.getmDispatcher().removeEventListener("BOTTOM_NAV_ON_RESULT", this);
    CoreLib.getmDispatcher().removeEventListener("BOTTOM_ACTION_COUNT", this);
    CoreLib.getmDispatcher().removeEventListener("HIDE_TAB", this);
    CoreLib.getmDispatcher().removeEventListener("SHOW_TAB", this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    CoreLib.getmDispatcher().addEventListener("BOTTOM_NAV_ON_RESULT", this);
    CoreLib.getmDispatcher().addEventListener("BOTTOM_ACTION_COUNT", this);
    CoreLib.getmDispatcher().addEventListener("HIDE_TAB", this);
    CoreLib.getmDispatcher().addEventListener("SHOW_TAB", this);

    // A pending fulfilment refresh flag, kept statically on the navigator base class, takes
    // priority. It is cleared and the counts are refreshed; that refresh calls loadData itself on
    // success. Otherwise loadData runs, unless onBindView has just started a load.
    if (navigator != null && AbstractBottomNavNavigator.isRefreshFulfill) {
      AbstractBottomNavNavigator.isRefreshFulfill = false;
      refreshFulfilmentCount();
    } else if (!loadCalledBeforeResume) {
      loadData();
    }
    loadCalledBeforeResume = false;
  }

  /**
   * Called again whenever stored counts change, after logout and after address results.
   */
  public void loadData() {
    // Uses menu_bottom_nav when hyperlocal is enabled and the old menu otherwise. The user name is
    // passed only when logged in. Lookbook requires a tablet. The language option needs a default
    // geography with more than one supported language and an API level above KitKat.
    presenter.load(
        new NavigationInteractorParams(UserManager.getInstance().isLoggedIn(), getResources(), AgentManager.getInstance().getAccountData().getBrandConfig().isHyperlocalEnabled() ? R.raw.menu_bottom_nav : R.raw.menu_bottom_nav_old, AgentManager.getInstance().getAccountData().getBrandConfig().getHomeType(), UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getAccountData().getUserName() : null, AgentManager.getInstance().getAccountData().getMainBrand().getBrandName(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isShowSearchByStyle(), AgentManager.getInstance().getAccountData().getBrandConfig().hasLookBook() && CoreLib.isTablet, "order", AgentManager.getInstance().getAccountData().getBrandConfig().getBrandTempleteType(), AgentManager.getInstance().getAccountData().isFulfillmentEnabled(),
                AgentManager.getInstance().getAccountData().getDefaultGeoGraphy() != null && AgentManager.getInstance().getAccountData().getDefaultGeoGraphy().getSupportedLanguages().size() > 1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT,
                AgentManager.getInstance().getAccountData().getBrandConfig().isLeaderboardEnabled(), AgentManager.getInstance().getAccountData().getBrandConfig().isRecosEnabled(), AgentManager.getInstance().getAccountData().getBrandConfig().isStoreCRMEnabled(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isProfileEnabled(), AgentManager.getInstance().getAccountData().getBrandConfig().isUpcomingList(), AgentManager.getInstance().getAccountData().getBrandConfig().isDeliveryNotProcessedList(), AgentManager.getInstance().getAccountData().getBrandConfig().isPendingInventoryUpdateList(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isRtoScanVideoEnabled(), AgentManager.getInstance().getAccountData().getBrandConfig().isReturnScanVideoEnabled(), AgentManager.getInstance().getAccountData().getBrandConfig().isReverseScanV2(), AgentManager.getInstance().getAccountData().getBrandConfig().isReturnOrRtoTab())
    );
  }

  private void silentRefresh() {
    loadCalledBeforeResume = true;
    // Both requests are asynchronous and run side by side. Failures are ignored, which leaves the
    // stored counts as they were.
    ApiClient.getClient().getBag("", false, false).enqueue(new Callback<BagResponse>() {
      @Override
      public void onResponse(@NonNull Call<BagResponse> call, @NonNull Response<BagResponse> response) {
        if (response.isSuccessful()) {
          // The new bag count is compared with the stored PREF_MY_BAG_COUNT, which defaults to 0.
          // If 3 is stored and 3 arrives, nothing happens. If 5 arrives, 5 is stored and the tabs
          // reload.
          int bagCount = response.body().getData().bagTotalItemCount;
          if (isDestroyed() || getview() == null) {
            return;
          }
          if (bagCount != CoreLib.getUserPreferences().getInteger("PREF_MY_BAG_COUNT", 0)) {
            CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT", bagCount);
            loadData();
          }
        }
      }

      @Override
      public void onFailure(@NonNull Call<BagResponse> call, @NonNull Throwable t) {
      }
    });
    refreshFulfilmentCount();
  }

  /**
   * Copies every key of the dashboard response into user preferences as an int under the same key.
   * It then reloads the tabs if the view exists, and dispatches the badge event if one was
   * requested.
   */
  public void refreshFulfilmentCount() {
    ApiService.getInstance().getDashboardCount().
        enqueue(new Callback<DashboardCountResponse>() {
          @Override
          public void onResponse(@NonNull Call<DashboardCountResponse> call, @NonNull Response<DashboardCountResponse> response) {
            if (response.isSuccessful()) {
              if (isDestroyed()) {
                return;
              }
              Iterator<String> i = response.body().getData().keySet().iterator();

              while (i.hasNext()) {
                String key = i.next();
                CoreLib.getUserPreferences().put(key, response.body().getData().get(key).intValue());
              }

              if (getview() != null) {
                loadData();
              }

              // Dispatched after loadData, so the BOTTOM_ACTION_COUNT handler rebuilds the tab
              // views once the new counts are stored.
              if (isActionBadgeRefresh) {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(
                    "BOTTOM_ACTION_COUNT", new Bundle()));
                isActionBadgeRefresh = false;
              }
            }
          }

          @Override
          public void onFailure(@NonNull Call<DashboardCountResponse> call, @NonNull Throwable t) {
          }
        });
  }


  @Override
  public void onEvent(Event event) {
    // The adapter is created once. Later results refresh its data only when the current tab has no
    // module. When the current tab hosts a module fragment, the pager and tabs are left alone and
    // only the screen view is reported.
    if (event.getType().equalsIgnoreCase("BOTTOM_NAV_ON_RESULT")) {
      int currentPos = getview().viewPager.getCurrentItem();
      if (pagerAdapter == null) {
        pagerAdapter = new BottomNavAdapter(getSupportFragmentManager(), presenter.getResult());
      } else if (presenter.getResult().get(currentPos).getModule() == null) {
        pagerAdapter.updateDataSet(presenter.getResult());
      }
      if (presenter.getResult().get(currentPos).getModule() == null) {
        getview().viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager repopulates the tabs from the adapter, so the custom tab views must
        // be applied again afterwards. Passing false stops automatic repopulation when the adapter
        // changes.
        getview().tabLayout.setupWithViewPager(getview().viewPager, false);

        for (int i = 0; i < getview().tabLayout.getTabCount(); i++) {
          getview().tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i, getview().tabLayout));
        }

        // Restores the position saved before the adapter was reattached, without smooth scrolling.
        getview().viewPager.setCurrentItem(currentPos, false);
      }

      reportScreenView();
    } else if (event.getType().equals("BOTTOM_ACTION_COUNT")) {
      int currentPos = getview().viewPager.getCurrentItem();
      getview().tabLayout.setupWithViewPager(getview().viewPager, false);

      for (int i = 0; i < getview().tabLayout.getTabCount(); i++) {
        getview().tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i, getview().tabLayout));
      }

      getview().viewPager.setCurrentItem(currentPos, false);

    } else if (event.getType().equals("FULFILMENT_COUNT_EVENT")) {
      // Registered from onStart to onStop, so this event is also handled while the activity is
      // paused.
      if (!isDestroyed()) {
        refreshFulfilmentCount();
      }
    } else if (event.getType().equals("HIDE_TAB")) {
      // Hides the tab strip; SHOW_TAB below makes it visible again.
      getview().tabLayout.setVisibility(View.GONE);
    } else if (event.getType().equals("SHOW_TAB")) {
      getview().tabLayout.setVisibility(View.VISIBLE);
    } else {
      super.onEvent(event);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    CoreLib.getmDispatcher().removeEventListener("FULFILMENT_COUNT_EVENT", this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    CoreLib.getmDispatcher().addEventListener("FULFILMENT_COUNT_EVENT", this);
  }

  @Override
  protected void onLogout() {
    // Notifies fulfilment listeners and clears saved PIN codes. If an agent is still logged in,
    // the store's post code becomes the recent PIN and the tabs reload. The base logout runs last.
    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FULFILMENT_COUNT_EVENT", null));
    PINCodeDataSourceDB.getInstance().clear();
    if (AgentManager.getInstance().isLoggedIn()){
      String pinCode = AgentManager.getInstance().getAccountData().getStoreDetails().getPostCode();
      if (!Utils.checkEmpty(pinCode)) {
        CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", pinCode);
        PINCodeDataSourceDB.getInstance().addPincode(pinCode);
      }
      loadData();
    }
    super.onLogout();
  }

  @Override
  public void onBackPressed() {
    // On a tab other than the first that hosts a module fragment, back pops that fragment stack,
    // or goes to the first tab when one or no fragment remains. Other tabs after the first go to
    // the first tab. Only the first tab, or a missing view or adapter, lets back reach the base
    // class.
    if (getview()!=null && pagerAdapter != null
        && getview().viewPager.getCurrentItem() != 0 && pagerAdapter.getmList().get(getview().viewPager.getCurrentItem()).getModule() != null) {
      if (getmFragmentManager().getNumFragments() <= 1) {
        getview().viewPager.setCurrentItem(0);
      } else {
        getmFragmentManager().pop();
      }
    } else if (getview()!=null && pagerAdapter != null
        && getview().viewPager.getCurrentItem() != 0) {
      getview().viewPager.setCurrentItem(0);
    } else {
      super.onBackPressed();
    }
  }

  public void reportScreenView() {
    // Maps the current tab id to an analytics screen name and to bottom container visibility.
    // "action" hides the container and logs nothing, and other ids change nothing.
    String id = presenter.getResult().get(view.viewPager.getCurrentItem()).getId();

    switch (id) {
      case "order":
        getview().bottomNavContainer.setVisibility(View.VISIBLE);
        NowAnalytics.getInstance().logScreenView("nav_order", null);
        break;
      case "store":
        getview().bottomNavContainer.setVisibility(View.VISIBLE);
        NowAnalytics.getInstance().logScreenView("nav_store", null);
        break;

      case "fulfilment":
        getview().bottomNavContainer.setVisibility(View.VISIBLE);
        NowAnalytics.getInstance().logScreenView("nav_fulfil", null);
        break;

      case "action":
        getview().bottomNavContainer.setVisibility(View.GONE);
        break;

    }
  }

  public void closedStoreContactSupport(){
    String id = presenter.getResult().get(view.viewPager.getCurrentItem()).getId();
    final Boolean storeStatus = AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEnabled();
    AppLogger.info("storeStatus", String.valueOf(storeStatus));
    // The contact-support error view is shown only when the store is disabled and the fulfilment
    // tab is current. In every other case it is hidden.
    if(!storeStatus && id.equalsIgnoreCase("fulfilment")){
      getview().getContactSupportErrorView().show();
    }else {
      getview().getContactSupportErrorView().hide();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result for request code 2 reloads the tabs when a user is logged in.
    if (requestCode == 2) {
      checkAddressChange();

    }
  }

  protected void checkAddressChange() {

    if (UserManager.getInstance().isLoggedIn()) {
      loadData();

    }
  }
}
