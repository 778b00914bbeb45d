/*
 * Connects a ViewHolderWithImage to its item view. The checked header, image and title views are
 * required and cast to their declared types. A debounced listener that calls onBankClick goes on
 * the separate option-selection container, so a tap anywhere on that container, not just on the
 * header, selects the row. unbind nulls the three fields and detaches the listener, and it throws
 * if called a second time.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.netbanking;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomCheckedTextView;

public final class NetBankingAdapter$ViewHolderWithImage_ViewBinding implements Unbinder {
  private NetBankingAdapter.ViewHolderWithImage target;

  private View optionSelectionClickView;

  public NetBankingAdapter$ViewHolderWithImage_ViewBinding(
      final NetBankingAdapter.ViewHolderWithImage target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomCheckedTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_common, "field 'imageView'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    // Each required lookup throws if its id is missing, so the inflated layout must contain all
    // four views.
    view = Utils.findRequiredView(source, R.id.cl_payment_option_selection, "method 'onBankClick'");
    optionSelectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick();
      }
    });
  }

  @Override
  public void unbind() {
    NetBankingAdapter.ViewHolderWithImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.imageView = null;
    target.title = null;

    optionSelectionClickView.setOnClickListener(null);
    optionSelectionClickView = null;
  }
}
