/*
 * Base list row for a store: binds views through ButterKnife, fills them from a StoreVOTransform
 * in update, and turns taps into StoreEvent dispatches through the core dispatcher. A tap on the
 * whole row sends type 3 and the pickup button sends type 4, unless a subclass overrides
 * onPickupCTA, while the more button opens the phone number popup instead of dispatching.
 */
package com.prisarel.appui.storepickup.view;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R2;
import com.prisarel.appui.math.PhoneNumberPopUpUtils;
import com.prisarel.appui.storepickup.StoreEvent;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class StoreBaseViewHolder extends AbstractViewHolder<StoreVOTransform> {

    @BindView(R2.id.pickup_cta)
    AppCompatTextView pickupCTA;

    @BindView(R2.id.more_options)
    ImageView moreMenu;

    @BindView(R2.id.store_name)
    AppCompatTextView storeName;

    @BindView(R2.id.store_index)
    AppCompatTextView locationIndex;

    @BindView(R2.id.distance_text)
    AppCompatTextView distance;

    @BindView(R2.id.store_info)
    AppCompatTextView storeInfo;

    /**
     * One event per holder, reused and overwritten on every dispatch rather than created per
     * click.
     */
    private final StoreEvent event = new StoreEvent();

    public StoreBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> dispatchClickEvent(getAdapterPosition(), 3));
    }

    @OnClick(R2.id.more_options)
    void onMoreClick(View v) {
        PhoneNumberPopUpUtils.openPopupMenu(v,  getData().getPhoneNumberData(), false);
    }

    @OnClick(R2.id.pickup_cta)
    void onPickupCTA() {
        dispatchClickEvent(getAdapterPosition(), 4);
    }

    protected void dispatchClickEvent(int v, int type) {
        // Store, type and position are all set before dispatch, so listeners always read a
        // complete event.
        event.setStore(getData());
        event.setEventType(type);
        event.setPosition(getCurrentPosition());
        // Fire the selected store event
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    public void update(StoreVOTransform data) {
        super.update(data);

        distance.setText(data.getDistance());

        locationIndex.setText(data.getFormattedIndex());

        storeName.setText(data.getFcName());

        storeInfo.setText(data.getAddress());

        // Multiplies the row colour into the badge background so the index badge matches the map
        // marker colour.
        locationIndex.getBackground().setColorFilter(data.getColor(), PorterDuff.Mode.MULTIPLY);

        if (data.hasPhoneNumbers()) {
            moreMenu.setVisibility(View.VISIBLE);
        } else {
            moreMenu.setVisibility(View.GONE);
        }

        // Tags the more button with the 1-based store index.
        moreMenu.setTag(data.getIndex());
    }
}
