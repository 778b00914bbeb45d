/*
 * Holds a focus-rectangle callback and checks whether a camera supports auto focus, broadcasting a
 * fixed event through the core dispatcher when it does not.
 */
package com.prisarel.appui.mvp.view;

import android.graphics.Rect;
import android.hardware.Camera;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.List;

public class NnnowScannerView {
    private FocusRectChangedCallback focusRectChangedCallback;
    public static final String AUTO_FOCUS_UN_AVAILABLE_EVENT="AUTO_FOCUS_UN_AVAILABLE_EVENT";
    /**
     * Built once per instance with a null payload and re-sent on each check that finds no auto
     * focus.
     */
    final CoreEvent event=new CoreEvent(AUTO_FOCUS_UN_AVAILABLE_EVENT,null);


    public void setFocusRectChangedCallback(FocusRectChangedCallback focusRectChangedCallback) {
        this.focusRectChangedCallback = focusRectChangedCallback;
    }


    private void checkAutoFocus(Camera camera) {


        if (camera != null) {
            // Any exception while reading the parameters is swallowed, so a failing camera
            // produces no event; a null camera is skipped entirely.
            try {

                List<String> list = camera.getParameters().getSupportedFocusModes();
                // A null list of focus modes counts as no auto focus.
                boolean canAutoFocus = list != null && list.contains(Camera.Parameters.FOCUS_MODE_AUTO);

                if (!canAutoFocus){
                    CoreLib.getmDispatcher().dispatchEvent(event);
                }

            } catch (Exception err) {
            }
        }
    }

    public interface FocusRectChangedCallback {
        void onFocusRectChanged(Rect newFocusRect);
    }

}
