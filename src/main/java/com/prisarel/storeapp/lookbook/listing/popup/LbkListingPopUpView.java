/*
 * Binds the lookbook listing pop-up's widgets from its layout and turns taps into events on the
 * CoreLib dispatcher. The call-to-action button sends LBK_POPUP_CTA_EVENT with a null payload. A
 * tap on the outer container sends DISMISS_DIALOG_EVENT with an empty Bundle. The CTA button is
 * reported as the content view, and a separate container is wrapped as the empty view.
 */
package com.prisarel.storeapp.lookbook.listing.popup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.nnnowviews.EmptyView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class LbkListingPopUpView extends ProgressView<View, EmptyView> {

    /**
     * Event name raised by onCta; it is package-visible so other classes in this package can match
     * it.
     */
    static final String LBK_POPUP_CTA_EVENT = "LBK_POPUP_CTA_EVENT";
    ViewGroup containerLayout;

    AppCompatTextView styleName;
    AppCompatTextView price;
    AppCompatTextView offer;
    AppCompatTextView selectedSize;
    AppCompatTextView sizeSelectionError;

    RecyclerView recyclerView;
    View containerPopup;
    AppCompatButton cta;

    @Override
    protected void init() {
        styleName = view.findViewById(R.id.txt_lbk_style_name);
        price = view.findViewById(R.id.txt_lbk_price);
        offer = view.findViewById(R.id.txt_lbk_offer);
        selectedSize = view.findViewById(R.id.txt_lbk_selected_size);
        recyclerView = view.findViewById(R.id.txt_lbk_list_view);
        containerPopup = view.findViewById(R.id.container_lbk_popup);
        containerLayout = view.findViewById(R.id.container_layout);
        cta = view.findViewById(R.id.btn_lbk_popup_cta);
        sizeSelectionError = view.findViewById(R.id.txt_size_selection_error);

        // Every widget, including cta, is looked up before the base init runs, so getContentView
        // already returns the bound button if the base class asks for it; the listeners are
        // attached afterwards on those same views.
        super.init();
        cta.setOnClickListener(this::onCta);
        containerLayout.setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View view) {
        CoreEvent event = new CoreEvent("DISMISS_DIALOG_EVENT", new Bundle());
        CoreLib.getmDispatcher().dispatchEvent(event);
    }


    @Override
    public View getContentView() {
        return cta;
    }

    @Override
    protected int getLayout() {
        return R.layout.look_book_listing_popup_layout;
    }

    @Override
    protected EmptyView getEmptyView() {
        return new EmptyView(view.findViewById(R.id.container_empty_view));
    }

    /**
     * Sends only the event name, with no bundle, so any receiver must already know which product
     * the pop-up shows.
     */
    void onCta(View view) {
        CoreEvent event = new CoreEvent(LBK_POPUP_CTA_EVENT, null);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }
}
