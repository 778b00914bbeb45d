/*
 * Dialog view that lists delivery charges in a vertical list, built on ProgressiveRecyclerView,
 * which takes its layout, layout manager and empty view from the overrides here. The close button
 * only broadcasts DISMISS_DIALOG_EVENT; closing is left to whoever listens.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class DeliveryChargeDialogView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {

    @OnClick(R.id.menu_close_button)
    protected void onCloseClick(View v) {
        // The event carries no extras, so listeners receive only its type.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", null));
    }

    @Override
    protected int getLayout() {
        return R.layout.delivery_charges_layout;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Relies on the layout from getLayout already being inflated, since getView() supplies the
        // context.
        return new LinearLayoutManager(getView().getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(getView().findViewById(R.id.container_empty_view));
    }
}
