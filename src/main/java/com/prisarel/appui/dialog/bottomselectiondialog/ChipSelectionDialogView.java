/*
 * Bottom-sheet view that shows a title, an error line, the chip list from ListDialogView, an
 * optional package-info block and an input area managed by BottomSheetInputView. Taps on the done
 * button and on the change link both go to onDoneClick. That method dispatches either an
 * ACTION_NONS_DONE event or LAUNCH_SCAN_EVENT through CoreLib, depending on which view was tapped.
 * init must run before getInputView or onDestroyView, because it creates the input view.
 */
package com.prisarel.appui.dialog.bottomselectiondialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.ListDialogView;
import com.prisarel.appui.mvp.view.BottomSheetInputView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ChipSelectionDialogView extends ListDialogView {

    public static final String LAUNCH_SCAN_EVENT = "LAUNCH_SCAN_EVENT";
    @BindView(R.id.text_title)
    AppCompatTextView headerText;
    @BindView(R.id.cta_done)
    AppCompatTextView ctaText;
    @BindView(R.id.txt_package_id)
    AppCompatTextView txtPackageId;
    @BindView(R.id.size_select_error_message)
    AppCompatTextView errorMessage;
    @BindView(R.id.container_scroller)
    NestedScrollView scrollView;
    @BindView(R.id.container_package_info)
    View containerPackage;
    @BindView(R.id.root_input)
    LinearLayout rootInputLayout;
    @BindView(R.id.et_enter_comments)
    AppCompatEditText comments;
    private BottomSheetInputView inputView;
    /**
     * One shared event with no extras, reused for every change tap.
     */
    private CoreEvent launchScanEvent = new CoreEvent(LAUNCH_SCAN_EVENT, null);

    @OnClick({R.id.cta_txt_change, R.id.cta_done})
    void onDoneClick(View view) {
        CoreEvent event = new CoreEvent("ACTION_NONS_DONE", new Bundle());
        // Only cta_done sends the done event. The other bound id, cta_txt_change, launches a scan
        // instead, and the freshly built done event is then unused.
        CoreLib.getmDispatcher().dispatchEvent(view.getId() == R.id.cta_done ? event : launchScanEvent);
    }

    @Override
    protected void init() {
        super.init();
        // This runs after super.init(), so it reads view and the promotions list after the base
        // class has set them up.
        inputView = new BottomSheetInputView(view.findViewById(R.id.container_input_view));
        // Turning off nested scrolling lets the outer NestedScrollView scroll the list together
        // with the rest of the sheet.
        getPromotionsList().setNestedScrollingEnabled(false);
    }


    public void update(SelectableChipDialogArguments dialogArguments) {
        // A non-empty package id shows the package block with that id and hides the chip list. For
        // example, "P1" shows "P1" and hides the list. A null or empty id only hides the block and
        // leaves the list's visibility as an earlier call left it.
        if (dialogArguments.getPackageId() != null && !dialogArguments.getPackageId().isEmpty()) {
            containerPackage.setVisibility(View.VISIBLE);
            txtPackageId.setText(dialogArguments.getPackageId());
            getPromotionsList().setVisibility(View.GONE);
        } else {
            containerPackage.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.chip_selection_dialog_view_layout;
    }

    public void setTitle(String title) {
        headerText.setText(title);
    }

    public void setErrorText(String errorText) {
        errorMessage.setText(errorText);

    }

    public void showError() {
        errorMessage.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        // INVISIBLE rather than GONE keeps the error line's space, so the sheet does not shift
        // when the error appears.
        errorMessage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown is forwarded to the input view after the base class. If init never ran,
        // inputView is null here.
        inputView.onDestroyView();
    }

    public BottomSheetInputView getInputView() {
        return inputView;
    }
}
