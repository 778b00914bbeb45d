/*
 * Screen layout for the attribute editor: a vertical RecyclerView in product_attribute, with a
 * submit button and a close icon. Neither button acts directly. The close icon dispatches
 * CLOSE_CTA and submit dispatches ITEM_ATTRIBUTES_FIELD on the shared dispatcher.
 * ItemAttributesActivity listens for both events while resumed, and it also enables, disables and
 * recolours submitCta.
 */
package com.prisarel.storeapp.itemattributes.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ItemAttributesView extends ProgressiveRecyclerView<CommonEmptyView, RecyclerView.LayoutManager> {
    public static final String ITEM_ATTRIBUTES_FIELD = "ITEM_ATTRIBUTES_FIELD";
    public static final String CLOSE_CTA = "CLOSE_CTA";
    /**
     * One event instance is built once and dispatched on every submit tap; the adapter's
     * keyboard-done event uses the same type string, so both reach the same activity case.
     */
    final CoreEvent attributesEvent = new CoreEvent(ITEM_ATTRIBUTES_FIELD,new Bundle());
    public AppCompatButton submitCta;
    public AppCompatImageView buttonClose;

    @Override
    protected void init() {
        super.init();
        submitCta = (AppCompatButton) getView().findViewById(R.id.submit_cta);
        buttonClose = (AppCompatImageView) getView().findViewById(R.id.button_closer);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(CLOSE_CTA, null));
            }
        });

        // The click listener is attached only if the button starts out enabled in the layout;
        // after that, the activity's CTA events only change its enabled state and colour.
        if(submitCta.isEnabled()){
            submitCta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreLib.getmDispatcher().dispatchEvent(attributesEvent);
                }
            });
        }
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(getView());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical and not reversed, so rows appear in data-provider order.
        return new LinearLayoutManager(getView().getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.product_attribute;
    }
}
