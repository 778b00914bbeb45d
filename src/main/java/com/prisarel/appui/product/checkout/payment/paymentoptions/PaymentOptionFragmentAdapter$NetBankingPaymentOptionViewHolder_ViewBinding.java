/*
 * Binds the net-banking holder's bank_name text view on top of the base holder's header and CTA
 * bindings (the superclass constructor runs first), and on unbind clears bankName before
 * delegating to the base unbind.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class PaymentOptionFragmentAdapter$NetBankingPaymentOptionViewHolder_ViewBinding extends PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding {
  private PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder target;

  public PaymentOptionFragmentAdapter$NetBankingPaymentOptionViewHolder_ViewBinding(PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if bank_name is missing or is not an AppCompatTextView, so every layout given to a
    // net-banking holder must contain it.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder target = this.target;
    // A second unbind fails here, before super.unbind() is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;

    super.unbind();
  }
}
