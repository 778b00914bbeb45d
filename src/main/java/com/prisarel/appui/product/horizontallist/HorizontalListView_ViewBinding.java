/*
 * Binds HorizontalListView's fields to views found by id under the source view, and routes
 * view-all clicks through a DebouncingOnClickListener to onViewAllClick. unbind reverses this by
 * clearing the fields and the listener, and a second unbind throws IllegalStateException.
 */
package com.prisarel.appui.product.horizontallist;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class HorizontalListView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private HorizontalListView target;

  private View viewAllButtonView;

  public HorizontalListView_ViewBinding(final HorizontalListView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view_common, "field 'recyclerView'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", AppCompatTextView.class);
    // The button is looked up once and serves both as the viewAllButton field and as the click
    // target, because both bindings use the same id.
    view = Utils.findRequiredView(source, R.id.view_all_button, "field 'viewAllButton' and method 'onViewAllClick'");
    target.viewAllButton = Utils.castView(view, R.id.view_all_button, "field 'viewAllButton'", AppCompatTextView.class);
    // The button is kept here so unbind can remove its listener after the target's fields are
    // cleared.
    viewAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    HorizontalListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the null check above.
    this.target = null;

    target.recyclerView = null;
    target.textTitle = null;
    target.textDescription = null;
    target.viewAllButton = null;

    viewAllButtonView.setOnClickListener(null);
    viewAllButtonView = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
