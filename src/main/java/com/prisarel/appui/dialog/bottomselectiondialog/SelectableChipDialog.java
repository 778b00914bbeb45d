/*
 * Base bottom-sheet dialog that shows chips in a wrapping list, tracks one selected chip, and can
 * show an input view and a free-text comment field. onBindView sets up the view from the
 * arguments. Chip taps arrive through onSizeSelected, which toggles selectedChip, recolours the
 * call-to-action text and shows or hides the comment field. While resumed, the dialog listens for
 * two done events on the CoreLib dispatcher. handleDoneEvent checks the selection and comment,
 * then validateInputAndDispatch sends a BottomSheetSelectionEvent and dismisses the dialog.
 */
package com.prisarel.appui.dialog.bottomselectiondialog;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.AbstractListDialog;
import com.prisarel.appui.product.pdp.sku.BottomListItemDeccor;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.Objects;

/**
 * Subclasses supply the concrete view type V and adapter A, and selectedChip is the one piece of
 * selection state that every handler here reads and writes.
 */
public abstract class SelectableChipDialog<V extends ChipSelectionDialogView,A extends ChipAdapter> extends AbstractListDialog<SelectableChipDialogArguments,A,V> {

    /**
     * Event type that, like "DONE_EVENT", leads to handleDoneEvent, but only while the dialog is
     * registered between onResume and onPause.
     */
    public final static String ACTION_NONS_DONE = "ACTION_NONS_DONE";

    /**
     * Accent colour applied to the call-to-action text while a chip is selected; with no selection
     * the text is grey.
     */
    protected int primaryColor;
    /**
     * Prefix that handleDoneEvent puts before the typed comment for an "other" chip: display text
     * "Other" and comment "late" become "Other || late".
     */
    String otherText;
    /**
     * Recomputed on every global layout of the comment field's root view, so hideKeyBoard can tell
     * whether the soft keyboard is currently up.
     */
    boolean isKeyBoardShown;

    /**
     * The single selected chip, or null; its own selected flag is also set or cleared on the chip
     * object.
     */
    protected ChipTransform selectedChip;

    @Override
    protected void onBindView() {
        super.onBindView();
        V view = getview();
        view.setErrorText(getComponentArgument().getErrorText());
        getview().setTitle(getComponentArgument().getTitle());
        // Starts grey because nothing is selected yet; onSizeSelected switches it to primaryColor
        // once a chip is picked.
        view.ctaText.setTextColor(Objects.requireNonNull(getView()).getResources().getColor(R.color.grey_button));
        primaryColor = getPrimaryColor();
        // Keyboard tracking must be attached here so isKeyBoardShown is already current when
        // hideKeyBoard is first used.
        listenKeyboard(view.comments);
        int padding = (int) (getContext().getResources().getDimension(R.dimen.padding_16));
        String title = getComponentArgument().getSubTitle();
        // The decoration treats a null or empty subtitle as "no title", using the value captured
        // at bind time.
        view.getPromotionsList().addItemDecoration(new BottomListItemDeccor(new Rect(0, 0, padding, padding)) {
            @Override
            protected boolean isTitlePresent() {
                return title != null && !title.isEmpty();
            }
        });
        // Chips wrap onto successive rows, and auto-measure lets the list size itself to its
        // content.
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setAutoMeasureEnabled(true);
        view.getPromotionsList().setLayoutManager(manager);
        adapter.setDataprovider(getComponentArgument().getChipCollection());
        if (getComponentArgument().isShowInput()) {
            view.getInputView().show();
            view.getInputView().setErrorText(getComponentArgument().getInputError());
            view.getInputView().setInputTitle(getComponentArgument().getInputTitle());
            view.getInputView().showInputExtra(getComponentArgument().getInputTitleExtra());
            view.getInputView().getCommentsEditTextLayout().clearFocus();
            view.getInputView().setCameraVisibilty(getComponentArgument().isCamera() ? View.VISIBLE : View.GONE);
        } else {
            view.getInputView().hide();
        }
        // With any visibility other than VISIBLE, hasList is false, so the error text is hidden
        // and handleDoneEvent no longer demands a chip.
        view.getPromotionsList().setVisibility(getComponentArgument().getListVisibility());
        if (!getComponentArgument().hasList())
            view.errorMessage.setVisibility(View.GONE);

        // a single chip is preselected
        if (getComponentArgument().hasChips() && getComponentArgument().getChipCollection().size() == 1) {
            // With exactly one chip, it is marked selected so done can proceed without a tap; for
            // an "other" chip, otherText is prepared as inputVisibility would.
            getComponentArgument().getChipCollection().get(0).setSelected(true);
            selectedChip = getComponentArgument().getChipCollection().get(0);
            if (checkIsOther(selectedChip))
                otherText = selectedChip.getDisplayText() + " || ";
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registrations in onResume, so a paused dialog ignores both done events.
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(ACTION_NONS_DONE, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(ACTION_NONS_DONE, this);

    }
    @Override
    public void onEvent(Event event) {
        // Both event types share one handler, and every other type is passed to the parent.
        if (event.getType().equals("DONE_EVENT") || event.getType().equals(ACTION_NONS_DONE)) {
            handleDoneEvent();
        }else
            super.onEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the flag on the chip object so it does not remain marked selected after the
        // dialog is gone.
        if(selectedChip!=null) {
            selectedChip.setSelected(false);
        }

    }

    @Override
    protected void onSizeSelected(Bundle arguments) {
        super.onSizeSelected(arguments);
        // The previous chip is deselected up front, whichever branch follows.
        if(null != selectedChip)
            selectedChip.setSelected(false);

        // selecting the already selected chip again deselects it
        if (selectedChip == null) {
            // The tapped chip arrives under "EVENT_ARGUMENTS"; with no prior selection it simply
            // becomes the selection.
            selectedChip = (ChipTransform) arguments.getParcelable("EVENT_ARGUMENTS");
            getview().ctaText.setTextColor(primaryColor);
            inputVisibility();
        } else if (selectedChip != arguments.getParcelable("EVENT_ARGUMENTS")) {
            // Reached when the tapped chip is a different object (reference comparison, not
            // equals) from the current one.
            selectedChip = (ChipTransform) arguments.getParcelable("EVENT_ARGUMENTS");
            getview().ctaText.setTextColor(primaryColor);
            inputVisibility();
        } else {
            // The same chip was tapped again, so the selection is cleared, the comment field
            // hidden and the text turned grey again.
            selectedChip = null;
            inputVisibility();
            getview().ctaText.setTextColor(Objects.requireNonNull(getView()).getResources().getColor(R.color.grey_button));
        }
        getview().hideError();
        // Rebinds every chip so the changed selected flags are redrawn.
        adapter.notifyDataSetChanged();
        // Scrolls to the bottom so the input view stays in sight when it is shown.
        if (getComponentArgument().isShowInput())
            getview().scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Only an "other" selection shows and focuses the comment field and opens the keyboard;
     * otherwise the keyboard is hidden before the field is removed.
     */
    void inputVisibility() {
        if (selectedChip != null && checkIsOther(selectedChip)) {
            otherText = selectedChip.getDisplayText() + " || ";
            getview().rootInputLayout.setVisibility(View.VISIBLE);
            getview().comments.requestFocus();
            showKeyBoard(getview().comments);
        } else {
            hideKeyBoard(getview().comments);
            getview().rootInputLayout.setVisibility(View.GONE);
        }
    }


    void listenKeyboard(final AppCompatEditText editText){
        editText.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> isKeyBoardShown = keyboardShown(editText.getRootView()));
    }

    /**
     * The keyboard counts as shown when the root view's bottom is more than 100 dp below the
     * visible frame; at density 2.0 the threshold is 200 px, so a 600 px gap returns true.
     */
    private boolean keyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }


    public void showKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view,InputMethodManager.SHOW_IMPLICIT);

    }

    public void hideKeyBoard(View view) {
        // toggleSoftInput flips the current state, so it is called only when the field is focused
        // and the keyboard was measured as up; otherwise it could open the keyboard instead.
        if(view.hasFocus() && isKeyBoardShown) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    protected void dispatchResult(){
        // The event carries the chip (null when no list is shown and nothing was picked), package
        // id, request type and input text; dismissAllowingStateLoss lets dismissal happen even
        // after state is saved.
        BottomSheetSelectionEvent bottomSheetSelectionEvent = new BottomSheetSelectionEvent();
        bottomSheetSelectionEvent.setTransform(selectedChip);
        bottomSheetSelectionEvent.setPackageId(getComponentArgument().getPackageId());
        bottomSheetSelectionEvent.setRequestType(getComponentArgument().getRequestType());
        bottomSheetSelectionEvent.setInput(getview().getInputView().getInput());
        CoreLib.getmDispatcher().dispatchEvent(bottomSheetSelectionEvent);
        dismissAllowingStateLoss();
    }

    int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, typedValue.data holds the final colour value, not a reference.
        Objects.requireNonNull(getActivity()).getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    /**
     * Dispatch is blocked only when the input is shown, validation is on and the input is invalid;
     * in that case the input's error is shown instead.
     */
    protected void validateInputAndDispatch(){
        if (getComponentArgument().isShowInput()) {
            if (getComponentArgument().isValidateInput()) {
                if (getview().getInputView().isValid()) {
                    getview().getInputView().hideError();
                    dispatchResult();
                } else {
                    getview().getInputView().showError();
                }
            }else {
                dispatchResult();
            }
        } else {
            dispatchResult();
        }
    }


    protected void handleDoneEvent() {
        // A missing selection is an error only when the list is visible.
        if (selectedChip == null && getComponentArgument().hasList()) {
            getview().setErrorText(getComponentArgument().getErrorText());
            getview().showError();
            getview().scrollView.fullScroll(View.FOCUS_DOWN);
        } else {
            // an "other" chip requires a comment
            if (checkIsOther(selectedChip)) {
                // A null or an empty comment both show the same hint error and return without
                // dispatching.
                if (getview().comments.getText() == null) {
                    getview().setErrorText(CoreLib.getAppContext().getString(R.string.hint_enter_comment));
                    getview().showError();
                    getview().scrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                }
                if (getview().comments.getText().toString().isEmpty()) {
                    getview().setErrorText(CoreLib.getAppContext().getString(R.string.hint_enter_comment));
                    getview().showError();
                    getview().scrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                }
                // Stores the combined text on the chip before dispatch, so the event carries both
                // the chip label and the comment.
                selectedChip.setValueText(otherText + getview().comments.getText().toString());
            }
            if (getComponentArgument().hasList())
                getview().hideError();
            validateInputAndDispatch();
        }
    }



    public boolean checkIsOther(ChipTransform chipTransform){
        // A chip is "other" when its id is 161 or 166, or when its display text contains "other"
        // in any case; a null chip is never "other".
        return chipTransform != null &&(chipTransform.getId() ==  161 || chipTransform.getId()==166 ||(chipTransform.getDisplayText().toLowerCase().contains("other")));
    }

    /**
     * Forwards to the view's error display.
     */
    protected void showError() {

        getview().showError();
    }
}
