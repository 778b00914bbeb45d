/*
 * Shows a non-cancellable dialog while the device is offline, and dismisses it once
 * AilNetworkManager reports an active network. The connection is checked on every resume, on each
 * local "NETWORK_CHANGE" broadcast through mReceiver, and on each "NETWORK_RETRY" event that the
 * retry button in NoNetworkView dispatches. Both kinds of listening are registered in onResume and
 * removed in onPause, so the dialog reacts only while it is in the foreground.
 */
package com.prisarel.appui.dialogs;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisarel.analyticslib.network.AilNetworkManager;
import com.prisarel.appui.event.CommonNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.MVDialogFragment;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class NoNetworkDialog extends MVDialogFragment<NoNetworkView, BaseComponentArguments, CommonNavigator> {

    /**
     * Receiver for local "NETWORK_CHANGE" broadcasts. It ignores the intent's contents and simply
     * runs the connectivity check again.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetworkConnection();
        }
    };

    @Override
    public Class<NoNetworkView> getViewClass() {
        return NoNetworkView.class;
    }


    /**
     * When the network is active, closes the dialog and then announces "NETWORK_CHANGE_EVENT"
     * through the shared dispatcher so other listeners can react. When it is inactive nothing
     * happens and the dialog stays up.
     */
    private void checkNetworkConnection() {
        if (AilNetworkManager.getInstance().isNetworkActive()) {
            dismiss();
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("NETWORK_CHANGE_EVENT", null));
        }
    }

    @Override
    protected void onUnbindView() {
        stopListeningForNetworkChange();
    }

    @Override
    protected void onBindView() {
        // Back presses and outside touches cannot close the dialog, so only a successful
        // connectivity check dismisses it.
        setCancelable(false);
        // Transparent window background, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void startListeningForNetworkChange() {
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mReceiver, new IntentFilter("NETWORK_CHANGE"));
    }

    private void stopListeningForNetworkChange() {
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked before listening starts, so a connection restored while paused dismisses the
        // dialog at once.
        checkNetworkConnection();
        startListeningForNetworkChange();
        CoreLib.getmDispatcher().addEventListener("NETWORK_RETRY", this);
    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListeningForNetworkChange();
        CoreLib.getmDispatcher().removeEventListener("NETWORK_RETRY", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("NETWORK_RETRY")) {
            checkNetworkConnection();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
