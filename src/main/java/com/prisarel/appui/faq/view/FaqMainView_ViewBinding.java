/*
 * Binds the recyclerView field of FaqMainView after the parent binding has set up its own views.
 * On unbind it clears that field before handing off to the parent, and a second unbind throws.
 */
package com.prisarel.appui.faq.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class FaqMainView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private FaqMainView target;

  public FaqMainView_ViewBinding(FaqMainView target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no list_view_common or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view_common, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaqMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
