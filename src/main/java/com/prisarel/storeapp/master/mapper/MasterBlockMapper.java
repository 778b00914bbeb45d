/*
 * Maps a generic product block from JSON into a new-arrival style transform. It uses the base
 * block mapping, then sets the sale and new-arrival flags from the block's type string and shows a
 * plain-text description when there is one.
 */
package com.prisarel.storeapp.master.mapper;

import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.model.MasterBlockItem;
import com.prisarel.appui.master.business.votransform.ColoredText;
import com.prisarel.storeapp.master.transform.MasterNewArrivalTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class MasterBlockMapper extends MasterBlocksBaseMapper<MasterBlockItem> {
    @Override
    public MasterNewArrivalTransform map(MasterBlockItem masterBlockItem) {
        // The base returns null when the item or its style list is missing, or when no styles map,
        // and that null is passed on unchanged.
        MasterNewArrivalTransform masterNewArrivalTransform = super.map(masterBlockItem);
        if (masterNewArrivalTransform != null) {

            String type = masterBlockItem.getType();
            // Only the exact strings "newArrivals" and "onSale" set a flag; any other type clears
            // both. The type must not be null, because equals is called on it.
            if (type.equals("newArrivals")) {
                masterNewArrivalTransform.setOnSale(false);
                masterNewArrivalTransform.setNewArrival(true);
            } else if (type.equals("onSale")) {
                masterNewArrivalTransform.setOnSale(true);
                masterNewArrivalTransform.setNewArrival(false);
            } else {
                masterNewArrivalTransform.setOnSale(false);
                masterNewArrivalTransform.setNewArrival(false);
            }
            if (!Utils.checkEmpty(masterBlockItem.getDescription())) {
                // Unlike the new-arrival and sale mappers, the description here is a raw string,
                // wrapped with a null second argument.
                masterNewArrivalTransform.setDescription(new ColoredText(masterBlockItem.getDescription(), null));
                masterNewArrivalTransform.setDescriptionVisibility(View.VISIBLE);
            } else {
                masterNewArrivalTransform.setDescriptionVisibility(View.GONE);
            }
        }
        return masterNewArrivalTransform;
    }

    @Override
    public MasterNewArrivalTransform map(JsonElement jsonElement) {
        // Gson parses the element into the block model, and the typed overload does the rest.
        return map(new Gson().fromJson(jsonElement, MasterBlockItem.class));
    }
}
