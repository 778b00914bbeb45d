/*
 * Gson model of one navigation tree node, with alternate JSON names accepted for its title and
 * external url. getRedirectUrl picks the link target from several url fields in a fixed priority
 * order.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.TextWithColor;
import com.prisarel.appui.master.business.model.CmsImage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NavTreeParentItem {

    String type;
    String asset;
    CmsImage image;
    String url;
    String nnnowUrl;
    String blogPageUrl;
    /**
     * Filled from either "externalUrl" or "externalURL".
     */
    @SerializedName(value = "externalUrl", alternate = "externalURL")
    String externalUrl;

    String nodeType;
    List<String> children;
    boolean alwaysVisible;
    String pcmData;
    TextWithColor titleWithColor;

    String imageUrl;

    /**
     * Filled from "title", "name" or "label".
     */
    @SerializedName(value = "title", alternate = {"name", "label"})
    String title;

    public String getExternalUrl() {
        return externalUrl;
    }

    public CmsImage getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public TextWithColor getTitleWithColor() {
        return titleWithColor;
    }

    public String getType() {
        return type;
    }

    public String getPcmData() {
        return pcmData;
    }

    public String getBlogPageUrl() {
        return blogPageUrl;
    }

    public String getNnnowUrl() {
        return nnnowUrl;
    }

    public List<String> getChildren() {
        return children;
    }

    public String getUrl() {
        return url;
    }

    public String getAsset() {
        return asset;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    /**
     * Returns the first non-empty value of pcmData, nnnowUrl, url and externalUrl, in that order;
     * blogPageUrl is returned as the last resort even when it is empty. Example: pcmData and
     * nnnowUrl empty, url "/a" gives "/a".
     */
    public String getRedirectUrl() {
        return Utils.checkEmpty(pcmData) ?
                (Utils.checkEmpty(nnnowUrl) ?
                        (Utils.checkEmpty(url) ?
                                (Utils.checkEmpty(externalUrl) ?
                                        blogPageUrl :
                                        externalUrl)
                                : url)
                        : nnnowUrl)
                : pcmData;
    }
}
