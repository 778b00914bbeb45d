package com.prisarel.appui.master.business.mapper;

/**
 * Maps video stories with the youtube story type.
 * See: {@link MasterVideoStoryMapper}
 */
public class VideoStoryMapper extends MasterVideoStoryMapper {

    @Override
    public String getStoryType() {
        // This value becomes the StoryTransform type; since it is not "hero", the top space stays
        // hidden.
        return "youtube";
    }
}
