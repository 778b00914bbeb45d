/*
 * Fills the ordered-on and waiting-for labels of a caller-supplied row view: the constructors find
 * both TextViews once, and each update call writes the two strings from an
 * OrderedOnWaitingForLabelTransform.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.view;

import android.view.View;
import android.widget.TextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderedOnWaitingForLabelTransform;

public class OrderedOnWaitingForLabelView extends BaseView {
    TextView orderedOn;
    TextView waitingFor;

    View.OnClickListener clickListener;

    public OrderedOnWaitingForLabelView(View view, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        initialize(view);
        init();
    }

    /**
     * Runs before init in both constructors, so view and both label fields are set by the time
     * init or update runs.
     */
    private void initialize(View view) {
        this.view = view;
        orderedOn = (TextView) view.findViewById(R.id.tv_ordered_on);
        waitingFor = (TextView) view.findViewById(R.id.tv_waiting_for);
    }

    public OrderedOnWaitingForLabelView(View view) {
        initialize(view);
        init();
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * Each label is guarded separately, so a layout holding only one of them still gets that one
     * updated.
     */
    public void update(OrderedOnWaitingForLabelTransform dispatchAfterDateLabelTransform) {
        if (orderedOn != null)
            orderedOn.setText(dispatchAfterDateLabelTransform.getOrderedOn());
        if (waitingFor != null)
            waitingFor.setText(dispatchAfterDateLabelTransform.getWaitingFor());
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
