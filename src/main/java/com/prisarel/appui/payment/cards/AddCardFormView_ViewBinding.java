/*
 * Wires an AddCardFormView to its layout. The constructor looks up each required child view under
 * source, casts it to the expected widget type and stores it in the target's fields. It then
 * attaches listeners that forward input events to target methods. Text changes in the card number,
 * holder name and CVV inputs call the matching handler, and taps on the month and year inputs both
 * go to onDateClick. The views that have listeners are kept here with their watchers, so unbind
 * can detach exactly those listeners and clear the target's fields. Unbind may run only once per
 * binding.
 */
package com.prisarel.appui.payment.cards;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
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

public class AddCardFormView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value here is how unbind
   * detects a repeated call.
   */
  private AddCardFormView target;

  /**
   * Kept with its watcher because removeTextChangedListener needs the same TextWatcher instance
   * that was added; a freshly created watcher would not match.
   */
  private View viewCardNumber;

  private TextWatcher viewCardNumberTextWatcher;

  private View viewCardHolderName;

  private TextWatcher viewCardHolderNameTextWatcher;

  private View viewCardMonth;

  private View viewCardYear;

  private View viewCardCVV;

  private TextWatcher viewCardCVVTextWatcher;

  /**
   * Must run on the UI thread. The quoted strings passed to each lookup name the field, and the
   * method where there is one, for the lookup's error message when a view is missing or has the
   * wrong type.
   */
  @UiThread
  public AddCardFormView_ViewBinding(final AddCardFormView target, View source) {
    this.target = target;

    View view;
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon,
        "field 'cardIcon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.card_number_input,
        "field 'cardNumber' and method 'onCardNumberCahnged'");
    target.cardNumber = Utils.castView(view, R.id.card_number_input, "field 'cardNumber'", AppCompatEditText.class);
    viewCardNumber = view;
    // Only onTextChanged forwards to the target. A TextWatcher fires for every edit, including
    // text set by code, so the handler runs on each keystroke and on each programmatic change.
    viewCardNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCardNumberCahnged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCardNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.card_holder_name_input,
        "field 'cardHolderName' and method 'onCardNameChanged'");
    target.cardHolderName = Utils.castView(view, R.id.card_holder_name_input, "field 'cardHolderName'", AppCompatEditText.class);
    viewCardHolderName = view;
    viewCardHolderNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCardNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCardHolderNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.card_month_input,
        "field 'cardMonth' and method 'onDateClick'");
    target.cardMonth = Utils.castView(view, R.id.card_month_input, "field 'cardMonth'", AppCompatEditText.class);
    viewCardMonth = view;
    // DebouncingOnClickListener drops taps that come in quick succession. The clicked view is
    // passed through, so the shared onDateClick handler receives either the month input or the
    // year input.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_year_input,
        "field 'cardYear' and method 'onDateClick'");
    target.cardYear = Utils.castView(view, R.id.card_year_input, "field 'cardYear'", AppCompatEditText.class);
    viewCardYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_cvv_input,
        "field 'cardCVV' and method 'onCardNameCVVChanged'");
    target.cardCVV = Utils.castView(view, R.id.card_cvv_input, "field 'cardCVV'", AppCompatEditText.class);
    viewCardCVV = view;
    // Same pattern as the number and name watchers, but this one forwards to onCardNameCVVChanged.
    viewCardCVVTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCardNameCVVChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCardCVVTextWatcher);
    // The error labels and the checkbox get no listeners, so unbind only has to null their fields.
    target.cardNumberError = Utils.findRequiredViewAsType(source, R.id.card_number_error,
        "field 'cardNumberError'", AppCompatTextView.class);
    target.cardNameError = Utils.findRequiredViewAsType(source, R.id.card_name_error,
        "field 'cardNameError'", AppCompatTextView.class);
    target.expiryError = Utils.findRequiredViewAsType(source, R.id.exp_error,
        "field 'expiryError'", AppCompatTextView.class);
    target.cardCVVError = Utils.findRequiredViewAsType(source, R.id.cvv_error,
        "field 'cardCVVError'", AppCompatTextView.class);
    target.saveCartd = Utils.findRequiredViewAsType(source, R.id.save_card,
        "field 'saveCartd'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardFormView target = this.target;
    // A second unbind finds target already null and throws before it touches the already-cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardIcon = null;
    target.cardNumber = null;
    target.cardHolderName = null;
    target.cardMonth = null;
    target.cardYear = null;
    target.cardCVV = null;
    target.cardNumberError = null;
    target.cardNameError = null;
    target.expiryError = null;
    target.cardCVVError = null;
    target.saveCartd = null;

    ((TextView) viewCardNumber).removeTextChangedListener(viewCardNumberTextWatcher);
    // The watcher is nulled only after removeTextChangedListener has received it. Swapping these
    // steps would pass null and leave the old watcher attached.
    viewCardNumberTextWatcher = null;
    viewCardNumber = null;
    ((TextView) viewCardHolderName).removeTextChangedListener(viewCardHolderNameTextWatcher);
    viewCardHolderNameTextWatcher = null;
    viewCardHolderName = null;
    // Setting a null listener detaches the debouncing click listener, which holds a reference to
    // the target.
    viewCardMonth.setOnClickListener(null);
    viewCardMonth = null;
    viewCardYear.setOnClickListener(null);
    viewCardYear = null;
    ((TextView) viewCardCVV).removeTextChangedListener(viewCardCVVTextWatcher);
    viewCardCVVTextWatcher = null;
    viewCardCVV = null;
  }
}
