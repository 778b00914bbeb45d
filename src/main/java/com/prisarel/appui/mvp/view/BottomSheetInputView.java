/*
 * A bottom-sheet text input wrapped around an existing view, with a title, an optional extra line,
 * an error line and a camera button. A camera tap goes out as a CoreEvent through the shared
 * dispatcher, not through a local listener. Showing an error takes two calls: setErrorText sets
 * the message and showError makes it visible. isValid only checks that the text is not empty.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R2;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.IToggleVisibility;

public class BottomSheetInputView extends BaseView implements IToggleVisibility {

    @BindView(R2.id.comments_text) AppCompatEditText commentsEditTextLayout;
    @BindView(R2.id.size_select_error_message) AppCompatTextView errorMessage;
    @BindView(R2.id.text_input_title) AppCompatTextView inputTitle;
    @BindView(R2.id.text_input_extra) TextView textInputExtra;
    @BindView(R2.id.camera_scan) AppCompatImageView camera_scan;


    @OnClick(R2.id.camera_scan)
    public void onCameraClick() {

        // The event carries no payload. Whoever listens on the dispatcher for this name handles
        // the scan.
        CoreEvent event = new CoreEvent("CAMERA_CLICK_EVENT", null);
        CoreLib.getmDispatcher().dispatchEvent(event);

    }

    public BottomSheetInputView(View view) {
        super(view);
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }


    /**
     * GONE removes the error line from the layout, unlike the input view's INVISIBLE.
     */
    public void hideError() {
        errorMessage.setVisibility(View.GONE);
    }

    public void showError() {
        errorMessage.setVisibility(View.VISIBLE);
    }

    public void setErrorText (String errorText) {
        errorMessage.setText(errorText);
    }

    public String getInput () {
        return commentsEditTextLayout.getText().toString();
    }

    public void setInputTitle (String title) {
        inputTitle.setText(title);
    }

    /**
     * Only empty text counts as invalid; whitespace passes.
     */
    public boolean isValid( ) {
        String input = commentsEditTextLayout.getText().toString();
        return input!=null&&!input.isEmpty();
    }

    /**
     * Null or empty extra leaves the line as it was; nothing here hides it again.
     */
    public void showInputExtra(String extra) {
        if (extra != null && !extra.isEmpty()) {
            textInputExtra.setVisibility(View.VISIBLE);
            textInputExtra.setText(extra);
        }
    }

    public AppCompatEditText getCommentsEditTextLayout() {
        return commentsEditTextLayout;
    }

    public void setCameraVisibilty(int visibility){
        camera_scan.setVisibility(visibility);
    }

    /**
     * Returns 0, so instances are built around an existing view passed to the constructor rather
     * than through createView.
     */
    @Override
    protected int getLayout() {
        return 0;
    }

}
