/*
 * Scanner screen for reverse pickups: it sets the scan titles and the reverse flag on its argument
 * and opens each scanned package through ReverseScanNavigator. When the package screen started
 * under request code 1 returns RESULT true, this activity finishes itself on its next resume.
 * While resumed it also pops its top fragment on FINISH_CONTEXT_EVENT.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.view;

import android.content.Intent;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.scan.AbstractStoreScanActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

public class ReversePickupScanActivity extends AbstractStoreScanActivity<ReverseScanNavigator> {
    boolean finishWhenResume;

    @Override
    protected void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("FINISH_CONTEXT_EVENT", this);
        // onActivityResult runs before onResume, so the package screen's result is acted on here;
        // the flag is cleared first so it fires only once.
        if(finishWhenResume) {
            finishWhenResume = false;
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("FINISH_CONTEXT_EVENT", this);
    }

    /**
     * The video screens pushed over the scan details end with FINISH_CONTEXT_EVENT: the top one
     * goes and the details come back.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("FINISH_CONTEXT_EVENT")) {
            getmFragmentManager().pop();
        } else
            super.onEvent(event);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getComponentArgument().setScanTitle(CoreLib.getAppContext().getString(R.string.scan_title));
        getComponentArgument().setManualEntryTitle(CoreLib.getAppContext().getString(R.string.manual_entry_title));
        getComponentArgument().setHelperIconVisibility(false);
        getComponentArgument().setHintLargeTextSize(false);
        getComponentArgument().setReverse(true);
    }

    @Override
    protected ReverseScanNavigator getNavigator() {
        return new ReverseScanNavigator(this, getComponentArgument());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1) {
            if(data != null) {
                // No intent, as when the package screen only finishes, keeps the scanner open.
                finishWhenResume = data.getBooleanExtra("RESULT", false);
            } else
                finishWhenResume = false;
        } else
            super.onActivityResult(requestCode, resultCode, data);

    }
}
