/*
 * Builds the consignment details layout on top of the base view and wires its package and
 * view-hold-label buttons. Each button dispatches its event through the CoreLib dispatcher, and
 * ConsignmentDetailsFragment handles those events while resumed. The buttons become visible only
 * through the show methods.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.view.View;
import android.widget.Button;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ConsignmentDetailsFragmentView extends AbstractConsignmentDetailsFragmentView{
    Button packageCta,viewHoldLabelCta;
    public static final String PACKAGE_EVENT = "PACKAGE_EVENT";
    public static final String VIEW_HOLD_LABEL_EVENT = "VIEW_HOLD_LABEL_EVENT";

    @Override
    protected int getLayout() {
        return R.layout.consignment_details_fragment_layout;
    }

    @Override
    protected void init(){
       // super.init runs first so the view exists before the buttons are looked up.
       super.init();
       packageCta = view.findViewById(R.id.cta_package);
       viewHoldLabelCta = view.findViewById(R.id.cta_view_hold_label);
       packageCta.setOnClickListener(v ->{
           CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(PACKAGE_EVENT, null));
       });
        packageCta.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
        viewHoldLabelCta.setOnClickListener(v ->{
            // The hold-label click is logged to analytics before the event is dispatched.
            NowAnalytics.nowAnalyticsClickEvents("hld_label_view__click");
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(VIEW_HOLD_LABEL_EVENT,null));
        });
    }

    public void showPackageButton(){
       packageCta.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the label and enables the button before making it visible.
     */
    public void showPackageButton(int stringRes) {
       packageCta.setText(stringRes);
       packageCta.setEnabled(true);
       showPackageButton();
    }

    public void showViewHoldLabelButton(){
        viewHoldLabelCta.setVisibility(View.VISIBLE);
        viewHoldLabelCta.setEnabled(true);
    }
}
