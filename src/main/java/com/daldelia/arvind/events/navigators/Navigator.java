/*
 * Base for event-listening helpers bound to an activity and a parameter object. Subclasses add and
 * remove their own listeners and may override the resume and activity-result hooks, which do
 * nothing here. getFragment and showToast both work through the held activity.
 */
package com.daldelia.arvind.events.navigators;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.EventListener;

public abstract class Navigator<C extends AtomicActivity, P> implements EventListener {
    protected C navigator;
    protected P params;

    public Navigator(C aty, P params) {
        this.navigator = aty;
        this.params = params;
    }

    public void destroy() {
        // Only the activity reference is cleared; params is kept.
        navigator = null;
    }

    public abstract void addEventListeners();

    public abstract void removeEventListeners();

    public void onResume() {

    }

    public Fragment getFragment() {
        // Returns whatever fragment the activity's own fragment manager reports as current.
        return navigator.getmFragmentManager().getCurrentFragment();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    protected void showToast(String msg){
        // Null or empty messages show nothing; any other message appears as a long toast on the
        // activity.
        if(msg !=null && !msg.isEmpty())
        Toast.makeText(navigator,msg,Toast.LENGTH_LONG).show();
    }
}
