/*
 * Binds SearchView's error text view on top of the bindings made by SearchableView_ViewBinding,
 * and on unbind clears it before the parent clears its own. A second unbind throws, because target
 * is set to null on the first.
 */
package com.prisarel.appui.i18n.country;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.SearchableView_ViewBinding;

public class SearchView_ViewBinding extends SearchableView_ViewBinding {
  private SearchView target;

  public SearchView_ViewBinding(SearchView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if error_message is missing or is not an AppCompatTextView.
    target.error = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.error = null;

    super.unbind();
  }
}
