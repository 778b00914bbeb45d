/*
 * Builds the whole master-screen view object from a response in three passes. First it extracts
 * the URL prefix, then it maps every keyed item in order into a flat transform list, and finally
 * it applies one ordering adjustment before storing the list. Banner carousels are wrapped here as
 * a single list entry; every other key is delegated to MasterMapper.
 */
package com.prisarel.storeapp.master.business;

import com.prisarel.appui.master.business.mapper.AbstractMasterTransformMapper;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.prisarel.appui.master.business.model.MasterResponseItem;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.business.votransform.CarousalTransformList;
import com.prisarel.appui.master.business.votransform.MasterVOTransform;

import java.util.ArrayList;
import java.util.List;

public class MasterTransformMapper extends AbstractMasterTransformMapper<MasterResponse, MasterVOTransform> {
    @Override
    public MasterVOTransform map(MasterResponse masterResponse) {

        MasterVOTransform masterVOTransform = new MasterVOTransform();
        List<BaseMasterItemTransform> baseMasterItemTransforms = new ArrayList<>();
        MasterMapper masterMapper = new MasterMapper();

        // The prefix is read in its own pass before anything is mapped, so items that come before
        // "url_prefix" in the data still receive it. The key match ignores case, and if the key
        // appears twice the last value wins.
        for (MasterResponseItem responseItem : masterResponse.getData()) {
            if (responseItem != null && responseItem.getKey() != null
                    && responseItem.getKey().equalsIgnoreCase("url_prefix")) {
                masterVOTransform.setUrlPrefix(responseItem.getValue().getAsString());
            }
        }

        // The "url_prefix" item passes through here too, but it has no mapper entry, so it adds
        // nothing to the list.
        for (MasterResponseItem responseItem : masterResponse.getData()) {
            if (responseItem != null && responseItem.getKey() != null) {
                if (responseItem.getKey().equals("bannerCarousel")) {
                    // The whole carousel takes one slot, with an id equal to its position: if
                    // three transforms already exist, the id is "2"... correction: the id is "3",
                    // the current size, and the type is "banner". This check uses case-sensitive
                    // equals, unlike the prefix check.
                    CarousalTransformList carousalTransformList = new CarousalTransformList(baseMasterItemTransforms.size() + "", "banner");
                    // The same size value is passed as the index, so the slides know the position
                    // of the wrapper that holds them.
                    carousalTransformList.setCarousalTransforms(new CarousalMapper().mapBannerCarousal(responseItem, masterVOTransform.getUrlPrefix(), baseMasterItemTransforms.size()));
                    baseMasterItemTransforms.add(carousalTransformList);
                } else
                    baseMasterItemTransforms.addAll(masterMapper.map(responseItem, masterVOTransform.getUrlPrefix(), baseMasterItemTransforms.size()));
            }
        }

        // Moves an item of view type 294 behind a directly following item of view type 304
        for (int i = 0; i < baseMasterItemTransforms.size() - 1; i++) {
            // Stopping at size minus 1 keeps i + 1 valid, and add(i + 2) is at most size. For view
            // types [A, 294, 304, B], i = 1 gives [A, 294, 304, 294, B] after the add and [A, 304,
            // 294, B] after the removal. The break means only the first such pair is swapped.
            if (baseMasterItemTransforms.get(i).getViewType() == 294 && baseMasterItemTransforms.get(i + 1).getViewType() == 304) {
                baseMasterItemTransforms.add(i + 2, baseMasterItemTransforms.get(i));
                baseMasterItemTransforms.remove(i);
                break;
            }
        }
        masterVOTransform.setList(baseMasterItemTransforms);
        return masterVOTransform;
    }
}
