/*
 * Empty-state view for product screens that inflates product_empty_layout and shows an error
 * message. Taps become app-wide events: the scan button dispatches "CLOSE_EVENT" and tapping the
 * error text dispatches "SCAN_ANOTHER_PRODUCT", both with a null payload.
 */
package com.prisarel.appui.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class EmptyView extends com.prisarel.appui.nnnowviews.EmptyView {
    @BindView(R2.id.text_error)
    TextView errorText;

    @OnClick(R2.id.button_scan_cta)
    @Optional
    void onClick() {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @OnClick(R2.id.text_error)
    void onScanClick() {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("SCAN_ANOTHER_PRODUCT", null));
    }

    @BindView(R2.id.button_scan_cta)
    View cta;

    public EmptyView(View convertView) {
        super(convertView);
    }

    @Override
    protected int getLayout() {
        return R.layout.product_empty_layout;
    }

    /**
     * GONE removes the scan button from layout, so it takes no space.
     */
    public void hideCta() {
        cta.setVisibility(View.GONE);
    }

    @Override
    public void setErrorText(String text) {
        errorText.setText(text);
    }
}
