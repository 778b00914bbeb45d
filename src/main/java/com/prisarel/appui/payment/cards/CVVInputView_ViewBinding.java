/*
 * Extends the SearchableView bindings with CVVInputView's error label. The parent constructor
 * binds the inherited views first. Unbind clears cvvError and then delegates to the parent's
 * unbind.
 */
package com.prisarel.appui.payment.cards;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.SearchableView_ViewBinding;

public class CVVInputView_ViewBinding extends SearchableView_ViewBinding {
  private CVVInputView target;

  @UiThread
  public CVVInputView_ViewBinding(CVVInputView target, View source) {
    super(target, source);

    this.target = target;

    target.cvvError = Utils.findRequiredViewAsType(source, R.id.cvv_error, "field 'cvvError'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CVVInputView target = this.target;
    // A repeated call throws here, before super.unbind can run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvvError = null;

    super.unbind();
  }
}
