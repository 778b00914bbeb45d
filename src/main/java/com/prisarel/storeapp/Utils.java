package com.prisarel.storeapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.webkit.URLUtil;

/**
 * Small helpers shared by screens of this app.
 */
public class Utils {

    /**
     * The query parameter that marks a look-book link (LookBookConstants.LOOK_BOOK_QUERY_PARAM).
     */
    private static final String LOOK_BOOK_QUERY_PARAM = "lookbook";

    /**
     * True when the deeplink's query names the look-book parameter, for example
     * "/products?lookbook=summer&page=1".
     */
    public static boolean hasLookBookQuery(String deeplink) {
        if (deeplink == null) {
            return false;
        }
        String[] urlParts = deeplink.split("\\?", 2);
        if (urlParts.length < 2) {
            return false;
        }
        for (String pair : urlParts[1].split("&")) {
            if (pair.split("=", 2)[0].equalsIgnoreCase(LOOK_BOOK_QUERY_PARAM)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for an http or https address.
     */
    public static boolean isURL(String value) {
        return URLUtil.isNetworkUrl(value);
    }

    /**
     * Opens the system's notification settings for this app; before Android 8 there is no such
     * screen, so the app's details screen opens instead.
     */
    public static void openAppNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
