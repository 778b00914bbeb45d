/*
 * Butter Knife binding that fills NetBankingDialogView's recyclerView from the inflated layout and
 * clears it again. The constructor fails if R.id.recycler_view is missing or is not a
 * RecyclerView. unbind may run only once, because a second call finds no target and throws.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.netbanking;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class NetBankingDialogView_ViewBinding implements Unbinder {
  private NetBankingDialogView target;

  @UiThread
  public NetBankingDialogView_ViewBinding(NetBankingDialogView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NetBankingDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
