/*
 * Wires the header and CTA views shared by every payment-option holder. It finds them in the
 * holder's item view, stores them in the holder's fields, and routes a click on either one to the
 * holder's onItemClick. The header is required and the CTA is optional. unbind reverses both steps
 * and removes the listeners, so the views stop calling back into the holder.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder target;

  /**
   * Kept so that unbind can remove the click listener set on the header.
   */
  private View paymentOptionView;

  /**
   * Set only when main_cta existed at bind time, so it stays null otherwise.
   */
  private View ctaView;

  public PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding(PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if payment_option_header is missing, so no payment-option layout can leave it out.
    view = Utils.findRequiredView(source, R.id.payment_option_header, "field 'paymentOption'");
    target.paymentOption = Utils.castView(view, R.id.payment_option_header, "field 'paymentOption'", AppCompatCheckedTextView.class);
    paymentOptionView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap sends a single click event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // Uses a plain lookup rather than a required one, matching @Optional on onItemClick. A layout
    // without main_cta leaves ctaLabel null and sets no CTA listener.
    view = source.findViewById(R.id.main_cta);
    target.ctaLabel = Utils.castView(view, R.id.main_cta, "field 'ctaLabel'", AppCompatTextView.class);
    if (view != null) {
      ctaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentOption = null;
    target.ctaLabel = null;

    paymentOptionView.setOnClickListener(null);
    paymentOptionView = null;
    // Null-checked because ctaView is assigned only when main_cta was found.
    if (ctaView != null) {
      ctaView.setOnClickListener(null);
      ctaView = null;
    }
  }
}
