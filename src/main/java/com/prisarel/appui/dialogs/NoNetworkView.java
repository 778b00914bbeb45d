/*
 * Layout for the offline dialog. Tapping the retry button dispatches a "NETWORK_RETRY" event
 * through the shared dispatcher, and NoNetworkDialog handles that event by checking the connection
 * again.
 */
package com.prisarel.appui.dialogs;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class NoNetworkView extends BaseView {
    /**
     * Event type that NoNetworkDialog listens for under the same literal.
     */
    public static final String NETWORK_RETRY = "NETWORK_RETRY";

    @BindView(R2.id.connection_status_text)
    AppCompatTextView statusText;

    @Override
    protected int getLayout() {
        return R.layout.no_network_layout;
    }

    @OnClick(R2.id.retry_button)
    void onRetry() {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(NETWORK_RETRY, null));
    }
}
