/*
 * Binds the OTP view's fields to layout views and forwards taps on cta_done to onClick. It builds
 * on the parent binding, and unbind releases everything it set.
 */
package com.prisarel.appui.otp;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.payment.cards.CVVDialogView_ViewBinding;

public class OtpDialogView_ViewBinding extends CVVDialogView_ViewBinding {
  private OtpDialogView target;

  private View secondaryCtaView;

  public OtpDialogView_ViewBinding(OtpDialogView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is missing, and the quoted description names the field
    // in that error.
    target.progressView = Utils.findRequiredView(source, R.id.container_progress_view, "field 'progressView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    // One view serves as both field and click target, so it is kept to detach its listener on
    // unbind.
    view = Utils.findRequiredView(source, R.id.cta_done, "field 'secondaryCta' and method 'onClick'");
    target.secondaryCta = Utils.castView(view, R.id.cta_done, "field 'secondaryCta'", AppCompatTextView.class);
    secondaryCtaView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OtpDialogView target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.progressBar = null;
    target.secondaryCta = null;

    secondaryCtaView.setOnClickListener(null);
    secondaryCtaView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
