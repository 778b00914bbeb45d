/*
 * Wires ForceUpdateView to its layout. The constructor looks up the required illustration image
 * and update button in the source view, stores the image in the target, and routes debounced
 * button clicks to target.onClick. unbind reverses this.
 */
package com.prisarel.appui.forceupdate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ForceUpdateView_ViewBinding implements Unbinder {
  private ForceUpdateView target;

  private View updateButtonView;

  public ForceUpdateView_ViewBinding(ForceUpdateView target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.illustration_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_button, "method 'onClick'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateView target = this.target;
    // A second unbind call finds the target already nulled and throws, so unbind may be called
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
