/*
 * Node of a navigation tree. Its children are key strings rather than nested nodes, and the node
 * carries several optional link fields. The title is filled from the JSON field "title", or from
 * "name" or "label" through Gson's alternate names.
 */
package com.prisarel.appui.master.business.model;

import com.prisarel.appui.Utils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NavTreeParentItem {


    List<String> children;
    /**
     * When more than one of these names appears in the same object, Gson keeps the last one it
     * reads.
     */
    @SerializedName(value = "title", alternate = {"name", "label"} )
    String title;
    String type;
    String asset;
    String nodeType;
    String url;
    String blogPageUrl;
    String pcmData;
    String nnnowUrl;
    CmsImage image;
    String imageUrl;
    String externalUrl;
    boolean alwaysVisible;

    public String getExternalUrl() {
        return externalUrl;
    }

    public CmsImage getImage() {
        return image;
    }

    public String getTitle() {
        return title;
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
     * Returns the first link that Utils.checkEmpty does not flag, in the order pcmData, nnnowUrl,
     * url, externalUrl. If all four are flagged, it returns blogPageUrl as it is, which may itself
     * be null or empty.
     */
    public String getRedirectUrl() {
        return !Utils.checkEmpty(pcmData) ? pcmData : !Utils.checkEmpty(nnnowUrl) ? nnnowUrl : !Utils.checkEmpty(url) ? url : !Utils.checkEmpty(externalUrl) ? externalUrl : blogPageUrl;
    }
}
