/*
 * ButterKnife binding for ReturnOTPView. The constructor finds the toolbar, the info panel and the
 * info text by id and assigns them to the target's fields, and unbind clears those fields again.
 */
package com.prisarel.appui.returnotp;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class ReturnOTPView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private ReturnOTPView target;

  @UiThread
  public ReturnOTPView_ViewBinding(ReturnOTPView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, and names the field
    // in its message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", ConstraintLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReturnOTPView target = this.target;
    // A second unbind call fails immediately instead of clearing a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.infoView = null;
    target.info = null;

    super.unbind();
  }
}
