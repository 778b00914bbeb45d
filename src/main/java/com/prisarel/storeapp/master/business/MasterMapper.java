/*
 * Dispatches one keyed master-response item to the mapper class registered for its key and returns
 * the item transforms that mapper produces. A lookup table built once per class load drives the
 * dispatch, and a new mapper instance is created on every call. Keys with no entry produce an
 * empty list, so unknown sections are silently skipped.
 */
package com.prisarel.storeapp.master.business;

import com.prisarel.appui.master.business.mapper.AbstractBaseMasterMapper;
import com.prisarel.appui.master.business.mapper.BannerCarousalMapper;
import com.prisarel.appui.master.business.mapper.MasterBannerMapper;
import com.prisarel.appui.master.business.mapper.MasterBrandStoryMapper;
import com.prisarel.appui.master.business.mapper.MasterHeroBannerMapper;
import com.prisarel.appui.master.business.mapper.MasterNavTreeMapper;
import com.prisarel.appui.master.business.mapper.MasterPrimaryStoryMapper;
import com.prisarel.appui.master.business.mapper.MasterSecondaryStoryMapper;
import com.prisarel.appui.master.business.mapper.MasterSubTextMapper;
import com.prisarel.appui.master.business.mapper.MasterTertiaryStoryMapper;
import com.prisarel.appui.master.business.mapper.MasterTitleTextMapper;
import com.prisarel.appui.master.business.mapper.MasterTopBarMapper;
import com.prisarel.appui.master.business.mapper.QuickLinkMapper;
import com.prisarel.appui.master.business.mapper.VideoStoryMapper;
import com.prisarel.appui.master.business.model.MasterResponseItem;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.storeapp.master.mapper.MasterBlockMapper;
import com.prisarel.storeapp.master.mapper.MasterNewArrivalMapper;
import com.prisarel.storeapp.master.mapper.MasterOnSaleMapper;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MasterMapper extends Mapper<MasterResponseItem, List<BaseMasterItemTransform>> {
    /**
     * Raw map from response key to mapper class, shared by all instances and never changed after
     * the static block. Lookups are case-sensitive, which is why "newArrivals" and "NewArrival"
     * each need their own entry.
     */
    private static final HashMap<String, Class> mapperMapping;

    static {
        mapperMapping = new HashMap<>();
        mapperMapping.put("primaryStories", MasterPrimaryStoryMapper.class);
        mapperMapping.put("banner", MasterBannerMapper.class);
        mapperMapping.put("secondaryStories", MasterSecondaryStoryMapper.class);
        mapperMapping.put("heroBanner", MasterHeroBannerMapper.class);
        // Several title and subtitle keys share MasterTitleTextMapper, because they differ only in
        // which section they head.
        mapperMapping.put("secondaryStoriesTitle", MasterTitleTextMapper.class);
        mapperMapping.put("primaryStoriesTitle", MasterTitleTextMapper.class);
        mapperMapping.put("trendingTitle", MasterTitleTextMapper.class);
        mapperMapping.put("topBar", MasterTopBarMapper.class);
        mapperMapping.put("brandStory", MasterBrandStoryMapper.class);
        mapperMapping.put("youtubeVideo", VideoStoryMapper.class);
        mapperMapping.put("leftNav", MasterNavTreeMapper.class);
        // "blocks" and "productCarousal" both go to MasterBlockMapper, which works out the
        // new-arrival and on-sale flags from the block's own type field rather than from this key.
        mapperMapping.put("blocks", MasterBlockMapper.class);
        mapperMapping.put("productCarousal", MasterBlockMapper.class);
        mapperMapping.put("newArrivals", MasterNewArrivalMapper.class);
        mapperMapping.put("NewArrival", MasterNewArrivalMapper.class);
        mapperMapping.put("onSale", MasterOnSaleMapper.class);
        mapperMapping.put("quickLinkTitle", MasterTitleTextMapper.class);
        mapperMapping.put("tertiaryStoriesTitle", MasterTitleTextMapper.class);
        mapperMapping.put("tertiaryStories", MasterTertiaryStoryMapper.class);
        mapperMapping.put("quickLinks", QuickLinkMapper.class);
        // MasterTransformMapper intercepts "bannerCarousel" before calling this class, so this
        // entry is used only when map is called directly with such an item.
        mapperMapping.put("bannerCarousel", BannerCarousalMapper.class);
        mapperMapping.put("tertiaryStoriesSubtitle", MasterSubTextMapper.class);
    }

    @Override
    public List<BaseMasterItemTransform> map(MasterResponseItem responseItem) {
        // A plain mapping cannot work, since every registered mapper also needs the URL prefix and
        // the item's list position.
        throw new UnsupportedOperationException();
    }

    /**
     * The index is the number of transforms already built, so a mapper can tag its output with its
     * place in the final list.
     */
    public List<BaseMasterItemTransform> map(MasterResponseItem responseItem, String urlPrefix, int index) {
        try {
            // HashMap.containsKey(null) is false, so an item with a null key falls through to the
            // empty list; a null responseItem itself would throw here.
            if (mapperMapping.containsKey(responseItem.getKey())) {
                // newInstance needs an accessible no-argument constructor. Every registered class
                // must extend AbstractBaseMasterMapper, or the cast throws a ClassCastException,
                // which the catch below does not handle.
                return ((AbstractBaseMasterMapper) mapperMapping.get(responseItem.getKey()).newInstance()).mapList(responseItem.getValue(), urlPrefix, index);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    @Override
    public MasterResponseItem reverseMap(List<BaseMasterItemTransform> baseMasterItemTransforms) {
        return null;
    }
}
