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

/**
 * Every field and listener set here is cleared in unbind; keep both sides in step when adding
 * bindings.
 */
public class SearchableView_ViewBinding implements Unbinder {
  private SearchableView target;

  private View view2975;

  private TextWatcher view2975TextWatcher;

  private View view2977;

  public SearchableView_ViewBinding(final SearchableView target, View source) {
    this.target = target;

    View view;
      view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchField' and method 'onTextChanged'");
    target.searchField = Utils.castView(view, R.id.search_edit_text, "field 'searchField'", EditText.class);
    view2975 = view;
    // Only onTextChanged is forwarded; the target reads the field text itself rather than the
    // callback arguments.
    view2975TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2975TextWatcher);
      view = Utils.findRequiredView(source, R.id.search_go_button, "field 'doneButton' and method 'onSearch'");
    target.doneButton = Utils.castView(view, R.id.search_go_button, "field 'doneButton'", AppCompatImageView.class);
    view2977 = view;
    // Debounced so a quick double tap yields one search dispatch.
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
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling searchField makes isDoneEnabled return false from now on.
    target.searchField = null;
    target.doneButton = null;

      ((TextView) view2975).removeTextChangedListener(view2975TextWatcher);
      view2975TextWatcher = null;
    view2975 = null;

    view2977.setOnClickListener(null);
      view2977 = null;
  }
}
