/*
 * Connects the dialog's close button to onCloseClick through ButterKnife and undoes it on unbind,
 * after which the parent binding releases its own views. The button is required: a layout without
 * menu_close_button makes the constructor throw.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class DeliveryChargeDialogView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private DeliveryChargeDialogView target;

  private View menuCloseButton;

  public DeliveryChargeDialogView_ViewBinding(final DeliveryChargeDialogView target, View view) {
    super(target, view);
    this.target = target;

    View view2;
    view2 = Utils.findRequiredView(view, R.id.menu_close_button, "method 'onCloseClick'");
    menuCloseButton = view2;
    // The debouncing listener drops rapid repeat clicks, so one press does not send several
    // dismiss events.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    menuCloseButton.setOnClickListener(null);
    menuCloseButton = null;

    super.unbind();
  }
}
