/*
 * Binds BottomSheetInputView's five fields to its layout and routes camera-button clicks to
 * onCameraClick. Every lookup is required, so a layout missing any id makes the constructor throw.
 * Only the camera view is kept, since it is the only one with a listener that unbind must remove.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class BottomSheetInputView_ViewBinding implements Unbinder {
  private BottomSheetInputView target;

  private View cameraScanView;

  @UiThread
  public BottomSheetInputView_ViewBinding(final BottomSheetInputView target, View source) {
    this.target = target;

    View view;
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.size_select_error_message, "field 'errorMessage'", AppCompatTextView.class);
    target.commentsEditTextLayout = Utils.findRequiredViewAsType(source, R.id.comments_text, "field 'commentsEditTextLayout'", AppCompatEditText.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.text_input_title, "field 'inputTitle'", AppCompatTextView.class);
    target.textInputExtra = Utils.findRequiredViewAsType(source, R.id.text_input_extra, "field 'textInputExtra'", TextView.class);
    // One lookup serves both the camera_scan field and the click handler.
    view = Utils.findRequiredView(source, R.id.camera_scan, "field 'camera_scan' and method 'onCameraClick'");
    target.camera_scan = Utils.castView(view, R.id.camera_scan, "field 'camera_scan'", AppCompatImageView.class);
    cameraScanView = view;
    // ButterKnife's debouncing listener, which ignores rapid repeat taps, so a double tap
    // dispatches one camera event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetInputView target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessage = null;
    target.commentsEditTextLayout = null;
    target.inputTitle = null;
    target.textInputExtra = null;
    target.camera_scan = null;

    // Detaching the listener stops the button from holding the view through the anonymous class.
    cameraScanView.setOnClickListener(null);
    cameraScanView = null;
  }
}
