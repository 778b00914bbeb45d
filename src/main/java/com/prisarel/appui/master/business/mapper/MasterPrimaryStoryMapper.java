/*
 * Story mapper variant that tags each StoryTransform it builds with "prim"; the rest is inherited.
 */
package com.prisarel.appui.master.business.mapper;

public class MasterPrimaryStoryMapper extends MasterStoryMapper {



    public MasterPrimaryStoryMapper() {
        super();
    }

    @Override
    public String getStoryType() {
        return "prim";
    }
}
