/*
 * Connects SearchableView to its layout. The constructor looks up the text field and go button,
 * stores them in the view's fields and attaches listeners. The text watcher forwards only
 * onTextChanged, and clicks go through a debouncing listener to onSearch. unbind undoes all of
 * this and may run only once per binding.
 */
package com.prisarel.appui.mvp.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class SearchableView_ViewBinding implements Unbinder {
  private SearchableView target;

  private View searchEditTextView;

  /**
   * Kept so that unbind can detach this exact watcher instance.
   */
  private TextWatcher searchEditTextViewTextWatcher;

  private View searchGoButtonView;

  public SearchableView_ViewBinding(final SearchableView target, View source) {
    this.target = target;

    View view;
      // findRequiredView throws when the id is missing, using the quoted text to name what needed
      // it.
      view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchField' and method 'onTextChanged'");
    target.searchField = Utils.castView(view, R.id.search_edit_text, "field 'searchField'", EditText.class);
    searchEditTextView = view;
    // Only the text-changed callback is forwarded, so the button state is rechecked on every edit.
    searchEditTextViewTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.onTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
    };
    ((TextView) view).addTextChangedListener(searchEditTextViewTextWatcher);
      view = Utils.findRequiredView(source, R.id.search_go_button, "field 'doneButton' and method 'onSearch'");
    target.doneButton = Utils.castView(view, R.id.search_go_button, "field 'doneButton'", AppCompatImageView.class);
    searchGoButtonView = view;
    // DebouncingOnClickListener drops extra clicks that arrive within the same frame, so one tap
    // sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchableView target = this.target;
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchField = null;
    target.doneButton = null;

      ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextViewTextWatcher);
      searchEditTextViewTextWatcher = null;
    searchEditTextView = null;

    // Clearing the listener stops clicks from reaching a view that is no longer bound.
    searchGoButtonView.setOnClickListener(null);
      searchGoButtonView = null;
  }
}
