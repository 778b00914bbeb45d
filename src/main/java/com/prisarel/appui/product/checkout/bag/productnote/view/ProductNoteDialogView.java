/*
 * Edits a single product note. update fills the label, button text, hint and current note from
 * ProductNoteDialogArguments and keeps those arguments as data. Tapping done closes the dialog
 * through a "CLOSE_EVENT". When the trimmed text differs from the stored note, it also sends the
 * shared BagEvent with the note, SKU id and added-note action, then logs an add or edit click.
 * update must run before done is tapped, because the comparison reads data.
 */
package com.prisarel.appui.product.checkout.bag.productnote.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.product.checkout.bag.productnote.ProductNoteDialogArguments;
import com.prisarel.appui.product.checkout.base.BagEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.google.android.material.textfield.TextInputLayout;

public class ProductNoteDialogView extends BaseModelView<ProductNoteDialogArguments> {

    @BindView(R.id.add_note_text)
    TextView label;

    @BindView(R.id.done_button)
    TextView doneCta;

    @BindView(R.id.enter_note)
    TextInputLayout text;

    /**
     * One BagEvent is reused; each change overwrites its note, SKU id and action before it is
     * sent.
     */
    protected final BagEvent bagEvent = new BagEvent();

    @OnClick(R.id.done_button)
    void updateProductNote(View v)
    {
        setActionAndDispatchEvent();
    }

    @Override
    protected int getLayout() {
        return R.layout.add_note_dialog_layout;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void update(ProductNoteDialogArguments data) {
        this.data = data;
        label.setText(data.getLabel());
        doneCta.setText(data.getDoneCta());
        text.getEditText().setHint(data.getHint());
        text.getEditText().setText(data.getProductNote());
        // Puts the cursor after the existing note so typing continues at its end.
        text.getEditText().setSelection(text.getEditText().getText().length());
    }

    private void setActionAndDispatchEvent() {
        // The close event is sent first, whether or not the note changed.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));

        String note = text.getEditText().getText().toString().trim();
        // Because the text is trimmed, edits that only add spaces count as no change: a stored
        // "gift" and typed " gift " send nothing.
        if(!note.equals(data.getProductNote()))
        {
            bagEvent.setNote(note);
            bagEvent.setSkuId(data.getSkuId());
            bagEvent.setAction(BagEvent.ACTION_ADDED_PRODUCT_NOTE);
            CoreLib.getmDispatcher().dispatchEvent(bagEvent);

            // An empty stored note logs "bag__pn_add" and any other note logs "bag__pn_edit", so
            // clearing an existing note counts as an edit.
            NowAnalytics.nowAnalyticsClickEvents(data.getProductNote().equals("")?"bag__pn_add":"bag__pn_edit");
        }
    }
}
