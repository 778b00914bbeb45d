package com.daldelia.arvind;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.daldelia.arvind.business.client.AbstractInterceptor;
import com.daldelia.arvind.events.CoreDispatcher;
import com.daldelia.arvind.events.Dispatcher;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.events.navigators.GlobalNavigator;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;

import java.util.Locale;

/**
 * Static entry point of the core library. init runs once from the Application and sets up the
 * preferences, the event dispatcher, the app-wide navigator, the request interceptor and the
 * analytics and remote config libraries.
 */
public final class CoreLib {

    private static final String APP_PREFERENCES = "core_app_preferences";
    private static final String USER_PREFERENCES = "core_user_preferences";

    /**
     * Set by the Application from its resources once init has run.
     */
    public static boolean isTablet;
    public static GlobalNavigator globalNavigator;

    private static Context appContext;
    private static boolean prod;
    private static Dispatcher<EventListener> mDispatcher;
    private static AbstractInterceptor abstractInterceptor;
    private static LocaleStore appPreferences;
    private static LocaleStore userPreferences;
    private static SharedPreferences sharedPreferences;
    private static String deviceDefaultLang;
    private static String deviceCodeDefault;

    private CoreLib() {
    }

    public static void init(GlobalNavigator navigator, Context context, boolean isProd,
                            AbstractInterceptor interceptor) {
        appContext = context;
        prod = isProd;
        globalNavigator = navigator;
        abstractInterceptor = interceptor;
        appPreferences = new LocaleStore(context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE));
        userPreferences = new LocaleStore(context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE));
        mDispatcher = new CoreDispatcher();
        NowAnalytics.init(context, isProd);
        RemoteConfigManager.getInstance().initFirebase(context);
    }

    public static Dispatcher<EventListener> getmDispatcher() {
        return mDispatcher;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isProd() {
        return prod;
    }

    public static LocaleStore getAppPreferences() {
        return appPreferences;
    }

    public static LocaleStore getUserPreferences() {
        return userPreferences;
    }

    public static GlobalNavigator getGlobalNavigator() {
        return globalNavigator;
    }

    public static AbstractInterceptor getAbstractInterceptor() {
        return abstractInterceptor;
    }

    /**
     * The app's default shared preferences, handed over by the Application.
     */
    public static void postAppSharedPrefs(SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Display name of the device language, e.g. "English".
     */
    public static void setDeviceDefault(String lang) {
        deviceDefaultLang = lang;
    }

    public static String getDeviceDefaultLang() {
        return deviceDefaultLang;
    }

    /**
     * Language tag of the device locale, e.g. "en-US".
     */
    public static void setDeviceCodeDefault(String code) {
        deviceCodeDefault = code;
    }

    public static String getDeviceCodeDefault() {
        return deviceCodeDefault;
    }

    /**
     * Country of the SIM, else of the network, else of the default locale (ISO code, as given).
     */
    public static String getUserCountry() {
        TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            String country = manager.getSimCountryIso();
            if (country != null && country.length() == 2) {
                return country;
            }
            country = manager.getNetworkCountryIso();
            if (country != null && country.length() == 2) {
                return country;
            }
        }
        return Locale.getDefault().getCountry();
    }

    private static DisplayMetrics getDisplayMetrics() {
        return appContext.getResources().getDisplayMetrics();
    }

    /**
     * The whole screen, system bars included.
     */
    private static DisplayMetrics getRealMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * Width in pixels of the area the app draws in.
     */
    public static int getDisplayWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Width in pixels of the whole screen.
     */
    public static int getActualWidth() {
        return getRealMetrics().widthPixels;
    }

    public static int getActualHeight() {
        return getRealMetrics().heightPixels;
    }

    /**
     * Pixels per dp.
     */
    public static float getDeviceDensity() {
        return getDisplayMetrics().density;
    }

    public static float getDensity() {
        return getDisplayMetrics().density;
    }

    /**
     * The colour a theme attribute resolves to in the context's theme.
     */
    public static int getColorValue(int attr, Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }
}
