/*
 * Adds manual-entry and more-menu handling on top of AbstractScanActivity. Both events are heard
 * on the shared dispatcher only between onResume and onPause. showError shows a snackbar whose
 * action dispatches the manual-entry event, and receiving that event dismisses any snackbar still
 * held. Every other event is passed on to the superclass.
 */
package com.prisarel.storeapp.scan;

import android.os.Bundle;
import android.view.View;

import com.prisarel.appui.moremenu.MoreMenuEventHelper;
import com.prisarel.appui.product.scanandshop.AbstractScanActivity;
import com.prisarel.appui.product.scanandshop.ScanActivityNavigator;
import com.prisarel.appui.product.scanandshop.view.ScanActivityView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.StoreApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.google.android.material.snackbar.Snackbar;

public abstract class AbstractStoreScanActivity<N extends ScanActivityNavigator> extends AbstractScanActivity<N, ScanActivityView> {

    protected boolean autoFocusErrorShown;


    /**
     * Holds the snackbar from the last showError until a manual-entry event dismisses it or its
     * own action clears it.
     */
    private Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The help illustration request is sized to the display width, with height 0, and caches
        // all data on disk.
        RequestOptions overrideOptions = new RequestOptions().override(CoreLib.getDisplayWidth(), 0);
        overrideOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(CoreLib.getAppContext())
                .load(R.drawable.scan_barcode_help_illustration)
                .apply(overrideOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removals in onPause, so a paused activity receives neither event.
        CoreLib.getmDispatcher().addEventListener("MANUAL_ENTRY_OPTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("MORE_MENU_CLICK_EVENT", this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("MANUAL_ENTRY_OPTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("MORE_MENU_CLICK_EVENT", this);

    }

    @Override
    public void onEvent(Event event) {
        // Dismissing and nulling the snackbar means a repeated event finds nothing left to
        // dismiss.
        if (event.getType().equals("MANUAL_ENTRY_OPTION_EVENT")) {
            if (snackbar != null) {
                snackbar.dismiss();
                snackbar = null;
            }
        } else if (event.getType().equals("MORE_MENU_CLICK_EVENT"))
            MoreMenuEventHelper.onMoreClick(this, getview().moreMenuView.moreButton);
        else
            super.onEvent(event);

    }


    public void showError(String errorMsg, int backgroundResourceId, View tapListener) {


        // The action clears the field before dispatching MANUAL_ENTRY_OPTION_EVENT, so this
        // activity's onEvent finds no snackbar to dismiss, while other listeners still receive the
        // event.
        snackbar = StoreApp.showError(errorMsg, view -> {
            AbstractStoreScanActivity.this.snackbar = null;
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("MANUAL_ENTRY_OPTION_EVENT", null));
        }, tapListener, view.getResources().getString(R.string.txt_enter_manually));


    }


    @Override
    public Class<ScanActivityView> getViewClass() {
        return ScanActivityView.class;
    }
}
