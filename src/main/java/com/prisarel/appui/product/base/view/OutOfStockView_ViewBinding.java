/*
 * Binds OutOfStockView's tryOtherColor to a required AppCompatTextView under the source view and
 * clears it on unbind. unbind works once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.prisarel.appui.product.base.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class OutOfStockView_ViewBinding implements Unbinder {
  private OutOfStockView target;

  @UiThread
  public OutOfStockView_ViewBinding(OutOfStockView target, View source) {
    this.target = target;

    target.tryOtherColor = Utils.findRequiredViewAsType(source, R.id.try_other_color, "field 'tryOtherColor'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OutOfStockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryOtherColor = null;
  }
}
