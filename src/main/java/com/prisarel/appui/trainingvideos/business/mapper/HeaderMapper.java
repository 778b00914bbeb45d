/*
 * Turns a header image address into a HeaderTransform list item for the training videos screen;
 * converting back is not supported. The item is tagged as type 1 and gets its span from the
 * span_count integer resource, while video items are type 2 with span 1, so the header can fill a
 * whole grid row.
 */
package com.prisarel.appui.trainingvideos.business.mapper;

import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.trainingvideos.business.transform.HeaderTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

public class HeaderMapper extends Mapper<String, HeaderTransform> {
    @Override
    public HeaderTransform map(final String from) {
        final HeaderTransform headerTransform = new HeaderTransform();
        headerTransform.setBackgroundImage(from);
        headerTransform.setType(1);
        headerTransform.setSpan(CoreLib.getAppContext().getResources().getInteger(R.integer.span_count));
        headerTransform.setPlaceHolderColor(Utils.getColor(index));
        return headerTransform;
    }

    @Override
    public String reverseMap(final HeaderTransform to) {
        throw new UnsupportedOperationException();
    }
}
