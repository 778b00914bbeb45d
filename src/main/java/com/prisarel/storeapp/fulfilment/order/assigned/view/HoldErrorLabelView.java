/*
 * Shows a hold-failure message in a caller-supplied view, using the same text_dad_date TextView as
 * the dispatch-after label and filling it from the transform's dispatch-after date string.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.view;

import android.view.View;
import android.widget.TextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.DispatchAfterDateLabelTransform;

public class HoldErrorLabelView extends BaseView {
    TextView dadLabelText;
    View.OnClickListener clickListener;

    public HoldErrorLabelView(View view, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        initialize(view);
        init();
    }

    private void initialize(View view) {
        this.view = view;
        dadLabelText = view.findViewById(R.id.text_dad_date);
    }

    public HoldErrorLabelView(View view) {
        initialize(view);
        init();
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * The text comes from getDispatchAfterDate of the given transform, and a missing label view
     * skips the update.
     */
    public void update(DispatchAfterDateLabelTransform holdFailMessage) {
        if (dadLabelText != null)
            dadLabelText.setText(holdFailMessage.getDispatchAfterDate());
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
