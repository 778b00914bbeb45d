/*
 * Maps a blogger avatar to a MasterImage of a fixed 60dp by 60dp, ignoring the span factor and
 * nesting level.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.BaseCmsImage;
import com.prisarel.appui.basetemplate.votransform.MasterImage;

public class BloggerImageMapper extends MasterImageMapper {
    private static final String TAG = "BloggerImageMapper";

    public BloggerImageMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public MasterImage map(BaseCmsImage baseCmsImage) {
        MasterImage masterImage = new MasterImage();
        masterImage.setPath(baseCmsImage.getPath());
        masterImage.setHeight(Utils.dpToPx(60));
        masterImage.setImageWidth(Utils.dpToPx(60));

        // Only a non-empty path gets the urlPrefix and a placeholder color; an empty path stays
        // empty, with no placeholder.
        if (!masterImage.getPath().isEmpty()) {
            masterImage.setPath(urlPrefix + masterImage.getPath());
            masterImage.setPlaceHolder(Utils.getColor());
        }
        return masterImage;
    }
}
