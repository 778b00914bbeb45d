/*
 * Drawer toggle that keeps the standard ActionBarDrawerToggle behaviour and also slides a separate
 * content view in step with the drawer. It broadcasts an event when the drawer finishes opening.
 * On API 11 and above the content view is moved by setting its translation. Older devices fall
 * back to instant animations, with lastTranslate tracking the previous offset.
 */
package com.prisarel.appui.navigationdrawer;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

/**
 * Simlar to {@link  androidx.appcompat.app.ActionBarDrawerToggle}, controls all the
 * drawer toggle actions and hooks the animations for view.
 *
 */

public class SlidingContentToggle extends ActionBarDrawerToggle {

    private final View contentView;
    /**
     * Used only on the pre-API-11 path, where it marks where the next animation starts so that the
     * movement stays continuous.
     */
    private float lastTranslate;
    public static final String DRAWER_OPENED_EVENT="DRAWER_OPENED_EVENT";

    public SlidingContentToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes,
            int closeDrawerContentDescRes, View contentView) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.contentView = contentView;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);

        // The offset runs from 0 to 1, so a 300 px drawer at 0.5 shifts the content by 150 px.
        float moveFactor = (drawerView.getWidth() * slideOffset);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            contentView.setTranslationX(moveFactor);

        } else {
            // A zero-duration animation with fill-after jumps the view from its last position to
            // the new one and keeps it there.
            TranslateAnimation anim = new TranslateAnimation(lastTranslate, moveFactor, 0.0f, 0.0f);
            anim.setDuration(0);
            anim.setFillAfter(true);
            contentView.startAnimation(anim);

            lastTranslate = moveFactor;
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        // Dispatched with a null payload, so listeners can only rely on the event name.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(DRAWER_OPENED_EVENT,null));
    }
}
