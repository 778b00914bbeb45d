/*
 * Provides the screen part for picking how to scan. The generated binding fills in two checkable
 * option buttons from the layout. dispatch turns a choice into a CoreEvent and sends it through
 * the shared CoreLib dispatcher.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScanOptionView extends BaseView {

    /**
     * These are the event type strings passed to dispatch. A listener has to register with exactly
     * the same string to receive the event.
     */
    public static final String CAMERA_SCAN_OPTION_EVENT = "CAMERA_SCAN_OPTION_EVENT";
    public static final String MANUAL_ENTRY_OPTION_EVENT = "MANUAL_ENTRY_OPTION_EVENT";

    @BindView(R.id.button_camera_scan)
    AppCompatCheckedTextView cameraScan;

    @BindView(R.id.button_manual_scan)
    AppCompatCheckedTextView manualScan;

    public ScanOptionView(View container) {
        super(container);
    }

    /**
     * Every event carries the same payload, a Bundle whose "DATA" flag is true. Only eventType
     * tells a receiver which option was picked.
     */
    public void dispatch(String eventType){
        Bundle bundle = new Bundle();
        bundle.putBoolean("DATA", true);
        CoreEvent coreEvent = new CoreEvent(eventType, bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    public void hideManualScan(){
        // GONE also takes the button out of the layout, so it leaves no empty space behind.
        manualScan.setVisibility(View.GONE);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanMode{}

    @Override
    protected int getLayout() {
        return 0;
    }
}
