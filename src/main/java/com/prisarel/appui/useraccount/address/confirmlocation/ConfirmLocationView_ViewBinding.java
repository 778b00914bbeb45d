/*
 * Connects ConfirmLocationView's fields and click methods to views in the inflated layout, and
 * undoes that connection in unbind. The constructor looks up each required id, casting where a
 * field is typed, and wraps the back, change and confirm clicks in debouncing listeners. The three
 * clickable views are kept so unbind can detach their listeners; unbind then nulls the target's
 * fields and these references and may run only once.
 */
package com.prisarel.appui.useraccount.address.confirmlocation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ConfirmLocationView_ViewBinding implements Unbinder {
  private ConfirmLocationView target;

  private View viewBack;

  private View viewChange;

  private View viewConfirmLocation;

  public ConfirmLocationView_ViewBinding(final ConfirmLocationView target, View source) {
    this.target = target;

    View view;
    // The back button fills a field and also gets a click handler, so one lookup serves both; the
    // description names both in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "field 'back' and method 'onBackPress'");
    target.back = Utils.castView(view, R.id.tool_bar_back_button, "field 'back'", AppCompatImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", AppCompatTextView.class);
    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", AppCompatTextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'infoLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // The change and confirm buttons have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.cta_txt_change, "method 'onChange'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.cta_confirm_location, "method 'onConfirmLocation'");
    viewConfirmLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmLocation();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmLocationView target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.placeName = null;
    target.addressDetails = null;
    target.infoLayout = null;
    target.bottomLayout = null;

    // Removing the listeners drops their references to target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewConfirmLocation.setOnClickListener(null);
    viewConfirmLocation = null;
  }
}
