/*
 * Model of the top bar: images, a background color, a flag for whether the background is part of
 * the image, and official store details. The nested OfficialOnlineStore holds the store name, a
 * flag for text embedded in the image, and a CmsColor pair of foreground and background colors.
 */
package com.prisarel.appui.master.business.model;

import java.util.List;

public class TopBarResponse extends BaseMasterItem {


    boolean isBackgroundInImage;
    OfficialOnlineStore officialOnlineStore;
    List<CmsImage> images;
    String backgroundColor;

    public List<CmsImage> getImages() {
        return images;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }


    public boolean isBackgroundInImage() {
        return isBackgroundInImage;
    }

    public OfficialOnlineStore getOfficialOnlineStore() {
        return officialOnlineStore;
    }


    /**
     * A non-static inner class, as is CmsColor, so each instance belongs to an enclosing
     * TopBarResponse.
     */
    public class OfficialOnlineStore {
        String onlineStoreName;

        boolean isTextEmbeddedInImage;

        CmsColor colors;

        public String getOnlineStoreName() {
            return onlineStoreName;
        }

        public boolean isTextEmbeddedInImage() {
            return isTextEmbeddedInImage;
        }

        public CmsColor getColors() {
            return colors;
        }
    }

    public class CmsColor {
        String foregroundColor;
        String backgroundColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }
    }
}
