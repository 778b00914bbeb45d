/*
 * Turns a carousel response item into a list of story transforms. It builds a
 * CarousalToStoryMapper through reflection, passing this object's four layout settings, and hands
 * it the "list" member of the item's JSON value. Reflection failures are printed and give an empty
 * list.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.prisarel.appui.master.business.model.MasterResponseItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CarousalToStoryListMapper extends MasterMapper {
    private final String urlPrefix;
    private final double spanFactor;
    private final int currentIndex;
    private final int nestingLevel;

    public CarousalToStoryListMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
    }

    public List<BlogStoryTransform> mapBannerCarousal(MasterResponseItem masterResponseItem) {
        try {
            // The item's value must be a JSON object. Its "list" member may be an array or a
            // single story, because CarousalToStoryMapper.mapList accepts both.
            return CarousalToStoryMapper.class.getDeclaredConstructor(String.class, double.class, int.class, int.class).newInstance(urlPrefix, spanFactor, nestingLevel, currentIndex).mapList(masterResponseItem.getValue().getAsJsonObject().get("list"));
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
}
