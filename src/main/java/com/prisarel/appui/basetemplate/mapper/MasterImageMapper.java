/*
 * Builds display-sized image descriptors from CMS image data. The width is the display width
 * scaled by the span factor, minus one small-spacing gutter per nesting level, and the height
 * keeps the source aspect ratio. Only map(BaseCmsImage) produces output, so callers such as the
 * nav tree mapper pass BaseCmsImage instances directly.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.BaseCmsImage;
import com.prisarel.appui.basetemplate.votransform.MasterImage;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;
import com.google.gson.JsonElement;

public class MasterImageMapper extends AbstractBaseMasterMapper<BaseCmsImage, MasterImage> {

    private static final String TAG = "MasterImageMapper";

    @Override
    protected Class<BaseCmsImage> getItemClass() {
        return BaseCmsImage.class;
    }

    public MasterImageMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public MasterImage map(BaseCmsImage item) {
        if (!validate(item)) return null;
        // Example: display width 1080, spanFactor 0.5, nestingLevel 2, and the small spacing
        // converting to 8 px gives ceil(540) - 16 = 524.
        int imageWidth = (int) Math.ceil(CoreLib.getDisplayWidth() * spanFactor) -
                (nestingLevel * Utils.dpToPx(RemoteConfigManager.getInstance().getBaseSpacingSmall()));
        // Height scales the source height by the width ratio. With a 600-high, 400-wide source and
        // width 524, this is ceil(600 * 1.31) = 786.
        int imageHeight = (int) Math.ceil((double) item.getHeight() * ((double) imageWidth / item.getWidthAsInt()));
        AppLogger.debug(TAG, "Image details   " + CoreLib.getActualWidth() + "    " + nestingLevel + "    " + imageHeight + "    " + imageWidth + "    ");
        MasterImage cmsImage = new MasterImage();
        cmsImage.setPath(item.getPath());
        cmsImage.setHeight(imageHeight);
        cmsImage.setImageWidth(imageWidth);
        // The URL prefix and placeholder colour are applied only when the copied path is
        // non-empty.
        if (!cmsImage.getPath().isEmpty()) {
            cmsImage.setPath(urlPrefix + cmsImage.getPath());
            cmsImage.setPlaceHolder(Utils.getColor());
        }
        return cmsImage;
    }

    @Override
    public boolean validate(BaseCmsImage item) {
        return !Utils.checkEmpty(item.getPath());
    }

    @Override
    public MasterImage map(JsonElement json) {
        return null;
    }

    @Override
    public BaseCmsImage reverseMap(MasterImage transform) {
        throw new UnsupportedOperationException();
    }
}
