/*
 * Fills the item view's six view fields from the inflated product_info_item layout. Each lookup
 * fails with a message naming the field when an id is missing or has the wrong type. The close
 * button gets a debounced click listener that calls onCloseClick with the clicked view. unbind
 * nulls every field and detaches that listener.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ProductInfoItemView_ViewBinding implements Unbinder {
  private ProductInfoItemView target;

  /**
   * Held only so that unbind can remove the click listener from the close button.
   */
  private View menuCloseButtonView;

  public ProductInfoItemView_ViewBinding(final ProductInfoItemView target, View source) {
    this.target = target;

    View view;
    target.blendOverlay = Utils.findRequiredViewAsType(source, R.id.blend_overlay, "field 'blendOverlay'", LinearLayout.class);
    target.blendImage = Utils.findRequiredViewAsType(source, R.id.blend_image, "field 'blendImage'", AppCompatImageView.class);
    target.blendHolder = Utils.findRequiredViewAsType(source, R.id.blend_container, "field 'blendHolder'", AppCompatImageView.class);
    target.subList = Utils.findRequiredViewAsType(source, R.id.sub_info_list, "field 'subList'", RecyclerView.class);
    // One lookup serves both the closeButton field and the onCloseClick handler, which is why the
    // message names both.
    view = Utils.findRequiredView(source, R.id.menu_close_button, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = Utils.castView(view, R.id.menu_close_button, "field 'closeButton'", AppCompatImageView.class);
    menuCloseButtonView = view;
    // ButterKnife's debouncing listener suppresses repeated clicks in quick succession, so a burst
    // of taps dispatches a single dismiss event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductInfoItemView target = this.target;
    // Cleared first, so a repeated unbind hits the check above and throws instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blendOverlay = null;
    target.blendImage = null;
    target.blendHolder = null;
    target.subList = null;
    target.closeButton = null;
    target.header = null;

    menuCloseButtonView.setOnClickListener(null);
    menuCloseButtonView = null;
  }
}
