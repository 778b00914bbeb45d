/*
 * Adds an error label to a SearchableView used for code entry. An empty field blocks the search
 * and shows emptyMessage, typing any character clears the error, and showError sets any message.
 */
package com.prisarel.appui.payment.cards;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.SearchableView;

public class CVVInputView extends SearchableView {
  @BindView(R2.id.cvv_error) AppCompatTextView cvvError;

  public CVVInputView(View view) {
    super(view);
  }

  @Override protected boolean dispatchSearch() {
    // Non-empty input goes to the parent's dispatch. Empty input only sets the error label and
    // returns true, so the parent's dispatch is not called.
    if (getSearchField().length() > 0) {
      return super.dispatchSearch();
    }
    else {
      if (getSearchField().length() == 0)
        cvvError.setText(emptyMessage);
      else
        cvvError.setText(String.format(getResources().getString(R.string.digits_max_msg), maxCharacter));
      return true;
    }
  }

  @Override protected void onTextChanged() {
    super.onTextChanged();
    if (getSearchField().length() > 0)
      cvvError.setText("");
  }

   public String emptyMessage;

  public void setHint(String hint){
    getSearchField().setHint(hint);
  }

  @Override protected void init() {
    super.init();
    // The done button starts unselected, and the hint starts as a resource string until setHint
    // replaces it.
    getDoneButton().setSelected(false);
    getSearchField().setHint(getResources().getString(R.string.please_enter_here));
  }

  public void showError(String string) {
    cvvError.setText(string);
  }
}
