/*
 * Binds the text_size view as the holder's sizeTile Button and sends debounced clicks to onClick.
 * unbind releases the field and the listener, and can only be called once.
 */
package com.prisarel.appui.product.pdp.sku;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class SkuAdapter$SkuViewHolder_ViewBinding implements Unbinder {
  private SkuAdapter.SkuViewHolder target;

  private View view;

  public SkuAdapter$SkuViewHolder_ViewBinding(final SkuAdapter.SkuViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_size, "field 'sizeTile' and method 'onClick'");
    // castView throws if the view found under text_size is not a Button.
    target.sizeTile = Utils.castView(view, R.id.text_size, "field 'sizeTile'", Button.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SkuAdapter.SkuViewHolder target = this.target;
    // Guards against a repeated unbind: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeTile = null;
    this.view.setOnClickListener(null);
    this.view = null;
  }
}
