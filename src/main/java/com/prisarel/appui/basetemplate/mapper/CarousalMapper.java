/*
 * Holds a carousel's layout parameters and maps a response item's "list" array into story
 * transforms through BannerCarousalMapper. The mapper is built by reflection from its
 * five-argument constructor. Any reflection failure is printed and gives an empty list instead of
 * an exception.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.prisarel.appui.master.business.model.MasterResponseItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CarousalMapper extends MasterMapper {
    private final String urlPrefix;
    private final double spanFactor;
    private final int nestingLevel;
    private final int currentIndex;
    private final String carousalType;

    public CarousalMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String carousalType) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
        this.carousalType = carousalType;
    }

    public List<BlogStoryTransform> mapBannerCarousal(MasterResponseItem item) {
        try {
            BannerCarousalMapper mapper = BannerCarousalMapper.class
                    .getDeclaredConstructor(String.class, double.class, int.class, int.class, String.class)
                    .newInstance(urlPrefix, spanFactor, nestingLevel, currentIndex, carousalType);
            // item.getValue() must be a JSON object. A getAsJsonObject failure is a runtime
            // exception and is not caught by the handlers below.
            return mapper.mapList(item.getValue().getAsJsonObject()
                    .get("list"));
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // This is reached only after a caught reflection exception, so callers get an empty list
        // rather than null.
        return new ArrayList<>();
    }

}
