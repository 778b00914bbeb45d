/*
 * Looks up the card row's child views inside the given source view and assigns them to
 * DebitCardView's package-visible fields. Unbind clears those fields again and may run only once.
 */
package com.prisarel.appui.payment.cards;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class DebitCardView_ViewBinding implements Unbinder {
  private DebitCardView target;

  public DebitCardView_ViewBinding(DebitCardView target, View source) {
    this.target = target;

    // A required lookup throws at bind time, naming the field, when the view is missing or has the
    // wrong type; the selection indicator uses the optional lookup and stays null when absent.
    target.cardHolderName = Utils.findRequiredViewAsType(source, R.id.card_holder_name, "field 'cardHolderName'", AppCompatTextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", AppCompatTextView.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.icon, "field 'cardImage'", AppCompatImageView.class);
    target.validThru = Utils.findRequiredViewAsType(source, R.id.valid_thru, "field 'validThru'", AppCompatTextView.class);
    target.selection = Utils.findOptionalViewAsType(source, R.id.selection_indicator, "field 'selection'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    DebitCardView target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind is detected and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolderName = null;
    target.cardNumber = null;
    target.cardImage = null;
    target.validThru = null;
    target.selection = null;
  }
}
