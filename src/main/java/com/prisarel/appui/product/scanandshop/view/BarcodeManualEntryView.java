/*
 * Header screen for typing a barcode by hand. init builds a single-line search field with a Done
 * action and a barcode hint, checks the manual option in the scan-option toggle and focuses the
 * field. Tapping help clears the field's focus first, then dispatches HELP_CTA_EVENT after a 100
 * ms delay. Tapping the camera button dispatches CAMERA_SCAN_OPTION_EVENT through ScanOptionView.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.SearchableView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class BarcodeManualEntryView extends HeaderView {

    SearchableView barCodeEntryView;
    ScanOptionView scanOptionView;
    /**
     * True during the 100 ms delay, so repeated help taps inside that window send only one
     * HELP_CTA_EVENT.
     */
    boolean isWaitingToCloseKeyBoard = false;

    @OnClick(R.id.help_cta_secondary)
    protected void onHelp() {
        handleHelpCTA();
    }

    void handleHelpCTA() {
        if (!isWaitingToCloseKeyBoard) {
            // Clears focus and calls toggleKeyboard only when the field was focused; otherwise the
            // event is still sent after the delay.
            if (barCodeEntryView.getSearchField().hasFocus()) {
                barCodeEntryView.clearFocus();
                toggleKeyboard();
            }
            isWaitingToCloseKeyBoard = true;
            // Uses the base view's handler; the flag is reset in the same callback that dispatches
            // the event.
            view.postDelayed(() -> {
                isWaitingToCloseKeyBoard = false;
                CoreLib.getmDispatcher()
                        .dispatchEvent(new CoreEvent(HELP_CTA_EVENT, null));
            }, 100);
        }
    }

    @OnClick(R.id.button_camera_scan)
    void onClick() {
        scanOptionView.dispatch("CAMERA_SCAN_OPTION_EVENT");
    }

    @Override
    protected int getLayout() {
        return R.layout.barcode_manual_entry_layout;
    }

    @Override
    protected void init() {
        super.init();
        title.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        scanOptionView = new ScanOptionView(view.findViewById(R.id.container_scan_option));
        barCodeEntryView = new SearchableView(view);
        barCodeEntryView.getSearchField()
                .setHint(getResources().getString(R.string.enter_barcode));
        barCodeEntryView.getSearchField()
                .setSingleLine(true);
        barCodeEntryView.getSearchField()
                .setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        barCodeEntryView.getSearchField()
                .setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Marks manual entry as the active option, the mirror of ScanFragmentView checking the
        // camera option.
        scanOptionView.manualScan.setChecked(true);
        barCodeEntryView.getSearchField()
                .requestFocus();
    }

    /**
     * Destroys the header first, then the search and option views built in init.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        barCodeEntryView.onDestroyView();
        scanOptionView.onDestroyView();
    }

    public SearchableView getBarCodeEntryView() {
        return barCodeEntryView;
    }
}
