/*
 * Converts a UrlType into a RedirectionType only when its type is one of the supported redirect
 * kinds, copying the type and pcm data. A missing or unsupported type gives null, and reverse
 * mapping is not supported.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.model.UrlType;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.daldelia.arvind.business.data.Mapper;

import java.util.Arrays;

public class MasterRedirectionMapper extends Mapper<UrlType, RedirectionType> {

    private static final String[] SUPPORTED_TYPES = {"externalurl", "externalURL", "internalblog", "brand", "video", "collection", "product", "externalblog", "social", "nnnowurl"};

    @Override
    public RedirectionType map(UrlType item) {
        // The type is lowercased before the lookup, so "ExternalUrl" is accepted; the result keeps
        // the original casing.
        if (item.getType() == null || !Arrays.asList(SUPPORTED_TYPES).contains(item.getType().toLowerCase()))
            return null;
        RedirectionType redirectionType = new RedirectionType();
        redirectionType.setType(item.getType());
        redirectionType.setPcmData(item.getPcmData());
        return redirectionType;
    }

    @Override
    public UrlType reverseMap(RedirectionType transform) {
        throw new UnsupportedOperationException();
    }
}
