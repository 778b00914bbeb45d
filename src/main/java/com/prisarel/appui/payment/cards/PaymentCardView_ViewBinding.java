/*
 * Binds PaymentCardView's CVV field and click handlers on top of the parent binding, which runs
 * first and fills the shared card fields. Both click targets are looked up optionally, so a layout
 * lacking either one still binds. References to the views that were found are kept so that unbind
 * can detach their listeners.
 */
package com.prisarel.appui.payment.cards;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class PaymentCardView_ViewBinding extends DebitCardView_ViewBinding {
  private PaymentCardView target;

  private View cvvViewRef;
  private View cvvHolderViewRef;

  public PaymentCardView_ViewBinding(PaymentCardView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A plain findViewById: castView still checks the type, but a missing view is not an error
    // here.
    view = source.findViewById(R.id.cvv);
    target.cvv = Utils.castView(view, R.id.cvv, "field 'cvv'", AppCompatTextView.class);
    if (view != null) {
      cvvViewRef = view;
      // The debouncing listener drops rapid repeat taps; the CVV view and its holder both lead to
      // onCVVClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCVVClick();
        }
      });
    }
    view = source.findViewById(R.id.cvv_holder);
    if (view != null) {
      cvvHolderViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCVVClick();
        }
      });
    }
  }

  /**
   * Clears this class's own field and listeners first, then lets the parent clear the inherited
   * fields; a second call throws here before reaching the parent.
   */
  @Override
  public void unbind() {
    PaymentCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvv = null;

    if (cvvViewRef != null) {
      cvvViewRef.setOnClickListener(null);
      cvvViewRef = null;
    }
    if (cvvHolderViewRef != null) {
      cvvHolderViewRef.setOnClickListener(null);
      cvvHolderViewRef = null;
    }

    // Runs last so the parent's own target check and field clearing still happen after this class
    // is cleared.
    super.unbind();
  }
}
