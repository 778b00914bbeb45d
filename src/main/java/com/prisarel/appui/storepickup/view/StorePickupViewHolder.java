/*
 * Pickup variant of the store row: after the base update it sets the pickup label and a phone icon
 * on the more button, and a pickup tap dispatches event type 2 instead of the base type 4.
 */
package com.prisarel.appui.storepickup.view;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;

public class StorePickupViewHolder extends StoreBaseViewHolder {
    public StorePickupViewHolder(View view) {
        super(view);
    }

    @Override
    public void update(StoreVOTransform data) {
        super.update(data);
        // Differentiate pickup text
        pickupCTA.setText(R.string.pickup_text);
        // Differentiate pickup icon
        moreMenu.setImageResource(R.drawable.ic_phone);
    }

    @Override
    void onPickupCTA() {
        dispatchClickEvent(getAdapterPosition(), 2);
    }
}
