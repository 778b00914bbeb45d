/*
 * Story mapper variant that tags each StoryTransform it builds with "ter"; the rest is inherited.
 */
package com.prisarel.appui.master.business.mapper;

public class MasterTertiaryStoryMapper extends MasterStoryMapper {


    public MasterTertiaryStoryMapper() {
        super();
    }

    @Override
    public String getStoryType() {
        return "ter";
    }
}
