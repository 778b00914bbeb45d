/*
 * Turns a MasterResponse, a list of keyed JSON entries, into a MasterVOTransform holding a title,
 * a url prefix and a flat list of item transforms. map first scans the entries for the
 * "urlPrefix", "pcmData" and "pageTitle" keys. It then walks every entry again and hands each one
 * to a carousel, story-grid or general mapper, passing the number of items built so far as that
 * mapper's current index. Once the list is built, top-level pages get padding from SectionMapper,
 * and setIndex stamps section and story indices on every item. When globalPcmData is empty at map
 * time it is filled from the response and kept on the mapper for later calls.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.BannerCarousalParentItem;
import com.prisarel.appui.basetemplate.transform.CarousalTransformList;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.BaseQuickLinkTransform;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.prisarel.appui.basetemplate.votransform.MasterVOTransform;
import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;
import com.prisarel.appui.basetemplate.votransform.SectionTransform;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.prisarel.appui.master.business.model.MasterResponseItem;
import com.daldelia.arvind.CoreLib;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class MasterTransformMapper extends AbstractMasterTransformMapper<MasterResponse, MasterVOTransform> {

    private static String TAG = "MasterTransformMapper";


    /**
     * carouselType values compared in map: "cut" hides the indicator, and "multiple" on a phone is
     * split into separate story items.
     */
    public static final String STORY_CAROUSEL_CUT = "cut";
    public static final String STORY_CAROUSEL_SINGLE = "single";
    public static final String STORY_CAROUSEL_MULTIPLE = "multiple";
    /**
     * Prefix handed to every child mapper; when it is null or empty, map takes it from the
     * response's "urlPrefix" entry instead.
     */
    String urlPrefix;
    double spanFactor;
    /**
     * Only nesting level 0 gets section padding in map.
     */
    int nestingLevel;
    /**
     * Passed to MasterMapper for every general entry; if null or empty when map runs, it is read
     * from the response's "pcmData" entry and stays set afterwards.
     */
    String globalPcmData;

    /**
     * Leaves globalPcmData null, so map looks it up in the response.
     */
    public MasterTransformMapper(String urlPrefix, double spanFactor, int nestingLevel) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
    }

    public MasterTransformMapper(String urlPrefix,double spanFactor, int nestingLevel, String globalPcmData) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.globalPcmData = globalPcmData;
    }

    @Override
    public MasterVOTransform map(MasterResponse response) {
        MasterVOTransform masterVoTransform = new MasterVOTransform();
        List<BaseMasterItemTransform> itemList = new ArrayList<>();
        MasterMapper masterMapper = new MasterMapper();

        // A prefix given to the constructor wins over the response. The loop takes the first key
        // matching "urlPrefix" ignoring case, so later duplicates are ignored, and setUrlPrefix is
        // not called at all if none matches.
        if (Utils.checkEmpty(urlPrefix)) {
            for (MasterResponseItem item : response.getData()) {
                if (item.getKey() != null && item.getKey().equalsIgnoreCase("urlPrefix")) {
                    masterVoTransform.setUrlPrefix(getAsString(item.getValue()));
                    break;
                }
            }
        } else {
            masterVoTransform.setUrlPrefix(urlPrefix);
        }

        if (Utils.checkEmpty(globalPcmData)) {
            for (MasterResponseItem item : response.getData()) {
                if (item.getKey() != null && item.getKey().equalsIgnoreCase("pcmData")) {
                    globalPcmData = getAsString(item.getValue());
                    break;
                }
            }
        }

        // The title also comes from the first matching key; getAsString turns a missing or
        // JSON-null value into "".
        for (MasterResponseItem item : response.getData()) {
            if (item.getKey() != null && item.getKey().equalsIgnoreCase("pageTitle")) {
                masterVoTransform.setTitle(getAsString(item.getValue()));
                break;
            }
        }

        // On phones a "multiple" carousel becomes separate story items; on tablets it stays one
        // carousel.
        boolean isPhone = !CoreLib.isTablet;

        for (MasterResponseItem item : response.getData()) {
            // Entries with no item or no key produce nothing.
            if (item == null || item.getKey() == null) {
                continue;
            }

            // Matching here is case-sensitive, unlike the three key scans above.
            if (item.getKey().equals("baseStoryCarousel")) {
                BannerCarousalParentItem bannerCarousalParentItem = BannerCarousalParentItem.getBannerCarousalParentItem(item.getValue());

                // itemList.size() is passed so the new items' indices continue after those already
                // built.
                if (isPhone && bannerCarousalParentItem.getCarouselType().equals(STORY_CAROUSEL_MULTIPLE)) {
                    itemList.addAll(new CarousalToStoryListMapper(
                            masterVoTransform.getUrlPrefix(),
                            spanFactor,
                            nestingLevel,
                            itemList.size())
                            .mapBannerCarousal(item));

                } else {
                    CarousalTransformList carousalTransformList = new CarousalTransformList("" + index, "scar", "");
                    // The carousel type is handed to CarousalMapper along with the current item
                    // count.
                    carousalTransformList.setCarousalTransforms(new CarousalMapper(
                            masterVoTransform.getUrlPrefix(),
                            spanFactor,
                            nestingLevel,
                            itemList.size(),
                            bannerCarousalParentItem.getCarouselType())
                            .mapBannerCarousal(item));

                    // Hides the indicator when the carousel is "cut", when a "multiple" carousel
                    // has any child whose width is not 12, or when there is exactly one child.
                    // Example: a "single" carousel with three children matches none of these, so
                    // its indicator setting is left as is.
                    if (
                            (bannerCarousalParentItem.getCarouselType().equals(STORY_CAROUSEL_CUT)) ||
                                    (bannerCarousalParentItem.getCarouselType().equals(STORY_CAROUSEL_MULTIPLE)
                                            && !isAllChildrenWidthEqualTwelve(carousalTransformList)) ||
                                    (carousalTransformList.getCarousalTransforms().size() == 1)) {
                        carousalTransformList.setIndicatorRequired(false);
                    }

                    // Carousels that map to no children are dropped.
                    if (carousalTransformList.getCarousalTransforms().size() > 0)
                        itemList.add(carousalTransformList);
                }
            } else if (item.getKey().equals("baseStoryGrid")) {
                // Only the first element of the grid mapper's result is kept; an empty result adds
                // nothing.
                List<?> gridTransformLists = new StoryGridMapper(
                        masterVoTransform.getUrlPrefix(),
                        spanFactor,
                        nestingLevel,
                        itemList.size())
                        .map(item);
                if (gridTransformLists.size() > 0) {
                    itemList.add((BaseMasterItemTransform) gridTransformLists.get(0));
                }

            } else {
                // All other keys go to MasterMapper, which may return several transforms; they are
                // appended in order.
                List<BaseMasterItemTransform> baseMasterItemTransforms = masterMapper.map(
                        item,
                        masterVoTransform.getUrlPrefix(),
                        spanFactor,
                        nestingLevel,
                        itemList.size(),
                        globalPcmData);
                if (baseMasterItemTransforms.size() > 0) {
                    itemList.addAll(baseMasterItemTransforms);
                }
            }
        }

        // Only the top-level page (nesting 0) gets padding between items; nested calls skip it.
        if (nestingLevel == 0) {
            SectionMapper.setPaddingForList(itemList);
        }

        // When nothing was mapped, setList is not called and no indices are assigned.
        if (itemList.size() > 0) {
            setIndex(itemList);
            masterVoTransform.setList(itemList);
        }


        return masterVoTransform;
    }

    /**
     * Returns true for an empty carousel, since the loop never runs.
     */
    private boolean isAllChildrenWidthEqualTwelve(CarousalTransformList carousalTransformList) {
        for (BlogStoryTransform carousalTransform : carousalTransformList.getCarousalTransforms()) {
            if (carousalTransform.getWidthAsInt() != 12) return false;
        }

        return true;
    }

    /**
     * Returns "" for missing or JSON-null values so callers get no null. Other values follow
     * Gson's getAsString rules, which can throw for objects and for arrays that do not hold
     * exactly one element.
     */
    private String getAsString(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.getAsString();
    }

    /**
     * Casts each top-level item to SectionTransform and indexes its inner list, using the item's
     * position as section index and starting the story count at 0. Example: the third top-level
     * section gives section index "2" to everything inside it, nested sections included.
     */
    public void setIndex(List<BaseMasterItemTransform> homeList) {
        for (int sectionIndex = 0; sectionIndex < homeList.size(); sectionIndex++) {
            List<BaseMasterItemTransform> sectionTransformList = ((SectionTransform) homeList.get(sectionIndex)).getMasterVOTransform().getList();
            setSectionIndex(sectionTransformList, sectionIndex, 0);
        }
    }

    /**
     * storyIndex is passed by value. Nested sections continue from the caller's count, but their
     * increments do not carry back to the caller.
     */
    private void setSectionIndex(List<BaseMasterItemTransform> sectionList, int sectionIndex, int storyIndex) {
        for (int position = 0; position < sectionList.size(); position++) {
            BaseMasterItemTransform transform = sectionList.get(position);

            // A nested section reuses the outer section index. Example: for [A, section[B, C], D],
            // A gets story 0, B 1, C 2, and D gets 1 again because the nested count is not
            // returned.
            if (transform instanceof SectionTransform) {
                List<BaseMasterItemTransform> nestedList = ((SectionTransform) transform).getMasterVOTransform().getList();
                setSectionIndex(nestedList, sectionIndex, storyIndex);
            } else if (transform instanceof BaseQuickLinkTransform) {
                BaseMasterItemTransform baseTransform = transform;
                baseTransform.setSectionIndex("" + sectionIndex);
                if (!((BaseQuickLinkTransform) baseTransform).isLastOfLinks()) {
                    baseTransform.setStoryIndex("" + storyIndex);
                } else {
                    // Post-increment: the last link takes the current value, then the count
                    // advances.
                    baseTransform.setStoryIndex("" + storyIndex++);
                }
            } else {
                // Every other item takes the current story index and advances it by one.
                BaseMasterItemTransform baseTransform = transform;
                baseTransform.setSectionIndex("" + sectionIndex);
                baseTransform.setStoryIndex("" + storyIndex++);

                /*
                 * nav tree items share the story index of their tree
                 * */
                if (baseTransform instanceof NavTreeTransform) {
                    for (NavTreeItemTransform navTreeItemTransform : ((NavTreeTransform) baseTransform).getList()) {
                        navTreeItemTransform.setStoryIndex(baseTransform.getStoryIndex());
                    }
                }
                // Carousel children copy the carousel's section and story index, so the whole
                // carousel counts as one story.
                if (baseTransform instanceof CarousalTransformList) {
                    for (BlogStoryTransform carousalTransform : ((CarousalTransformList) baseTransform).getCarousalTransforms()) {
                        carousalTransform.setSectionIndex(baseTransform.getSectionIndex());
                        carousalTransform.setStoryIndex(baseTransform.getStoryIndex());
                    }
                }
            }
        }
    }
}
