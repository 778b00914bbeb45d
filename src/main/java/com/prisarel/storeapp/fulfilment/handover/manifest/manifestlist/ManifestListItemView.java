/*
 * One row of the manifest list. `init` finds four text views in `manifest_list_item_layout` and
 * sets a click listener, and `updateView` fills them from a `ManifestRowTransform` and keeps it. A
 * click dispatches "EVENT_MANIFEST_ITEM_CLICK" carrying that row's manifest id, courier name and
 * date as `ManifestConsignmentListArguments` under "EVENT_ARGUMENTS".
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.manifest.ManifestConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform.ManifestRowTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ManifestListItemView<T extends ManifestRowTransform> extends BaseView {
    AppCompatTextView tvManifestID;
    AppCompatTextView tvManifestDate;
    AppCompatTextView tvManifestCourierName;
    AppCompatTextView tvManifestStatus;
    /**
     * Holds the most recently bound row; the click handler reads it at click time, so a reused
     * view sends the row it currently shows.
     */
    ManifestRowTransform data;

    public ManifestListItemView(View view) {
        super(view);
    }

    public void updateView(ManifestRowTransform data) {
        // The row is stored after the text is set, so `data` always matches what is on screen once
        // this method returns.
        tvManifestID.setText(data.getManifestId());
        tvManifestDate.setText(data.getDate());
        tvManifestCourierName.setText(data.getCourierName());
        tvManifestStatus.setText(data.getConsignmentStatusString());
        this.data = data;
    }

    @Override
    protected int getLayout() {
        return R.layout.manifest_list_item_layout;
    }

    @Override
    protected void init() {
        super.init();
        tvManifestID = (AppCompatTextView) view.findViewById(R.id.text_manifest_id_value);
        tvManifestDate = (AppCompatTextView) view.findViewById(R.id.text_manifest_date_value);
        tvManifestCourierName = (AppCompatTextView) view.findViewById(R.id.text_courier_name_value);
        tvManifestStatus = (AppCompatTextView) view.findViewById(R.id.text_manifest_status_value);
        view.setOnClickListener(v -> {
            dispatchClickEvent(data);
        });
    }

    private void dispatchClickEvent(ManifestRowTransform data) {
        Bundle bundle = new Bundle();
        // These three values reach the consignment screen, where
        // `ManifestConsignmentListTransformer` copies manifest id, courier name and date from the
        // arguments.
        ManifestConsignmentListArguments arguments = new ManifestConsignmentListArguments(data.getManifestId(), data.getCourierName(), data.getDate());
        bundle.putParcelable("EVENT_ARGUMENTS", arguments);
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("EVENT_MANIFEST_ITEM_CLICK", bundle));

    }
}
