/*
 * Binds PromoCodeView's list, or view and search container from the inflated layout, and sends
 * debounced close-button clicks to onCloseClick. unbind nulls those fields on the target and
 * removes the click listener. The target is cleared on the first unbind.
 */
package com.prisarel.appui.product.checkout.base.promotion;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class PromoCodeView_ViewBinding implements Unbinder {
  private PromoCodeView target;

  private View closeButtonView;

  public PromoCodeView_ViewBinding(final PromoCodeView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text only
    // labels the error.
    target.promoList = Utils.findRequiredViewAsType(source, R.id.promo_code_list, "field 'promoList'", RecyclerView.class);
    target.orView = Utils.findRequiredView(source, R.id.or, "field 'orView'");
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
    // The close button is kept in this class, not on the target, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.menu_close_button, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, matching onCloseClick's signature.
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromoCodeView target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields leaves any later use of them failing fast.
    target.promoList = null;
    target.orView = null;
    target.searchContainer = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
