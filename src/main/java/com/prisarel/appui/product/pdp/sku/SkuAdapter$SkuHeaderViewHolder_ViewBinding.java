/*
 * Binds the fitGuideCta view of the SKU header holder and sends debounced clicks on it to
 * onFitGuideClick. unbind undoes this only once, clearing this level's field and listener before
 * the parent binding clears its own.
 */
package com.prisarel.appui.product.pdp.sku;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.product.TitleAdapter$OfferHeaderViewHolder_ViewBinding;

public final class SkuAdapter$SkuHeaderViewHolder_ViewBinding extends TitleAdapter$OfferHeaderViewHolder_ViewBinding {
  private SkuAdapter.SkuHeaderViewHolder target;

  private View view;

  public SkuAdapter$SkuHeaderViewHolder_ViewBinding(final SkuAdapter.SkuHeaderViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no fit_guide_cta view, with a message naming the
    // field and method.
    target.fitGuideCta = Utils.findRequiredView(source, R.id.fit_guide_cta, "field 'fitGuideCta' and method 'onFitGuideClick'");
    view = target.fitGuideCta;
    // Kept so that unbind can detach the listener even after the target field has been set to
    // null.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFitGuideClick();
      }
    });
  }

  @Override
  public void unbind() {
    SkuAdapter.SkuHeaderViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fitGuideCta = null;
    this.view.setOnClickListener(null);
    this.view = null;

    // The parent unbind runs last, after this level has released its own view.
    super.unbind();
  }
}
