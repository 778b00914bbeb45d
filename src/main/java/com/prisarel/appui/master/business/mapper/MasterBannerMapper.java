/*
 * Story mapper variant that tags each StoryTransform it builds with "ban"; the rest is inherited.
 */
package com.prisarel.appui.master.business.mapper;

public class MasterBannerMapper extends MasterStoryMapper {

    @Override
    public String getStoryType() {
        return "ban";
    }
}
