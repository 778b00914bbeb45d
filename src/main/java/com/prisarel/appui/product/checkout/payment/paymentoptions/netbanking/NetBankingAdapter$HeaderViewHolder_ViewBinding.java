/*
 * Connects a HeaderViewHolder to its item view. The header text view is required and assigned to
 * the holder. A close button, if the layout has one, gets a debounced click listener that calls
 * onClick. unbind clears the header field and removes the listener only when a close button was
 * found. Calling unbind twice throws IllegalStateException.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.netbanking;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class NetBankingAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private NetBankingAdapter.HeaderViewHolder target;

  private View closeButtonClickView;

  public NetBankingAdapter$HeaderViewHolder_ViewBinding(final NetBankingAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
    // Looked up without a requirement, so layouts lacking a close button bind normally and
    // closeButtonClickView stays null.
    view = source.findViewById(R.id.close_button);
    if (view != null) {
      closeButtonClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    NetBankingAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    // This guard matches the optional lookup; without it, unbind would throw NullPointerException
    // on layouts with no close button.
    if (closeButtonClickView != null) {
      closeButtonClickView.setOnClickListener(null);
      closeButtonClickView = null;
    }
  }
}
