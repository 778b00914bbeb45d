/*
 * Turns a banner-carousel response item into carousel transforms. It hands the item's JSON value
 * to a fresh BannerCarousalMapper, together with the URL prefix and the item's position in the
 * master list.
 */
package com.prisarel.storeapp.master.business;

import com.prisarel.appui.master.business.mapper.BannerCarousalMapper;
import com.prisarel.appui.master.business.model.MasterResponseItem;
import com.prisarel.appui.master.business.votransform.CarousalTransform;

import java.util.ArrayList;
import java.util.List;

public class CarousalMapper extends MasterMapper {
    public List<CarousalTransform> mapBannerCarousal(MasterResponseItem responseItem, String urlPrefix, int index) {
        try {
            return (BannerCarousalMapper.class.newInstance()).mapList(responseItem.getValue(), urlPrefix, index);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when the reflective construction fails. The caller still gets an empty,
        // non-null list, so the carousel simply shows no slides.
        return new ArrayList<>();
    }
}
