/*
 * Lays out the CVV dialog and builds a CVVInputView over its root view in init. The update method
 * copies the arguments onto the screen and into the input's CoreEvent extras under
 * PROCEEDS_TO_PLACE_ORDER and TYPE.
 */
package com.prisarel.appui.payment.cards;

import android.text.InputType;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;

public class CVVDialogView extends BaseView {
  public static final String PROCEEDS_TO_PLACE_ORDER = "PROCEEDS_TO_PLACE_ORDER";
  public static final String SECONDARY_ACTION_EVENT = "SECONDARY_ACTION_EVENT";
  @BindView(R2.id.card_number) AppCompatTextView cardNumber;
  @BindView(R2.id.txt_title) AppCompatTextView titleView;

  /**
   * Created in init rather than bound from the layout, so it stays null until init has run.
   */
  CVVInputView searchView;

  public CVVInputView getSearchView() {
    return searchView;
  }

  @Override protected int getLayout() {
    return R.layout.payment_cvv_dialog_layout;
  }

  @Override protected void init() {
    super.init();
    searchView = new CVVInputView(view);
    // A masked number input gives a numeric keypad for entering digits only.
    searchView.getSearchField().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
  }

  /**
   * Applies the card number, the flag, the request type, the title and the hint. maxDigits, the
   * secondary action text and the empty-error text from the arguments are not read here.
   */
  public void update(CVVDialogArguments parcelable) {
    cardNumber.setText(parcelable.getCardNumber());
    searchView.getCoreEvent().getmExtra().putBoolean(PROCEEDS_TO_PLACE_ORDER, parcelable.isProccedToPlaceOrder());
    searchView.getCoreEvent().getmExtra().putInt("TYPE", parcelable.getRequestType());
    searchView.requestFocus();
    titleView.setText(parcelable.getTitle());
    searchView.setHint(parcelable.getHint());
  }
}
