/*
 * Converts a CMS image into a MasterImage sized to the device width while keeping the source
 * aspect ratio; reverse mapping is unsupported.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.master.business.model.CmsImage;
import com.prisarel.appui.master.business.votransform.MasterImage;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

public class MasterImageMapper extends Mapper<CmsImage, MasterImage> {

    @Override
    public MasterImage map(CmsImage from) {

        // Height is the source height scaled by width / source width, rounded up. Example: a
        // 1000x333 source at width 1080 gives ratio 1.08, 359.64, so height 360.
        int width = CoreLib.getActualWidth();
        double ratio = (double) width/ from.getWidth();
        double expectedHeight = ratio * from.getHeight();
        int height = (int) Math.ceil(expectedHeight);
        return new MasterImage(from.getPath(), height, width);
    }

    @Override
    public CmsImage reverseMap(MasterImage to) {
        throw new UnsupportedOperationException();
    }
}
