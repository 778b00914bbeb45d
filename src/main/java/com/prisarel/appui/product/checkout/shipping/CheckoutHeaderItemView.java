/*
 * A header row view that puts a tag label and a header text into views bound by ButterKnife, and
 * keeps both enabled or disabled together.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;

public class CheckoutHeaderItemView extends BaseView {
    @BindView(R.id.tag)
    AppCompatButton tagText;
    @BindView(R.id.tag_text)
    AppCompatTextView headerText;

    /**
     * The views are bound in the super constructor, so they can be filled right after it returns.
     */
    public CheckoutHeaderItemView(View itemView, String tag, String tagText) {
        super(itemView);
        this.tagText.setText(tag);
        this.headerText.setText(tagText);
        this.tagText.setBackgroundResource(R.drawable.rounded_tag_drawable);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public void setEnabled(boolean enabled) {
        tagText.setEnabled(enabled);
        headerText.setEnabled(enabled);
    }

    public boolean isEnabled() {
        // The tag's state stands for the header, because setEnabled always changes both views
        // together.
        return tagText.isEnabled();
    }
}
