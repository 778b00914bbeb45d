package com.prisarel.appui.storepickup.view;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;

public class ViewStoresViewHolder extends StoreBaseViewHolder {
    public ViewStoresViewHolder(View view) {
        super(view);
    }

    @Override
    public void update(StoreVOTransform data) {
        super.update(data);
        // Hide the pickup cta
        pickupCTA.setVisibility(View.INVISIBLE);
        // Differentiate view store icon
        moreMenu.setImageResource(R.drawable.ic_phone);
    }

    /**
     * The pickup button is hidden here and its tap sends nothing; row taps still dispatch type 3.
     */
    @Override
    void onPickupCTA() {
        // override the default pickup event.
    }
}
