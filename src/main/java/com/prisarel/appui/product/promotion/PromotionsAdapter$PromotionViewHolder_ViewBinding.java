/*
 * Binds a PromotionViewHolder's fields to views in a row layout, wires its click handlers, and
 * undoes both in unbind. The text, terms link and divider are required lookups. Offer code, count
 * background and count are optional and may stay null. The other-eligible-products click is wired
 * only when that view exists. The clicked views are kept in fields so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.prisarel.appui.product.promotion;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class PromotionsAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
  private PromotionsAdapter.PromotionViewHolder target;

  private View tncView;

  private View otherEligibleProductsView;

  @UiThread
  public PromotionsAdapter$PromotionViewHolder_ViewBinding(
      final PromotionsAdapter.PromotionViewHolder target, View source) {
    this.target = target;

    target.offerText = Utils.findRequiredViewAsType(source,R.id.text_offer, "field 'offerText'", AppCompatTextView.class);
    target.offerCode = Utils.findOptionalViewAsType(source,R.id.text_offer_code, "field 'offerCode'", AppCompatTextView.class);
    target.offerHolder = Utils.findOptionalViewAsType(source,R.id.text_count_background, "field 'offerHolder'", AppCompatImageView.class);
    target.offerCount = Utils.findOptionalViewAsType(source,R.id.text_offer_count, "field 'offerCount'", AppCompatTextView.class);
    // A single lookup serves both the tnc field and its click handler. The description names both
    // for the error raised when the view is missing.
    View view = Utils.findRequiredView(source,R.id.text_tnc, "field 'tnc' and method 'onTnCClick'");
    target.tnc = Utils.castView(view,R.id.text_tnc, "field 'tnc'", AppCompatTextView.class);
    tncView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling
    // onTnCClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTnCClick();
      }
    });
    target.divider = Utils.findRequiredView(source,R.id.divider, "field 'divider'");
    // A plain findViewById is used because the layout may lack this view; a null result leaves
    // otherEligibleProductsView null and wires no listener.
    view = source.findViewById(R.id.text_other_eligible_products);
    if (view != null) {
      otherEligibleProductsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOtherEligibleProductClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PromotionsAdapter.PromotionViewHolder target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerText = null;
    target.offerCode = null;
    target.offerHolder = null;
    target.offerCount = null;
    target.tnc = null;
    target.divider = null;

    // tncView is set whenever the constructor finishes, since that view is a required lookup.
    tncView.setOnClickListener(null);
    tncView = null;
    if (otherEligibleProductsView != null) {
      otherEligibleProductsView.setOnClickListener(null);
      otherEligibleProductsView = null;
    }
  }
}
