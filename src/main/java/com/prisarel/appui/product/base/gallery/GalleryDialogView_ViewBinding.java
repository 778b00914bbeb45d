/*
 * Binds GalleryDialogView's fields to views found in the inflated layout and wires the optional
 * close button to onCloseClick. unbind undoes the same bindings and may be called only once.
 */
package com.prisarel.appui.product.base.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.daldelia.arvind.mvp.view.pagerindicator.OverflowPagerIndicator;

public class GalleryDialogView_ViewBinding implements Unbinder {
  private GalleryDialogView target;

  private View closeButton;

  public GalleryDialogView_ViewBinding(GalleryDialogView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so the layout must
    // contain both the list and the indicator.
    target.productImages = Utils.findRequiredViewAsType(source, R.id.pager_product_images, "field 'productImages'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicatorView'", OverflowPagerIndicator.class);
    View view;
    view = source.findViewById(R.id.close_button);
    // The close button is looked up as optional, matching @Optional; a layout without it gets no
    // listener.
    if (view != null) {
      closeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    GalleryDialogView target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImages = null;
    target.indicatorView = null;

    if (closeButton != null) {
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
  }
}
