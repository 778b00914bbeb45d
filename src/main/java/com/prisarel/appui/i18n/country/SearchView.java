/*
 * Search bar for the country code dialog that turns each text change into a SEARCH_QUERY event
 * carrying the text under EVENT_ARGUMENTS, and shows or hides an error line on request. The done
 * button stays selected and grey while the field is empty and is tinted with selectedColor once
 * text is entered. onSearch clears the field and dispatches an empty query.
 */
package com.prisarel.appui.i18n.country;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.SearchableView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class SearchView extends SearchableView {

    public static final String ITEM_FOUND = "ITEM_FOUND";
    public static final String NO_ITEM_FOUND = "NO_ITEM_FOUND";
    /**
     * Stays 0 until the dialog sets it in onBindView.
     */
    private int selectedColor;

    @BindView(R.id.error_message)
    AppCompatTextView error;

    @Override
    protected void onSearch() {
        getSearchField().setText("");
        // The text read here comes from the field just cleared, so this query is always empty.
        dispatchEvent(getSearchField().getText().toString());
    }

    public SearchView(View view) {
        super(view);
    }

    @Override
    protected void onTextChanged() {
        String text = getSearchField().getText().toString();
        // Example: typing "in" unselects the button and tints it with selectedColor; deleting back
        // to "" selects it again and tints it grey.
        if (text.length() > 0) {
            getDoneButton().setSelected(false);
            getDoneButton().setColorFilter(getSelectedColor());
        } else {
            getDoneButton().setSelected(true);
            getDoneButton().setColorFilter(getResources().getColor(R.color.grey_color));
        }
        // Dispatched on every change, including deleting back to an empty field.
        dispatchEvent(text);
    }

    @Override
    protected void init() {
        super.init();
        getDoneButton().setSelected(true);
        getDoneButton().setEnabled(true);
    }

    private void dispatchEvent(String query) {
        Bundle args = new Bundle();
        args.putString("EVENT_ARGUMENTS", query);
        CoreEvent event = new CoreEvent("SEARCH_QUERY", args);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void showError() {
        error.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        error.setVisibility(View.GONE);
    }

    public void showLangError(){

        // Replaces the error text with the language-not-found message; later showError calls keep
        // showing that text.
        error.setText(getResources().getString(R.string.lang_not_found));
        showError();

    }
}
