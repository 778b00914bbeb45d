/*
 * Dispatches one keyed response item to a component mapper. The item's key selects a mapper class
 * from the registry supplied by BaseTemplateMasterInteractor. That class is instantiated through
 * reflection with the layout settings, and the new mapper's mapList converts the item's value.
 * Product-carousel and section keys use a five-argument constructor that also receives the section
 * id; every other key uses four. Unknown keys and reflection failures both give an empty list.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.BaseTemplateMasterInteractor;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.prisarel.appui.master.business.model.MasterResponseItem;
import com.daldelia.arvind.business.data.Mapper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MasterMapper extends Mapper<MasterResponse, List<BaseMasterItemTransform>> {
    /**
     * Component keys that identify response items. Only BASE_PRODUCT_CAROUSEL and SECTION are
     * consulted in this class, to choose the constructor.
     */
    public static final String BASE_LOGO_BAND = "baseLogoBand";
    public static final String BASE_BLOG_STORY = "baseBlogStory";
    public static final String BASE_STORY_CAROUSEL = "baseStoryCarousel";
    public static final String BASE_PRODUCT_CAROUSEL = "baseProductCarousel";
    public static final String PADDING_COMPONENT = "paddingComponent";
    public static final String SECTION = "section";
    public static final String BASE_LEFT_NAV = "baseLeftNav";
    public static final String BASE_GENERIC_TEXT_BAND = "baseGenericTextBand";
    public static final String BASE_TITLE = "baseTitle";
    public static final String BASE_PARA_TEXT = "baseParaText";
    public static final String BASE_QUICKLINKS = "baseQuickLinks";
    public static final String BASE_BLOG_HEADING = "baseBlogHeading";
    public static final String BASE_STORY_GRID = "baseStoryGrid";
    public static final String BASE_STORY = "baseStory";

    /**
     * A registry from key to mapper class, fetched once at construction. Each class must be
     * castable to AbstractBaseMasterMapper and declare the constructor its key requires. A missing
     * constructor is caught as NoSuchMethodException, but a failed cast is not caught.
     */
    private HashMap<String, Class> mapperMapping;

    public MasterMapper() {
        mapperMapping = BaseTemplateMasterInteractor.getMapperMapping();
    }

    @Override
    public List<BaseMasterItemTransform> map(MasterResponse item) {
        throw new UnsupportedOperationException();
    }

    public List<BaseMasterItemTransform> map(MasterResponseItem masterResponseItem, String urlPrefix, double columnFactor, int nestingLevel, int currentSectionNumber, String sectionId) {
        try {
            // Synchronizing on this instance makes the lookup and construction for concurrent
            // calls on the same MasterMapper run one at a time.
            synchronized (this) {
                // containsKey is an exact, case-sensitive match, while the five-argument check
                // below ignores case.
                if (mapperMapping.containsKey(masterResponseItem.getKey())) {
                    // Product carousel and section mappers additionally take the section id
                    if (!masterResponseItem.getKey().equalsIgnoreCase(BASE_PRODUCT_CAROUSEL) && !masterResponseItem.getKey().equalsIgnoreCase(SECTION)) {
                        // Arguments are passed in constructor order: urlPrefix, columnFactor,
                        // nestingLevel, currentSectionNumber. The new mapper's mapList receives
                        // the raw JSON value.
                        return ((AbstractBaseMasterMapper) mapperMapping.get(masterResponseItem.getKey()).getDeclaredConstructor(String.class, double.class, int.class, int.class).newInstance(urlPrefix, columnFactor, nestingLevel, currentSectionNumber)).mapList(masterResponseItem.getValue());
                    } else {
                        return ((AbstractBaseMasterMapper) mapperMapping.get(masterResponseItem.getKey()).getDeclaredConstructor(String.class, double.class, int.class, int.class, String.class).newInstance(urlPrefix, columnFactor, nestingLevel, currentSectionNumber, sectionId)).mapList(masterResponseItem.getValue());
                    }
                } else {
                    return new ArrayList<>();
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached only after one of the four reflective exceptions has been caught and printed.
        return new ArrayList<>();
    }

    @Override
    public MasterResponse reverseMap(List<BaseMasterItemTransform> transform) {
        return null;
    }
}
