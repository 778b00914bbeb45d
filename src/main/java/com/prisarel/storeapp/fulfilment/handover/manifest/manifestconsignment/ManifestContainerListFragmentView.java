/*
 * View for the manifest consignment screen: it binds the header, the bottom action bar and the
 * handover button from its layout. Clicking handover, while no request is loading, logs analytics
 * and broadcasts EVENT_HANDOVER_TO_COURIER_CLICK through the dispatcher. The presenter toggles the
 * bottom bar and the button's enabled state.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentListView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ManifestContainerListFragmentView extends ConsignmentListView {

    /**
     * Package-private so the presenter in the same package can read handoverButton directly.
     */
    AppCompatTextView selectedConsignmentCount;
    AppCompatButton handoverButton;
    LinearLayout bottomLayout,container_select_all_consignment;
    View shadow;

    TextView txtManifestDate;
    TextView txtCourierNameValue;
    AppCompatCheckBox consignmentCheckbox;

    @Override
    protected int getLayout() {
        return R.layout.manifest_consignment_list_fragment_layout;
    }

    @Override
    protected void init() {
        super.init();
        selectedConsignmentCount = (AppCompatTextView) view.findViewById(R.id.txt_handover_consignment_count);
        handoverButton = (AppCompatButton) view.findViewById(R.id.btn_handover_to_courier);
        bottomLayout = (LinearLayout) view.findViewById(R.id.container_bottom_actions);
        shadow = view.findViewById(R.id.shadow);

        txtManifestDate = (TextView) view.findViewById(R.id.text_manifest_date);
        txtCourierNameValue = (TextView) view.findViewById(R.id.text_courier_name_value);

        consignmentCheckbox = (AppCompatCheckBox) view.findViewById(R.id.consignment_checkbox);
        container_select_all_consignment = (LinearLayout)view.findViewById(R.id.container_select_all_consignment);

        handoverButton.setOnClickListener(view -> {
            if(handoverButton.isEnabled()) {
                // state 1 means a request is still loading
                if(getViewState().getState() != 1) {
                    // The view only logs and broadcasts; a listener on the dispatcher carries out
                    // the handover.
                    NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_UPDTMAN__CLICK, null);
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("EVENT_HANDOVER_TO_COURIER_CLICK", null));
                }
            }
        });
    }

    /**
     * Left empty so that no item decoration is added to this list.
     */
    @Override
    protected void setItemDecoration() {

    }

    /**
     * INVISIBLE keeps the bar's layout space, so the content does not shift when the bar is shown
     * or hidden.
     */
    public void toogleBottomContainerVisiblity(boolean isVisible) {
        if (isVisible) {
            bottomLayout.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.INVISIBLE);
            shadow.setVisibility(View.INVISIBLE);
        }
    }

}
