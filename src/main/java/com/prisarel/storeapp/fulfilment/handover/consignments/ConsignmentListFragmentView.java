/*
 * View for the handover consignment list, extending ConsignmentListView with a bottom bar holding
 * the selected count, a handover button, a shadow and a manifest date label. Clicking the button
 * logs an analytics event and dispatches EVENT_HANDOVER_TO_COURIER_CLICK through the global
 * dispatcher, which ConsignmentListFragment handles while resumed.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentListView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class ConsignmentListFragmentView extends ConsignmentListView {

    AppCompatTextView selectedConsignmentCount;
    AppCompatButton handoverButton;
    LinearLayout bottomLayout;
    View shadow;
    TextView txtManifestDate;
    @Override
    protected void init() {
        super.init();

        // These fields are bound only after super.init, and the presenter reads handoverButton and
        // selectedConsignmentCount directly, so they must be set before the presenter updates the
        // bar.
        selectedConsignmentCount = (AppCompatTextView) view.findViewById(R.id.txt_handover_consignment_count);
        handoverButton = (AppCompatButton) view.findViewById(R.id.btn_handover_to_courier);
        bottomLayout = (LinearLayout)view.findViewById(R.id.container_bottom_actions);
        shadow = view.findViewById(R.id.shadow);
        txtManifestDate = (TextView) view.findViewById(R.id.text_manifest_date);

        handoverButton.setOnClickListener(view1 -> {
            // The presenter disables the button when no row is selected; clicks are also ignored
            // while the view state is 1.
            if (handoverButton.isEnabled() && getViewState().getState() != 1) {

                NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_GEN_MAN__CLICK, null);

                Event event = new CoreEvent("EVENT_HANDOVER_TO_COURIER_CLICK", null);
                CoreLib.getmDispatcher().dispatchEvent(event);
            }
        });
    }

    public void toogleBottomContainerVisiblity(boolean show){
        if(show){
            bottomLayout.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the list does not
            // shift when it appears.
            bottomLayout.setVisibility(View.INVISIBLE);
            shadow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.handover_consignment_list_fragment_layout;
    }
}
