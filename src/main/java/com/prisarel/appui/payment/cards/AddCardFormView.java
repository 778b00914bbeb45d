/*
 * Card entry form. It shows per-field error text, picks the card icon and required CVV length from
 * a card-type code, and fills expiry month and year from popup lists. The lists are limited by the
 * `year` and `month` fields, which must be set before the popups are used. `validate` runs every
 * field check so that all error labels are refreshed in one pass.
 */
package com.prisarel.appui.payment.cards;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.prisarel.appui.Constants;
import com.prisarel.appui.R;
import com.prisarel.appui.math.image.CrossMeasureResolver;
import com.prisarel.appui.mvp.view.BaseView;

public class AddCardFormView extends BaseView {
    String cardType;
    /**
     * cvvDigitCount starts at 3 and is changed only by updateCardType; month and year are set by
     * the dialog.
     */
    int cvvDigitCount = 3, month, year;

    @BindView(R.id.card_number_error)
    AppCompatTextView cardNumberError;

    @BindView(R.id.card_name_error)
    AppCompatTextView cardNameError;

    @BindView(R.id.exp_error)
    AppCompatTextView expiryError;

    @BindView(R.id.cvv_error)
    AppCompatTextView cardCVVError;

    @BindView(R.id.card_number_input)
    AppCompatEditText cardNumber;

    @BindView(R.id.card_holder_name_input)
    AppCompatEditText cardHolderName;

    @BindView(R.id.card_month_input)
    AppCompatEditText cardMonth;

    @BindView(R.id.card_year_input)
    AppCompatEditText cardYear;

    @BindView(R.id.card_cvv_input)
    AppCompatEditText cardCVV;

    @BindView(R.id.card_icon)
    AppCompatImageView cardIcon;

    @BindView(R.id.save_card)
    CheckBox saveCartd;

    @OnTextChanged(R.id.card_holder_name_input)
    void onCardNameChanged() {
        cardNameError.setText("");
    }

    @OnTextChanged(R.id.card_cvv_input)
    void onCardNameCVVChanged() {
        cardCVVError.setText("");
    }

    @OnTextChanged(R.id.card_number_input)
    protected void onCardNumberCahnged() {
        cardNumberError.setText("");
    }

    /**
     * AMEX requires four CVV digits and the other listed codes three. An empty, null or unknown
     * code clears the icon but keeps the previous CVV length.
     */
    public void updateCardType(String cardType) {
        this.cardType = cardType;
        int resource = -1;
        if (cardType != null && !cardType.isEmpty())
            switch (cardType) {
                case "AMEX":
                    resource = R.drawable.ic_amex;
                    cvvDigitCount = 4;
                    break;
                case "DINR":
                    resource = R.drawable.ic_diners;
                    cvvDigitCount = 3;
                    break;
                case "MAST":
                    resource = R.drawable.ic_mast;
                    cvvDigitCount = 3;
                    break;
                case "MAES":
                    resource = R.drawable.ic_mastero;
                    cvvDigitCount = 3;
                    break;
                case "VISA":
                    resource = R.drawable.ic_visa;
                    cvvDigitCount = 3;
                    break;
                case "RUPAY":
                    resource = R.drawable.ic_rupay;
                    cvvDigitCount = 3;
                    break;
            }
        if (resource > 0)
            cardIcon.setImageResource(resource);
        else
            cardIcon.setImageDrawable(null);
    }

    @OnClick({R.id.card_month_input, R.id.card_year_input})
    void onDateClick(View view) {
        // If a text field has focus, the keyboard is toggled first and the popup is shown 100 ms
        // later.
        if (cardNumber.hasFocus() || cardHolderName.hasFocus() || cardCVV.hasFocus()) {
            toggleKeyboard();
            this.view.postDelayed(() -> showDataPopup(view), 100);
        } else
            showDataPopup(view);
    }

    public AddCardFormView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.payment_add_card_form;
    }

    private void showDataPopup(View view) {
        Context context = this.view.getContext();
        ListPopupWindow popupWindow = new ListPopupWindow(context);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this.view.getContext(), R.layout.date_spinner_item);
        // The popup's anchor view decides whether months or years are listed.
        adapter.addAll(view.getId() == R.id.card_month_input ? getMonthsArray() : getYearsArray());
        popupWindow.setHeight(CrossMeasureResolver.getInstance().getWidthCrossMeasureFor(0.3f).y);
        popupWindow.setAnchorView(view);
        popupWindow.setModal(true);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            if (view.getId() == R.id.card_month_input)
                this.cardMonth.setText(adapter.getItem(position));
            else
                this.cardYear.setText(adapter.getItem(position));
            // The expiry error is cleared only once both parts are filled.
            if (cardMonth.length() > 0 && cardYear.length() > 0)
                expiryError.setText("");
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            toggleKeyboard();
        });
        popupWindow.show();
    }

    @Override
    protected void init() {
        super.init();
        cardNumber.addTextChangedListener(new CardNumberFormatter());
        cardCVV.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * Forty consecutive years starting at `year`, so a year Y gives Y through Y+39.
     */
    String[] getYearsArray() {
        String[] years = new String[40];
        int startYear = year;
        for (int i = 0; i < years.length; i++) {
            years[i] = startYear + "";
            startYear++;
        }
        return years;
    }

    /**
     * When the selected year is the current one, the list starts at the current month. For
     * example, month 3 lists Constants.months from index 2 to the end. Otherwise the full array is
     * returned.
     */
    String[] getMonthsArray() {
        if (cardYear.getText().toString().equals(year + "")) {
            int startMonth = month - 1;
            String[] months = new String[Constants.months.length - startMonth];
            for (int i = 0; i < months.length; i++) {
                months[i] = Constants.months[startMonth];
                startMonth++;
            }
            return months;
        }
        return Constants.months;
    }

    public boolean validate() {
        boolean valid = true;
        // Each check is called before valid is tested, so every validator runs and sets its error
        // text even after an earlier failure.
        valid = validateCardNumber() && valid;
        if (validateName() && valid)
            valid = true;
        else
            valid = false;
        if (validateCVV() && valid)
            valid = true;
        else
            valid = false;
        if (validateExpiry() && valid)
            valid = true;
        else
            valid = false;
        return valid;
    }

    boolean validateExpiry() {
        if (cardMonth.length() == 0 || cardYear.length() == 0) {
            expiryError.setText(getResources().getString(R.string.expiry_date));
            return false;
        } else {
            // Values normally come from the popup lists; non-numeric text would throw
            // NumberFormatException.
            int selectedMonth = Integer.valueOf(cardMonth.getText().toString());
            int selectedYear = Integer.valueOf(cardYear.getText().toString());
            // Only the current year compares months. For example, month 5 with selected month 4 in
            // the same year is rejected.
            if (selectedYear == year) {
                if (selectedMonth < month) {
                    expiryError.setText(getResources().getString(R.string.valid_date));
                    return false;
                }
            }
        }
        expiryError.setText("");
        return true;
    }

    boolean validateCardNumber() {
        String cardText = cardNumber.getText().toString().replace(" ", "");
        if (cardText.length() == 0) {
            cardNumberError.setText(getResources().getString(R.string.card_num_enter));
            return false;
        }
        // Only a minimum of 13 digits after removing spaces is enforced; there is no upper limit
        // or checksum here.
        if (cardText.length() < 13) {
            cardNumberError.setText(getResources().getString(R.string.thirteen_digits));
            return false;
        }
        cardNumberError.setText("");
        return true;
    }

    boolean validateName() {
        if (cardHolderName.length() == 0) {
            cardNameError.setText(getResources().getString(R.string.enter_valid_card_name));
            return false;
        }
        cardNameError.setText("");
        return true;
    }

    boolean validateCVV() {
        // The length must match exactly, for example four digits after an AMEX type has been set.
        if (cardCVV.length() != cvvDigitCount) {
            cardCVVError.setText(getResources().getString(R.string.txt_invalid_cvv));
            return false;
        }
        cardCVVError.setText("");
        return true;
    }
}
