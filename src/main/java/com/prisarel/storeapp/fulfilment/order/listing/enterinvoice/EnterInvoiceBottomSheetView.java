/*
 * Inflates the sheet, focuses the invoice field with the soft keyboard raised, and turns a save
 * tap into a DONE_EVENT on the global dispatcher instead of calling the presenter. updateViews
 * must run before any save tap, because it stores the arguments object that the invoice number is
 * written into. The title text comes from the same arguments.
 */
package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.mvp.view.RegExView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class EnterInvoiceBottomSheetView extends ProgressView<View, CommonEmptyView>
        implements View.OnClickListener, RegExView.ValidCallBack {

    private AppCompatTextView title;
    private AppCompatTextView btnSave;
    private AppCompatEditText invoiceView;
    private EnterInvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments;

    @Override
    protected int getLayout() {
        return R.layout.enter_invoice_no_bottom_sheet_layout;
    }

    @Override
    public View getContentView() {
        return view;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.empty_view));
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        init();
    }

    @Override
    protected void init() {
        super.init();
        title = view.findViewById(R.id.title);
        btnSave = view.findViewById(R.id.btn_save);
        invoiceView = view.findViewById(R.id.et_enter_invoice_number);
        showKeyBoard();
        btnSave.setOnClickListener(this);
    }

    protected void showKeyBoard() {
        // init runs inside createView, so view is normally set by the time this is reached.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            invoiceView.requestFocus();
            imm.showSoftInput(invoiceView, 0);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the save button is wired to this listener, so any other id falls through with no
        // effect.
        if (i == R.id.btn_save) {
            // Emptiness is the only check. A field holding just spaces passes and is sent as
            // typed, while an empty field gets a toast and no event.
            if(invoiceView.getText().toString().isEmpty()) {
                Toast.makeText(view.getContext(), view.getContext().getString(R.string.hint_enter_invoice_num),
                        Toast.LENGTH_LONG).show();
            } else {
                invoiceBottomSheetModuleArguments.setReturnPosInvoiceNumber(invoiceView.getText().toString());

                Bundle bundle = new Bundle();
                // The bundle carries the arguments, but the dialog's handler uses its own
                // reference to the same object. The setter call above is therefore what carries
                // the number forward.
                bundle.putParcelable("EVENT_ARGUMENTS", invoiceBottomSheetModuleArguments);
                CoreEvent coreEvent = new CoreEvent("DONE_EVENT", bundle);
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
            }
        }
    }

    @Override
    public void onValidInput(String text) { }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    protected void updateViews(EnterInvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments) {
        // Clears any progress shown by the base view before the title is set.
        hideProgress();
        this.invoiceBottomSheetModuleArguments = invoiceBottomSheetModuleArguments;
        title.setText(invoiceBottomSheetModuleArguments.getTitle());
    }
}
