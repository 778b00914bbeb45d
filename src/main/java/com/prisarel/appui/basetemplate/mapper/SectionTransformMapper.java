/*
 * A MasterTransformMapper for the children of a section. It passes its URL prefix, span factor,
 * nesting level and globalPcmData to the base constructor and overrides setIndex with an empty
 * body, so this mapper assigns no indices to the transforms it produces.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;

import java.util.List;

public class SectionTransformMapper extends MasterTransformMapper {


    public SectionTransformMapper(String urlPrefix, double spanFactor, int nestingLevel, String globalPcmData) {
        super(urlPrefix, spanFactor, nestingLevel,globalPcmData);
    }

    @Override
    public void setIndex(List<BaseMasterItemTransform> transformList) {
        //do nothing
    }
}
