package com.prisarel.appui.forceupdate;

import android.content.Intent;
import android.net.Uri;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class AppUpdateNavigator extends Navigator<AtomicActivity, Void> {

    public AppUpdateNavigator(AtomicActivity naviagtor, Void component) {
        super(naviagtor, component);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "APP_UPDATE_EVENT": {
                appUpdate();
                break;
            }
        }
    }

    @Override
    public void addEventListeners() {
        // Registration goes by type string, so this string must match the one checked in onEvent
        // and the one the view dispatches.
        CoreLib.getmDispatcher().addEventListener("APP_UPDATE_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("APP_UPDATE_EVENT", this);
    }

    protected void appUpdate() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.example.storeapp"));
        navigator.startActivity(intent);
    }
}
