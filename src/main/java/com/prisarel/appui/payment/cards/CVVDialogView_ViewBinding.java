/*
 * Binds CVVDialogView's card number and title text views from the source layout and nulls them on
 * unbind.
 */
package com.prisarel.appui.payment.cards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class CVVDialogView_ViewBinding implements Unbinder {
  private CVVDialogView target;

  /**
   * Must run on the UI thread, and before CVVDialogView.update, which writes to both views.
   */
  @UiThread
  public CVVDialogView_ViewBinding(CVVDialogView target, View source) {
    this.target = target;

    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number,
        "field 'cardNumber'", AppCompatTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.txt_title,
        "field 'titleView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CVVDialogView target = this.target;
    // The first unbind nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.titleView = null;
  }
}
