/*
 * Binds a QuantityViewHolder to its layout: the constructor finds the required text_size view,
 * stores it as the holder's sizeTile Button and routes debounced clicks to the holder's onClick.
 * unbind undoes both, and the view reference is kept only so the listener can be removed then.
 */
package com.prisarel.appui.product.pdp.sku.quantity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class QuantityAdapter$QuantityViewHolder_ViewBinding implements Unbinder {
  private QuantityAdapter.QuantityViewHolder target;

  private View sizeTileView;

  public QuantityAdapter$QuantityViewHolder_ViewBinding(final QuantityAdapter.QuantityViewHolder target, View source) {
    this.target = target;

    View view;
    target.sizeTile = Utils.castView(view = Utils.findRequiredView(source, R.id.text_size, "field 'sizeTile' and method 'onClick'"), R.id.text_size, "field 'sizeTile'", Button.class);
    sizeTileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuantityAdapter.QuantityViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeTile = null;

    sizeTileView.setOnClickListener(null);
    sizeTileView = null;
  }
}
