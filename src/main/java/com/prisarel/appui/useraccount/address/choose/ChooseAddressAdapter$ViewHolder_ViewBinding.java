/*
 * Wires the ten view fields of a ChooseAddressAdapter.ViewHolder to views found by id under a
 * row's root view, and clears them again on unbind. ButterKnife.bind finds this class by the
 * target's binary class name plus "_ViewBinding", which is why the name contains the "$" of the
 * nested class.
 */
package com.prisarel.appui.useraccount.address.choose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ChooseAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which marks the binding as cleared.
   */
  private ChooseAddressAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing under source or the view is of another type. The
   * quoted field name only labels that error, so an incomplete row layout fails here at bind time
   * instead of later with a null field.
   */
  public ChooseAddressAdapter$ViewHolder_ViewBinding(ChooseAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name'", AppCompatTextView.class);
    target.defaultText = Utils.findRequiredViewAsType(source, R.id.default_text, "field 'defaultText'", AppCompatTextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.address_description, "field 'descriptionText'", AppCompatTextView.class);
    target.overflow = Utils.findRequiredViewAsType(source, R.id.overflow, "field 'overflow'", AppCompatImageView.class);
    target.chooseAddressButton = Utils.findRequiredViewAsType(source, R.id.choose_address_button, "field 'chooseAddressButton'", AppCompatRadioButton.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", AppCompatImageView.class);
    target.eligibilityText = Utils.findRequiredViewAsType(source, R.id.address_eligibility, "field 'eligibilityText'", AppCompatTextView.class);
    target.disableFrame = Utils.findRequiredViewAsType(source, R.id.disable_frame, "field 'disableFrame'", FrameLayout.class);
    target.disableExtraSpace = Utils.findRequiredViewAsType(source, R.id.disable_space, "field 'disableExtraSpace'", Space.class);
    target.preciseLocation = Utils.findRequiredViewAsType(source, R.id.precise_location, "field 'preciseLocation'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing the views. A second unbind
    // then sees null and throws IllegalStateException instead of clearing twice.
    ChooseAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.defaultText = null;
    target.descriptionText = null;
    target.overflow = null;
    target.chooseAddressButton = null;
    target.options = null;
    target.eligibilityText = null;
    target.disableFrame = null;
    target.disableExtraSpace = null;
    target.preciseLocation = null;
  }
}
