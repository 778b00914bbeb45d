/*
 * Maps a new-arrivals section from JSON into a block transform. It reuses the base block mapping,
 * forces the new-arrival flag on, and shows a styled description only when its text is non-empty.
 */
package com.prisarel.storeapp.master.mapper;

import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.mapper.MasterTextMapper;
import com.prisarel.appui.master.business.model.MasterNewArrival;
import com.prisarel.storeapp.master.transform.MasterNewArrivalTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class MasterNewArrivalMapper extends MasterBlocksBaseMapper<MasterNewArrival> {
    @Override
    public MasterNewArrivalTransform map(MasterNewArrival masterBlockItem) {
        MasterNewArrivalTransform masterNewArrivalTransform = super.map(masterBlockItem);
        if (masterNewArrivalTransform != null) {
            // These flags are set whatever the item's type field says, unlike MasterBlockMapper,
            // which reads them from the type.
            masterNewArrivalTransform.setOnSale(false);
            masterNewArrivalTransform.setNewArrival(true);
            // A description object with empty text counts as missing, and its view is set to GONE.
            if (masterBlockItem.getDescription() != null && !Utils.checkEmpty(masterBlockItem.getDescription().getText())) {
                masterNewArrivalTransform.setDescription(new MasterTextMapper().map(masterBlockItem.getDescription()));
                masterNewArrivalTransform.setDescriptionVisibility(View.VISIBLE);
            } else {
                masterNewArrivalTransform.setDescriptionVisibility(View.GONE);
            }
        }
        return masterNewArrivalTransform;
    }

    @Override
    public MasterNewArrivalTransform map(JsonElement jsonElement) {
        // Gson parses the element into MasterNewArrival, the same model the sale mapper uses.
        return map(new Gson().fromJson(jsonElement, MasterNewArrival.class));
    }

}
