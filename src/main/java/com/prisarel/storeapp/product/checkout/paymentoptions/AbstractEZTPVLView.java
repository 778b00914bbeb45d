/*
 * Base view for the external payment status screens. It finds the empty container, content area,
 * close button and confirm button in the inflated layout. Taps on the two buttons are not sent to
 * a presenter; they become events on the shared dispatcher for whoever is listening.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public abstract class AbstractEZTPVLView extends ProgressView<View, CommonEmptyView> {

    private View emptyEZTPVLView;
    private View contentEztPVLView;
    private AppCompatImageView imvClose;
    protected Button btnConfirm;

    @Override
    protected void init() {
        emptyEZTPVLView = view.findViewById(R.id.container_empty_view);
        contentEztPVLView = view.findViewById(R.id.content_view);
        imvClose = view.findViewById(R.id.close_button);
        btnConfirm = view.findViewById(R.id.retry_button);
        // The four views are looked up before super.init(), so getContentView and getEmptyView can
        // already return them while the base setup runs.
        super.init();
        imvClose.setOnClickListener(view -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FINISH_CONTEXT_EVENT", null)));
        // btnConfirm is bound to the retry_button id and dispatches RETRY_BUTTON_CLICK, so it
        // serves as the retry action of the empty state.
        btnConfirm.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
        btnConfirm.setOnClickListener(view -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("RETRY_BUTTON_CLICK", null)));
    }

    @Override
    public View getContentView() {
        return contentEztPVLView;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(emptyEZTPVLView);
    }
}
