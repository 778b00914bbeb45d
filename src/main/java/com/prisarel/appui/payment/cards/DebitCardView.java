/*
 * Wraps an inflated card-row layout and writes text and an icon into its child views, which are
 * bound through ButterKnife annotations. The selection indicator is handed out directly, so
 * callers can check or toggle it themselves.
 */
package com.prisarel.appui.payment.cards;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;

public class DebitCardView extends BaseView {

    /**
     * The binding class looks this view up as optional, so it can be null when the layout has no
     * indicator; the other four views are required.
     */
    @BindView(R2.id.selection_indicator)
    CheckedTextView selection;
    @BindView(R2.id.card_holder_name)
    AppCompatTextView cardHolderName;
    @BindView(R2.id.card_number)
    AppCompatTextView cardNumber;
    @BindView(R2.id.icon)
    AppCompatImageView cardImage;
    @BindView(R2.id.valid_thru)
    AppCompatTextView validThru;

    public DebitCardView(View view) {
        super(view);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected int getLayout() {
        return R.layout.debit_card_view;
    }

    public CheckedTextView getSelection() {
        return selection;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName.setText(cardHolderName);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber.setText(cardNumber);
    }

    /**
     * Expects a drawable id, such as the value from CardTransform.getBankTypeResourceId.
     */
    public void setCardImage(int resId) {
        this.cardImage.setImageResource(resId);
    }

    public void setValidThru(String text) {
        this.validThru.setText(text);
    }
}
