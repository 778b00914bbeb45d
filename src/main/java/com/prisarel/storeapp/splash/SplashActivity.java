/*
 * Decides where the app goes on launch. onCreate captures a deep link into the shared
 * SplashInteractorParams, taken from a VIEW intent or from a "deeplink_data" extra. onStart then
 * forces an update, sends the user to login, or asks the presenter to load. The presenter reports
 * back through a SPLASH_FETCH_COMPLETE event, which this activity listens for only between
 * onResume and onPause. onEvent then opens the home page, resolves the deep link through the
 * navigator, or loads again with redirect set so the interactor asks the server for the link's
 * type.
 */
package com.prisarel.storeapp.splash;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.analyticslib.network.AilNetworkManager;
import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.Utils;
import com.prisarel.appui.activity.MViewStatePresenterActivity;
import com.prisarel.appui.forceupdate.AppUpdateActivity;
import com.prisarel.appui.forceupdate.ForceUpdateArguments;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.appui.notification.FCMTokenLogger;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.authentication.AuthManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.security.ProviderInstaller;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SplashActivity extends MViewStatePresenterActivity<LoadingViewState, SplashView, SplashPresenter, BaseComponentArguments,SplashNavigator> {

    /**
     * Request code passed with the Play services error dialog in popUpdateGPlayDialog.
     */
    public static final int GOOGLE_PLAY_REQUEST = 73;
    /**
     * Built in onCreate from the launching intent, and later updated by onEvent. It holds the deep
     * link, whether it came from the notification extra, and the redirect flag.
     */
    SplashInteractorParams splashInteractorParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, ahead of the load that onStart requests, so the security provider
        // update is attempted before the interactor's HTTPS calls.
        initialiseTLSService();
        MapsInitializer.initialize(getApplicationContext());
        // An app-link VIEW intent takes priority over the notification extra. Its URI is
        // URL-decoded, so for example "%2F" becomes "/", and fromNotification stays false.
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            Uri appLinkData = getIntent().getData();
            try {
                String url = URLDecoder.decode(appLinkData.toString(), "UTF-8");
                splashInteractorParams = new SplashInteractorParams(url, false);
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 decoding is unsupported, the raw URI string is kept undecoded.
                splashInteractorParams = new SplashInteractorParams(appLinkData.toString(), false);
            }
        } else if (getIntent().getExtras() == null || getIntent().getExtras().getString("deeplink_data") == null) {
            splashInteractorParams = new SplashInteractorParams("", false);
        } else {
            String stringExtra = getIntent().getExtras().getString("deeplink_data");
            // Only this branch sets fromNotification, which later makes launchRedirectWithStack
            // put the home screen beneath the target.
            splashInteractorParams = new SplashInteractorParams(stringExtra, true);
        }
    }

    /**
     * Shows Google's resolution dialog only when Play services is not available and the error is
     * one the user can resolve; otherwise nothing is shown.
     */
    private void popUpdateGPlayDialog() {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(this);
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
            if (instance.isUserResolvableError(isGooglePlayServicesAvailable)) {
                instance.getErrorDialog(this, isGooglePlayServicesAvailable, GOOGLE_PLAY_REQUEST).show();
            }
        }
    }

    /**
     * Both failures are logged and swallowed, so the splash flow continues even if the provider
     * was not updated.
     */
    private void initialiseTLSService() {
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            // The dialog is offered only on KitKat (API 19) and older.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                popUpdateGPlayDialog();
            }
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            // Indicates that Google Play services is out of date,
            // disabled, etc.
            e.printStackTrace();
        }
    }

    @Override
    public Class<SplashView> getViewClass() {
        return SplashView.class;
    }

    @Override
    public Class<SplashPresenter> getPresenterClass() {
        return SplashPresenter.class;
    }

    @Override
    protected void onBindView() {

    }

    @Override
    protected void pageRefresh() {
        // Reruns the same version and login gate that onStart runs.
        checkLoginAndProcede();
    }

    /**
     * The remote minimum-version check comes before the login check, so the update screen wins
     * even for a logged-in user. If getMinVersion returns 320 the first branch is taken; 319 or
     * less falls through to the login check.
     */
    private void checkLoginAndProcede() {
        if(319L < RemoteConfigManager.getInstance().getMinVersion()) {
            launchForceUpdate();
            FCMTokenLogger.getInstance().logTokenIfPresent(this);
        }
        else if (AuthManager.getInstance().isLoggedIn()) {
            // The progress stays up until SPLASH_FETCH_COMPLETE arrives and onEvent navigates
            // away.
            getview().showProgress("");
            presenter.load(splashInteractorParams);
        } else {
            navigator.startLoginActivity();
        }
    }

    /**
     * Opens AppUpdateActivity with the force-update drawable in the "COMPONENT_ARGUMENTS" extra,
     * then finishes so back does not return to the splash.
     */
    private void launchForceUpdate() {
        Intent loginIntent = new Intent(this, AppUpdateActivity.class);
        loginIntent.putExtra("COMPONENT_ARGUMENTS", new ForceUpdateArguments(R.drawable.force_update));
        startActivity(loginIntent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The app-open event is logged on every onStart, before any navigation decision.
        logAppOpenEvent();
        checkLoginAndProcede();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener here means a SPLASH_FETCH_COMPLETE dispatched while paused is not
        // handled by this activity.
        CoreLib.getmDispatcher().removeEventListener(SplashPresenter.SPLASH_FETCH_COMPLETE, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(SplashPresenter.SPLASH_FETCH_COMPLETE, this);
    }

    @Override
    protected SplashNavigator getNavigator() {
        // Each call builds a new navigator from the current params.
        return new SplashNavigator(this, splashInteractorParams);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals(SplashPresenter.SPLASH_FETCH_COMPLETE)) {
            // A null result, or one with loggedIn false (a 401, or a failed validate), sends the
            // user to login instead of onward.
            if ((presenter.getResult() != null) && (presenter.getResult().isLoggedIn())) {
                // No deep link: open home, finish, then refresh the user details.
                if (Utils.checkEmpty(splashInteractorParams.getDeeplinkUrl())) {
                    CoreLib.getGlobalNavigator().loadHomePage(this);
                    finish();
                    updateUserDetails();
                } else {
                    // A null response means the store-info pass has just finished, so the
                    // navigator first tries to map the link locally as a static URL.
                    if (presenter.getResult().getResponse() == null) {
                        String deeplinkUrl = splashInteractorParams.getDeeplinkUrl();
                        Intent intent = navigator.handleStaticUrl(deeplinkUrl, "", false);
                        // If the navigator cannot map the link, it is resolved and loaded again
                        // with redirect true. That makes the interactor call getType, and its
                        // completion re-enters onEvent with a non-null response.
                        if(intent == null){
                            String resolvedUrl = getResolvedUrl(deeplinkUrl);
                            splashInteractorParams.setDeeplinkUrl(resolvedUrl);
                            splashInteractorParams.setRedirect(true);
                            presenter.load(splashInteractorParams);
                        }
                        else {
                            launchRedirectWithStack(intent);
                            finish();
                        }

                    } else {
                        // Second pass: the navigator builds the target intent from the getType
                        // response.
                        launchRedirectWithStack(navigator.getTypeFromResponse(presenter.getResult().getResponse(), splashInteractorParams.deeplinkUrl, "", false));
                        finish();
                    }
                }
            } else {
                navigator.startLoginActivity();
            }
        } else {
            super.onEvent(event);
        }
    }

    private String getResolvedUrl(String openInternalUrl) {
        if(openInternalUrl.startsWith("omunione")){
            String omuniUrl = Uri.parse(openInternalUrl).getQueryParameter("url");
            if(!Utils.checkEmpty(omuniUrl)){
                return omuniUrl;
            }
        }
        return openInternalUrl;
    }

    /**
     * A null intent falls back to home. A notification launch builds a back stack of home, then
     * the target with its parent stack, so back leads to home. Any other launch starts the intent
     * directly.
     */
    private void launchRedirectWithStack(Intent intent) {
        if(intent == null){
            startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(this));
        }else if (splashInteractorParams.isFromNotification()){
            TaskStackBuilder.create(this).addNextIntent(CoreLib.getGlobalNavigator().getHomeActivityIntent(this)).addNextIntentWithParentStack(intent).startActivities();
        } else {
            startActivity(intent);
        }
    }

    private void updateUserDetails() {
        // User data is refreshed only when UserManager reports a login, but the FCM token is
        // logged either way.
        if (UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().refreshUserData();
        }
        FCMTokenLogger.getInstance().logTokenIfPresent(this);
    }

    private void logAppOpenEvent() {
        // Logged-in users are identified by the "PREF_FC_ID" preference and others by
        // "PREF_NOTIFICATION_DEVICE_ID". A missing preference sends a null device id.
        String identifier = "PREF_NOTIFICATION_DEVICE_ID";
        if (AuthManager.getInstance().isLoggedIn()) {
            identifier = "PREF_FC_ID";
        }
        String deviceId = CoreLib.getAppPreferences().getString(identifier, null);
        NowAnalytics.getInstance().logEvent(1, AilNetworkManager.getInstance().getNetworkType(), null, deviceId);
    }
}
