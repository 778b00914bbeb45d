/*
 * Application class that sets up the process and supplies the CoreApplication hooks for screens,
 * errors and timeouts. attachBaseContext runs first: it stores the base context, loads the default
 * shared preferences, and applies the saved or device language as the locale. onCreate then
 * records the device language on CoreLib, builds the common request headers, and initialises
 * CoreLib with a StoreRequestInterceptor. It also registers image size ratios, enables crash
 * reporting, subscribes to push token updates and restores the agent session. The static
 * sharedPreferences set in attachBaseContext is read later by loadHomePage, and the interceptor
 * reloads preferences through getAppSharedPrefs on each request.
 */
package com.prisarel.storeapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.backgroundsync.BackgroundRetrofitClient;
import com.prisarel.appui.dialogs.NoNetworkDialog;
import com.prisarel.appui.math.ResourceUtils;
import com.prisarel.appui.math.image.ImageCrossMeasure;
import com.prisarel.appui.navigationdrawer.NavigationDrawerArguments;
import com.prisarel.appui.notification.FCMTokenLogger;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfo;
import com.prisarel.storeapp.bottomnav.BottomNavActivity;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.prisarel.storeapp.splash.SplashActivity;
import com.prisarel.storeapp.storeinfo.GeoManager;
import com.prisarel.storeapp.theme.ThemeManager;
import com.daldelia.arvind.CoreApplication;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.IThemeManager;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.business.i18n.geo.Geography;
import com.daldelia.arvind.business.i18n.geo.Language;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.formatter.IGeoManager;
import com.daldelia.arvind.logging.AppLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StoreApp extends CoreApplication {

    /**
     * Set by persistAppContext during attachBaseContext, before onCreate; getAppSharedPrefs reads
     * it, so it must be set before that method is called.
     */
    static Context appContext;
    /**
     * Replaced on every getAppSharedPrefs call; loadHomePage reads it directly and depends on
     * attachBaseContext having set it.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * One dialog instance is reused for every network change; the isAdded check in onNetWorkChange
     * keeps it from being added twice.
     */
    final NoNetworkDialog networkDialog;
    final GeoManager geoManager;
    final ThemeManager themeManager;
    /**
     * Holds the last snackbar from showError so hideError can dismiss it; it stays null until the
     * first error.
     */
    Snackbar errorSnackBar;
    /**
     * Maps a screen or section key to a one-element float array that is passed to
     * ImageCrossMeasure in onCreate. The static block fills the fixed entries, and onCreate adds
     * pdp and CONSIGNMENT_LISTING from dimension resources.
     */
    public static HashMap<String, Float[]> map;

    public StoreApp() {
        networkDialog = new NoNetworkDialog();
        geoManager = new GeoManager();
        themeManager = new ThemeManager();
    }

    static {
        // Fixed ratios are 0.4 for the listing and product-style keys and 0.22 for BAG and
        // SHIPPING; entries whose values come from resources wait for onCreate.
        map = new HashMap<>();
        map.put("plp", new Float[]{0.4f});
        map.put("cat_master", new Float[]{0.4f});
        map.put("pdp_lite", new Float[]{0.4f});
        map.put("similar products", new Float[]{0.4f});
        map.put("IN_THIS_LOOK", new Float[]{0.4f});
        map.put("similar products", new Float[]{0.4f});
        map.put("BAG", new Float[]{0.22f});
        map.put("SHIPPING", new Float[]{0.22f});
    }


    @Override
    public void onNetWorkChange(AppCompatActivity activity) {

        // Repeated connectivity callbacks arrive while the dialog may still be showing, and
        // returning here avoids adding the same fragment a second time.
        if (networkDialog.isAdded()) {
            return;
        }

        networkDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
        networkDialog.show(activity.getSupportFragmentManager(), "NoNetworkDialog");

    }

    /**
     * Looks up the default preferences, stores them in the static field and hands them to CoreLib
     * before returning them; each call repeats all three steps.
     */
    public static SharedPreferences getAppSharedPrefs() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        CoreLib.postAppSharedPrefs(sharedPreferences);
        return PreferenceManager.getDefaultSharedPreferences(getAppContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context must be stored first, because getAppSharedPrefs reads it through
        // getAppContext.
        persistAppContext(base);
        getAppSharedPrefs();
        // When the user never picked a language, this falls back to the device's own language
        // code, read here because onCreate has not run yet.
        String geoLanguage_SHARED_PREF = sharedPreferences.getString("LANG_CODE_SHARED_PREF", deviceLanguageCode());
        Resources resources = base.getResources();
        Locale locale = com.daldelia.arvind.business.i18n.Utils.getLocaleFromGeocode(geoLanguage_SHARED_PREF);
        Configuration configuration = base.getResources().getConfiguration();
        // Above API 21, the locale becomes the process default and is applied through a new
        // configuration context that replaces base. On 21 and below, the older locale field and
        // updateConfiguration are used instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Locale.setDefault(locale);
            resources.getConfiguration().setLocale(locale);
            base = base.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // super receives the possibly replaced context, so the app's resources carry the chosen
        // locale.
        super.attachBaseContext(base);
    }

    private void persistAppContext(Context base) {
        appContext = base;
    }

    private static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns a hyphenated tag for the system's first locale. For example, a locale of language en
     * and country US gives en-US on both branches, because before API 24 the underscore form en_US
     * is converted.
     */
    private static String deviceLanguageCode() {
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0).toLanguageTag();
        }
        return config.locale.toString().replace("_", "-");
    }

    /**
     * Opens the home screen, first checking on API levels above 19 that the stored language is one
     * the agent's account supports.
     */
    @Override
    public void loadHomePage(final AtomicActivity atomicActivity) {

        // Built before branching because every path that opens home passes it as
        // COMPONENT_ARGUMENTS; account data must already be present, since getFcName is called on
        // it directly.
        NavigationDrawerArguments drawerArguments = new NavigationDrawerArguments(R.raw.menu_navigation_drawer, AgentManager.getInstance().getAccountData().getFcName());

        // The analytics user id is sent only once per installation
        if (!CoreLib.getAppPreferences().getBoolean("IS_GA_USER_ID_SENT", false)) {
            // The user id joins the getFcName value and ANDROID_ID with an underscore; for
            // example, StoreA and abc123 give StoreA_abc123.
            String and_id = Settings.Secure.getString(atomicActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            String userId = AgentManager.getInstance().getAccountData().getFcName() + "_" + and_id;
            NowAnalytics.getInstance().getFirebaseAnalyticsInstance().setUserId(userId);
            CoreLib.getAppPreferences().put("IS_GA_USER_ID_SENT", true);
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Intent intent = getHomeActivityIntent(atomicActivity);
            intent.putExtra("COMPONENT_ARGUMENTS", drawerArguments);
            atomicActivity.startActivity(intent);
        } else {
            String geoCode = sharedPreferences.getString("LANG_CODE_SHARED_PREF", CoreLib.getDeviceCodeDefault());
            // IS_NEW_DEFAULT_SET marks that the previous pass already replaced the language and
            // relaunched. Example: with a stored fr that no geography lists, the flag is set and
            // the app relaunches; on the next call the flag is true, so home opens and the flag is
            // cleared.
            boolean b = sharedPreferences.getBoolean("IS_NEW_DEFAULT_SET", false);
            Language defaultLaguage = AgentManager.getInstance().getAccountData().getDefaultGeoGraphy().getDefaultLaguage();
            String defaultLanguageCode = defaultLaguage.getCode();
            String defaultLanguageSelectionName = defaultLaguage.getDisplayName();

            // Collects the language codes of every supported geography; a code listed by several
            // geographies appears more than once, which does not affect the contains check.
            List<Geography> supportedGeographies = AgentManager.getInstance().getAccountData().getSupportedGeographies();
            List<Language> languages = new ArrayList<>();
            for (Geography geography : supportedGeographies) {
                languages.addAll(geography.getSupportedLanguages());
            }
            List<String> languageCodes = new ArrayList<>();
            for (Language lang : languages) {
                languageCodes.add(lang.getCode());
            }

            if (b) {
                sharedPreferences.edit().putBoolean("IS_NEW_DEFAULT_SET", false).commit();
                Intent intent = getHomeActivityIntent(atomicActivity);
                intent.putExtra("COMPONENT_ARGUMENTS", drawerArguments);
                atomicActivity.startActivity(intent);
            } else if (languageCodes.contains(geoCode)) {
                Intent intent = getHomeActivityIntent(atomicActivity);
                intent.putExtra("COMPONENT_ARGUMENTS", drawerArguments);
                atomicActivity.startActivity(intent);
            } else {
                // Stored language is not supported: switch to the default language and restart
                sharedPreferences.edit().putBoolean("IS_NEW_DEFAULT_SET", true).commit();
                // The display name and the code are both stored, then the app restarts so that
                // attachBaseContext applies the new locale. commit writes synchronously, so the
                // values are saved before relaunchApp runs.
                sharedPreferences.edit().putString("LANG_SHARED_PREF", defaultLanguageSelectionName).commit();
                sharedPreferences.edit().putString("LANG_CODE_SHARED_PREF", defaultLanguageCode).commit();
                relaunchApp();
            }
        }
    }

    @Override
    public Intent getHomeActivityIntent(Context context) {
        Intent intent = new Intent(context, BottomNavActivity.class);
        // These flags bring an existing home activity forward and drop the activities above it,
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    public Intent getContactUsIntent(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", new ContactUsArguments(""));
        return intent;
    }

    @Override
    public void hideError() {
        if (errorSnackBar != null) {
            errorSnackBar.dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Configuration config = Resources.getSystem().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        // The device language name and tag are recorded on CoreLib as defaults. loadHomePage and
        // the interceptor fall back to getDeviceCodeDefault when no language was picked.
        CoreLib.setDeviceDefault(locale.getDisplayLanguage());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CoreLib.setDeviceCodeDefault(locale.toLanguageTag());
        } else {
            CoreLib.setDeviceCodeDefault(locale.toString().replace("_", "-"));
        }

        // These headers go to the interceptor with the node base URL. timezoneoffset is the
        // current UTC offset in milliseconds, for example 19800000 for UTC+5:30, and it is taken
        // once at startup.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appversion", BuildConfig.VERSION_NAME);
        headers.put("module", "som");
        headers.put("package", BuildConfig.APPLICATION_ID);
        headers.put("X-i18n", "yes");
        headers.put("timezoneoffset", String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime())));

        CoreLib.init(this, this.getApplicationContext(), true, new StoreRequestInterceptor(headers, BuildConfig.NODE_BASE_URL));
        CoreLib.isTablet = getResources().getBoolean(R.bool.isTablet);
        // These ratios come from dimension resources, so they are read here, and they are added
        // before the map is passed to ImageCrossMeasure.init.
        map.put("pdp", new Float[]{ResourceUtils.getFloat(this, R.dimen.pdp_image_cross_measure)});
        map.put("CONSIGNMENT_LISTING", new Float[]{ResourceUtils.getFloat(this, R.dimen.consignment_list_image_measure)});
        ImageCrossMeasure.getInstance().init(map);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        createNotificationChannel("Updates", "Updates about orders", "omuni_general_notification");
        listenForFirebaseTokenUpdate();
        // Reloads the saved agent session so that account data is set before activities ask for
        // it.
        restoreSession();
    }

    @Override
    public void loadLoginPage(AtomicActivity atomicActivity) {
        Intent intent = new Intent(getApplicationContext(), AgentLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showError(String errorMessage, int dismissDelay, View parentView) {
        // The snackbar stays until it is dismissed, and its Retry action dispatches
        // RETRY_BUTTON_CLICK through CoreLib's dispatcher.
        errorSnackBar = showError(errorMessage, v -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("RETRY_BUTTON_CLICK", null)), parentView, getString(R.string.retry));
    }

    /**
     * Builds an indefinite snackbar with the app's error colour and text styles, with the text
     * fixed at three lines; the action dismisses the snackbar before calling listener. It reaches
     * the text and button views by child index and Material view ids, so these casts depend on
     * that layout's structure.
     */
    public static final Snackbar showError(String error, View.OnClickListener listener, View parentView, String textToConsumeClick) {
        Context context = parentView.getContext();

        final Snackbar snackbar = Snackbar.make(parentView,
                error, Snackbar.LENGTH_INDEFINITE);
        final Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        final TextView snackbarTextView = (TextView) ((SnackbarContentLayout) snackbarLayout.getChildAt(0))
                .findViewById(com.google.android.material.R.id.snackbar_text);
        Button snackbarButtonView = (Button) ((SnackbarContentLayout) snackbarLayout.getChildAt(0))
                .findViewById(com.google.android.material.R.id.snackbar_action);

        snackbarLayout.setBackgroundColor(context.getResources().getColor(R.color.errorColor));

        snackbarTextView.setTextAppearance(snackbarTextView.getContext(), R.style.main_error_text);
        snackbarTextView.setLines(3);
        snackbarButtonView.setTextAppearance(snackbarButtonView.getContext(), R.style.main_error_button);

        snackbar.setAction(textToConsumeClick, view -> {
            snackbar.dismiss();
            listener.onClick(view);
        });

        snackbar.show();
        return snackbar;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The session is reloaded only when a saved state is supplied.
        if (savedInstanceState != null) {
            restoreSession();
        }
    }

    @Override
    protected Intent getSplashIntent() {
        return new Intent(this, SplashActivity.class);
    }

    @Override
    public void reportCrash(Throwable exception, String message) {
        // A non-empty message is logged before the exception is recorded, so it appears in that
        // crash report's log.
        if (message != null && !message.isEmpty()) {
            FirebaseCrashlytics.getInstance().log(message);
        }
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    @Override
    public IGeoManager getGeoManager() {
        return geoManager;
    }

    @Override
    public IThemeManager getThemeManager() {
        return themeManager;
    }

    @Override
    public void onAppIdleTime(long idleTime, AtomicActivity atomicActivity) {
        // Once idle time reaches the remote-config inactivity limit (the check is >=, so equal
        // values count), a logged-in customer is logged out. The app then returns home if an agent
        // session exists, or relaunches otherwise. When no customer is logged in, the bag is
        // cleared instead.
        if (idleTime >= RemoteConfigManager.getInstance().getCustomerInactiveSession()) {
            if (UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().logOut(false);
                if (AgentManager.getInstance().getAccountData() != null) {
                    loadHomePage(atomicActivity);
                } else {
                    relaunchApp();
                }
            } else {
                clearBag();
            }
        }
    }

    private void clearBag() {
        // The local bag count is set to zero before the server request is queued, and neither the
        // response nor a failure changes anything here.
        CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT", 0);
        BackgroundRetrofitClient.getInstance().clearAgentBag().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    private void restoreSession() {
        StoreInfo info = AgentManager.getInstance().restoreSession();
        AgentManager.getInstance().setAccountData(info);
    }

    @Override
    protected int getImageDiskCacheSizeInMb() {
        // Disk cache size, in megabytes, used by CoreApplication for images.
        return 500;
    }

    private void listenForFirebaseTokenUpdate() {
        // Fetches the instance id asynchronously. On success, the token is saved under FCM_TOKEN
        // and passed to FCMTokenLogger; a failed task leaves the stored token as it was.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            AppLogger.debug("", "");
            if (task.isSuccessful()) {
                String token = task.getResult().getToken();
                CoreLib.getAppPreferences().put("FCM_TOKEN", token);
                FCMTokenLogger.getInstance().setToken(token, StoreApp.this);
            }
        });
    }
}
