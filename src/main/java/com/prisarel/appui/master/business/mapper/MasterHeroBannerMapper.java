/*
 * Story mapper variant that tags each StoryTransform it builds with "hero"; the rest is inherited.
 */
package com.prisarel.appui.master.business.mapper;

public class MasterHeroBannerMapper extends MasterStoryMapper {
    @Override
    public String getStoryType() {
        return "hero";
    }
}
