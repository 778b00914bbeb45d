/*
 * A title bar with a close button and an optional done button, wrapped around an existing view.
 * Both buttons dismiss the soft keyboard, then send a payload-free CoreEvent through the shared
 * dispatcher. Close sends getEventName, which subclasses may override, and done always sends
 * DONE_EVENT. setDoneButton needs a layout that has the done button.
 */
package com.prisarel.appui.mvp.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R2;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ClosableTitleView
extends BaseView {

    @BindView(R2.id.title_text) AppCompatTextView title;
    /**
     * May stay null when the layout has no done button.
     */
    @Nullable @BindView(R2.id.done_button) AppCompatTextView doneButton;

    /**
     * Subclasses override this so their close button sends a different event name.
     */
    protected String getEventName() {
        return "CLOSE_EVENT";
    }

    @OnClick(R2.id.close_button)
    public void onCloseClick() {
        // The keyboard is dismissed before the event goes out, so a listener that closes the
        // screen does not leave the keyboard up.
        dismissKeyBoard();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(getEventName(), null));
    }

    protected void dismissKeyBoard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token, so this works whichever field holds focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Optional
    @OnClick(R2.id.done_button)
    public void onDoneClick() {
        dismissKeyBoard();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
    }

    public ClosableTitleView(View view) {
        super(view);
    }

    public ClosableTitleView() {

    }

    @Override
    protected int getLayout() {
        // Returns 0, so instances are built around an existing view rather than inflated through
        // createView.
        return 0;
    }

    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    public void setDoneButton(String text) {
        this.doneButton.setText(text);
        this.doneButton.setVisibility(View.VISIBLE);
    }

    public AppCompatTextView getTitle() {
        return title;
    }

    public AppCompatTextView getDoneButton(){
        return doneButton;
    }

}
