/*
 * Runs the store scan screen for QC, with a Navigator built from the component argument that
 * decides what each scan does. While resumed, the screen finishes itself on FINISH_CONTEXT_EVENT
 * and passes every other event to the base activity.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.qc.scan;

import com.prisarel.storeapp.scan.AbstractStoreScanActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

public class ScanActivity extends AbstractStoreScanActivity<Navigator> {

    @Override
    protected Navigator getNavigator() {
        // Each call builds a new Navigator from the current component argument.
        return new Navigator(this, getComponentArgument());
    }


    /** The wrong-product dialog's "go back" reaches this screen only while it is in front. */
    @Override
    protected void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("FINISH_CONTEXT_EVENT", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("FINISH_CONTEXT_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("FINISH_CONTEXT_EVENT")) {
            finish();
        } else {
            super.onEvent(event);
        }
    }
}
