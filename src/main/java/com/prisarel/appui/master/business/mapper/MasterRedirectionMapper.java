/*
 * Turns a UrlType into a RedirectionType that keeps the original type string and its PCM data, or
 * returns null when the type is not in the supported list.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.master.business.model.UrlType;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.daldelia.arvind.business.data.Mapper;

import java.util.Arrays;

public class MasterRedirectionMapper extends Mapper<UrlType, RedirectionType> {

    private static final String[] SUPPORTED_TYPES = {"externalurl", "externalURL", "internalblog", "brand",
    "video", "collection", "product", "externalblog", "social", "nnnowurl"};

    @Override
    public RedirectionType map(UrlType from) {
        // The type is lowercased before the lookup. A null result tells callers such as the story
        // and banner mappers to leave the redirection out.
        if( !Arrays.asList(SUPPORTED_TYPES).contains((from.getType().toLowerCase()))) {
            return null;
        }
        RedirectionType vo = new RedirectionType();
        vo.setType(from.getType());
        vo.setPcmData(from.getPcmData());
        return vo;
    }


    @Override
    public UrlType reverseMap(RedirectionType to) {
        throw new UnsupportedOperationException();
    }
}
