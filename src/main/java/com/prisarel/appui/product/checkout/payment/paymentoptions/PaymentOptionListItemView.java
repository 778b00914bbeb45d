/*
 * Wraps a payment list row that shows an icon, a header title and an optional value. The
 * constructor uses placeHolder right after super(itemView), so the base class must have filled the
 * @BindView fields by then. The icon is fixed at construction, while setTitle and setValue are
 * called on each holder update.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;

public class PaymentOptionListItemView extends BaseView {

    @BindView(R2.id.icon_placeholder)
    AppCompatImageView placeHolder;
    @BindView(R2.id.header)
    AppCompatTextView header;
    /**
     * Optional in the binding, so it is null when a row's layout has no item_value; in this code
     * only AmoutItemViewHolder calls setValue.
     */
    @BindView(R2.id.item_value)
    AppCompatTextView value;

    public AppCompatTextView getHeader() {
        return header;
    }

    public PaymentOptionListItemView(View itemView, int drawableRes) {
        super(itemView);
        // drawableRes comes from the holder, such as ic_payment for headers or ic_bill for amount
        // rows.
        placeHolder.setImageResource(drawableRes);
    }

    public void setTitle(String title) {
        header.setText(title);
    }

    public void setValue(String value) {
       this.value.setText(value);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
