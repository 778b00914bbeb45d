/*
 * Binds one courier tile. updateView writes the name, a two-digit count and a pluralised label,
 * and keeps the CourierItem. A click on the tile dispatches EVENT_COURIER_ITEM_CLICK with
 * ConsignmentListArguments built from the kept item. The text views and the click listener are set
 * up in init, which updateView relies on.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.consignments.ConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.courierlist.business.CourierItem;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.text.DecimalFormat;

public class CourierItemView extends BaseView {
    AppCompatTextView name;
    AppCompatTextView count;
    /**
     * Courier last passed to updateView; the click handler reads it when the tile is tapped.
     */
    CourierItem data;
    AppCompatTextView consignmentText;
    public CourierItemView(View view) {
        super(view);
    }

    public void updateView(CourierItem data) {
        name.setText(data.getName());
        // The 00 pattern pads to at least two digits: 7 shows as 07 and 125 as 125.
        count.setText(formatter.format(data.getCount()));
        // The same count also picks the singular or plural form of the consignment label.
        consignmentText.setText(getResources().getQuantityString(R.plurals.txt_consignment_plural,data.getCount()));
        this.data = data;
    }

    DecimalFormat formatter = new DecimalFormat("00");

    @Override
    protected void init() {
        super.init();
        name = view.findViewById(R.id.txt_courier_name);
        count = view.findViewById(R.id.txt_courier_count);
        consignmentText = view.findViewById(R.id.consignment_text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data field is read at click time, so the tile sends the courier last bound
                // by updateView, and before any update that field is null.
                dispatchClickEvent(data);
            }
        });
    }

    private void dispatchClickEvent(CourierItem data) {
        Bundle bundle = new Bundle();
        // The courier id and name travel under EVENT_ARGUMENTS, the key CourierListNavigator reads
        // back.
        bundle.putParcelable("EVENT_ARGUMENTS", new ConsignmentListArguments(data.getId(),data.getName()));
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("EVENT_COURIER_ITEM_CLICK", bundle));
    }

    @Override
    protected int getLayout() {
        return R.layout.courier_tile;
    }
}
