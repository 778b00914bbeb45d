/*
 * Assigns the sub-item row's header text view and its nested description list from the inflated
 * row. unbind clears both fields.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class ProductInfoSubItemAdapter$SubItemViewHolder_ViewBinding implements Unbinder {
  private ProductInfoSubItemAdapter.SubItemViewHolder target;

  public ProductInfoSubItemAdapter$SubItemViewHolder_ViewBinding(
      ProductInfoSubItemAdapter.SubItemViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
    // The description list must be a RecyclerView, or the lookup throws with a message naming the
    // field.
    target.description = Utils.findRequiredViewAsType(source, R.id.list_description, "field 'description'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductInfoSubItemAdapter.SubItemViewHolder target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.description = null;
  }
}
