/*
 * Drives a search bar made of a text field and a go button. Each text change re-enables the button
 * only when the trimmed text is long enough. Tapping the button, or pressing the keyboard's Done
 * key, sends the text as a "DONE_EVENT" through the shared CoreLib dispatcher. The field and
 * button are filled in by the generated binding class, so init and any method touching them must
 * run after binding.
 */
package com.prisarel.appui.mvp.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class SearchableView extends BaseView {

    /**
     * Minimum trimmed length for a search; with 1, "  " stays disabled and " a" enables search.
     */
    public int maxCharacter = 1;

    @BindView(R.id.search_edit_text)
    EditText searchField;

    @BindView(R.id.search_go_button)
    AppCompatImageView doneButton;

    /**
     * A single event instance is reused for every search, so each dispatch overwrites its "Input"
     * and "EVENT_ARGUMENTS" extras.
     */
    final CoreEvent coreEvent = new CoreEvent("DONE_EVENT", new Bundle());

    public CoreEvent getCoreEvent() {
        return coreEvent;
    }

    public EditText getSearchField() {
        return searchField;
    }

    public AppCompatImageView getDoneButton() {
        return doneButton;
    }

    public SearchableView(View view) {
        super(view);
    }

    @OnTextChanged(R.id.search_edit_text)
    protected void onTextChanged() {
        getDoneButton().setEnabled(isDoneEnabled());
    }

    @OnClick(R.id.search_go_button)
    protected void onSearch() {
        dispatchSearch();
    }

    /**
     * Returns true only when the text is too short, so the editor listener reports Done as handled
     * and nothing is sent. After a dispatch it returns false, leaving the Done key's default
     * handling in place.
     */
    protected boolean dispatchSearch() {
        if (isDoneEnabled()) {
            // The keyboard is toggled only while the field holds focus.
            if (searchField.hasFocus()) {
                toggleKeyboard();
            }
            coreEvent.getmExtra().putInt("Input", 2);
            coreEvent.getmExtra().putString("EVENT_ARGUMENTS", searchField.getText().toString());
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);

            // TODO: check consumption of dispatch event
            return false;
        }
        return true;
    }

    /**
     * False while the field is unbound (null), so text callbacks arriving before binding or after
     * unbind keep the button disabled.
     */
    protected boolean isDoneEnabled() {
        if (searchField != null) {
            String text = searchField.getText().toString().trim();
            return  (text != null && text.length() >= maxCharacter);
        }
        return false;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        Typeface typeface = ResourcesCompat.getFont(getView().getContext(), R.font.roboto_bold);
        searchField.setTypeface(typeface);
        // override keyboard done button like a "search"
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return dispatchSearch();
            }
            return false;
        });
        // The button starts disabled and becomes enabled only through onTextChanged.
        doneButton.setSelected(false);
        doneButton.setEnabled(false);
    }

    public void clearFocus() {
        // Moves focus to the root view, which takes it away from the search field.
        view.requestFocus();
    }

    public void requestFocus(){
        searchField.requestFocus();
    }

    public void setSearchFieldColor(int color){
       searchField.setTextColor(color);
    }
}
