/*
 * Binds the item view's offer text and optional more-colors text after the base binding, wires the
 * offer click through a debouncing listener, and releases all of it in unbind.
 */
package com.prisarel.appui.product.plp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.view.BaseProductView_ViewBinding;

public class PlpItemAbstractView_ViewBinding extends BaseProductView_ViewBinding {
  private PlpItemAbstractView target;

  private View offerCountView;

  public PlpItemAbstractView_ViewBinding(PlpItemAbstractView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the offer view is absent, so every layout must contain
    // text_offer_count. findOptionalViewAsType leaves moreColors null when that view is missing.
    view = Utils.findRequiredView(source, R.id.text_offer_count, "method 'onOfferClick'");
    target.offerText = Utils.castView(view, R.id.text_offer_count, "field 'offerText'", TextView.class);
    offerCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfferClick();
      }
    });
    target.moreColors = Utils.findOptionalViewAsType(source, R.id.text_more_colors, "field 'moreColors'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so its views can still be
    // released. The base bindings are unbound last.
    PlpItemAbstractView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerText = null;
    target.moreColors = null;

    offerCountView.setOnClickListener(null);
    offerCountView = null;

    super.unbind();
  }
}
