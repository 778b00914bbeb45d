/*
 * Attaches a CountryCodeView's fields to the views inside a source view by id, and unbind later
 * clears those fields.
 */
package com.prisarel.appui.i18n.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class CountryCodeView_ViewBinding implements Unbinder {
  private CountryCodeView target;

  @UiThread
  public CountryCodeView_ViewBinding(CountryCodeView target, View source) {
    this.target = target;

    // A required lookup fails with the given field description if the id is missing or has another
    // type; the name view uses an optional lookup and is left null when absent.
    target.textCountryCode = Utils.findRequiredViewAsType(source, R.id.text_country_code, "field 'textCountryCode'", AppCompatTextView.class);
    target.textCountryName = Utils.findOptionalViewAsType(source, R.id.text_country_name, "field 'textCountryName'", AppCompatTextView.class);
    target.iconCountryFlag = Utils.findRequiredViewAsType(source, R.id.ic_country_flag, "field 'iconCountryFlag'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeView target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCountryCode = null;
    target.textCountryName = null;
    target.iconCountryFlag = null;
  }
}
