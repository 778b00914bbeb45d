/*
 * Fills ListDialogView's promotionsList field from the inflated layout and clears it again on
 * unbind.
 */
package com.prisarel.appui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ListDialogView_ViewBinding implements Unbinder {
  private ListDialogView target;

  @UiThread
  public ListDialogView_ViewBinding(ListDialogView target, View source) {
    this.target = target;

    // Throws if the view with that id is missing or is not a RecyclerView.
    target.promotionsList = Utils.findRequiredViewAsType(source, R.id.promotions_list, "field 'promotionsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialogView target = this.target;
    // A second unbind fails, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionsList = null;
  }
}
