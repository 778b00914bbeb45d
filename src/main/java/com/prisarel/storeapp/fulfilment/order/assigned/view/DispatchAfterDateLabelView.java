/*
 * Binds a dispatch-after date label inside a row view supplied by the caller: the constructors
 * look up the date TextView in that view and run the base init, and update copies the transform's
 * dispatch-after date into it.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.view;

import android.view.View;
import android.widget.TextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.DispatchAfterDateLabelTransform;

public class DispatchAfterDateLabelView extends BaseView {
    TextView dadLabelText;
    View.OnClickListener clickListener;

    public DispatchAfterDateLabelView(View view, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        initialize(view);
        init();
    }

    private void initialize(View view) {
        this.view = view;
        dadLabelText = (TextView) view.findViewById(R.id.text_dad_date);
    }

    public DispatchAfterDateLabelView(View view) {
        initialize(view);
        init();
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * Does nothing when the view lacks text_dad_date, since the lookup then left the field null.
     */
    public void update(DispatchAfterDateLabelTransform dispatchAfterDateLabelTransform) {
        if (dadLabelText != null)
            dadLabelText.setText(dispatchAfterDateLabelTransform.getDispatchAfterDate());
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
