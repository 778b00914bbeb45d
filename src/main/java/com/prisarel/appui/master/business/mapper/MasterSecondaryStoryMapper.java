package com.prisarel.appui.master.business.mapper;

/**
 * Differs from MasterStoryMapper only by the "sec" story type key.
 */
public class MasterSecondaryStoryMapper extends MasterStoryMapper {



    public MasterSecondaryStoryMapper() {
        super();
    }
    @Override
    public String getStoryType() {
        return "sec";
    }
}
