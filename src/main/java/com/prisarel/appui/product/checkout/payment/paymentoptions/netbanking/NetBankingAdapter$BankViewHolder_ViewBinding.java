/*
 * Connects a BankViewHolder to its item view. The constructor looks up the required header view,
 * stores it on the holder and gives it a debounced click listener that calls onBankClick. unbind
 * undoes both, and a second unbind call throws because target is already cleared.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.netbanking;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class NetBankingAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private NetBankingAdapter.BankViewHolder target;

  private View headerClickView;

  public NetBankingAdapter$BankViewHolder_ViewBinding(
      final NetBankingAdapter.BankViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onBankClick'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", AppCompatCheckedTextView.class);
    // Kept in a separate field because unbind nulls target.header before clearing the listener, so
    // it needs its own reference to the clicked view.
    headerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick();
      }
    });
  }

  @Override
  public void unbind() {
    NetBankingAdapter.BankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    headerClickView.setOnClickListener(null);
    headerClickView = null;
  }
}
