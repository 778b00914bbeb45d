/*
 * Looks up the required view_pager view in the inflated layout, checks that it is a
 * VerticalViewPager and assigns it to the dialog view. unbind clears the field again.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.daldelia.arvind.mvp.view.VerticalViewPager;

public class ProductInfoDialogView_ViewBinding implements Unbinder {
  private ProductInfoDialogView target;

  public ProductInfoDialogView_ViewBinding(ProductInfoDialogView target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    ProductInfoDialogView target = this.target;
    // A second unbind throws rather than clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
