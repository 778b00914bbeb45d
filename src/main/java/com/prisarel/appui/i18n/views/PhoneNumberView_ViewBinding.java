/*
 * Attaches the PhoneNumberView's five views to their ids in a source view and routes clicks on the
 * country code and dropdown views to onCountryCodeClick. unbind clears the fields and detaches
 * those click listeners.
 */
package com.prisarel.appui.i18n.views;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class PhoneNumberView_ViewBinding implements Unbinder {
  private PhoneNumberView target;

  private View textCountryCodeView;

  private View iconDropDownView;

  @UiThread
  public PhoneNumberView_ViewBinding(PhoneNumberView target, View source) {
    this.target = target;

    target.placeHolderText = Utils.findRequiredViewAsType(source, R.id.text_place_holder, "field 'placeHolderText'", CheckedTextView.class);
    View view;
    // The code view is looked up once and used both as the field and as the click source; the
    // description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.text_country_code, "field 'textCountryCode' and method 'onCountryCodeClick'");
    target.textCountryCode = Utils.castView(view, R.id.text_country_code, "field 'textCountryCode'", TextView.class);
    // The raw view is kept so unbind can remove the listener set on it.
    textCountryCodeView = view;
    // The debouncing listener filters rapid repeat clicks before calling onCountryCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_dropdown, "field 'iconDropDown' and method 'onCountryCodeClick'");
    target.iconDropDown = Utils.castView(view, R.id.icon_dropdown, "field 'iconDropDown'", TextView.class);
    iconDropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeClick();
      }
    });
    target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberView target = this.target;
    // A second unbind throws, since the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolderText = null;
    target.textCountryCode = null;
    target.iconDropDown = null;
    target.textError = null;
    target.inputPhone = null;

    // Clearing the listeners drops their references to the target, and the saved views are then
    // released.
    textCountryCodeView.setOnClickListener(null);
    textCountryCodeView = null;
    iconDropDownView.setOnClickListener(null);
    iconDropDownView = null;
  }
}
