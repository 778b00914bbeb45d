/*
 * App-wide hooks the library calls into: home and login navigation for an activity, theme and geo
 * managers, error display and hiding, crash reporting, idle-time and network-change callbacks,
 * intents for the contact and home screens, and saving and restoring state. The bottom-sheet base
 * reads its dialog theme through getThemeManager, and the idle callback receives a duration in
 * milliseconds together with the activity.
 */
package com.daldelia.arvind.events.navigators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.daldelia.arvind.IThemeManager;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.formatter.IGeoManager;

public interface GlobalNavigator {
    void loadHomePage(AtomicActivity navigator);
    void loadLoginPage(AtomicActivity navigator);
    IThemeManager getThemeManager();
    void onAppIdleTime(long millis ,AtomicActivity navigator);
    void onNetWorkChange(AppCompatActivity navigator);
    void showError(String error, int duration,  View mContainer);
    void hideError();
    void reportCrash(Throwable e, String reason);
    Intent getContactUsIntent(Context context);
    Intent getHomeActivityIntent(Context mContext);
    IGeoManager getGeoManager();
    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);

}
