/*
 * Describes where a tapped item leads, holding several alternative URL fields of which getPcmData
 * picks one.
 */
package com.prisarel.appui.basetemplate.model;

import com.prisarel.appui.basetemplate.Utils;

public class UrlType {
    String type;
    String url;
    String externalUrl;
    String destinationUrl;
    String nnnowUrl;
    String nnnowURL;
    String externalURL;
    String blogPageURL;
    String pcmData;

    public String getType() {
        return type;
    }

    /**
     * Returns the first non-empty value in this order: pcmData, destinationUrl, externalURL,
     * externalUrl, nnnowURL, url. When all of these are empty, blogPageURL is returned as it is,
     * which may be null or empty.
     */
    public String getPcmData() {
        if(!Utils.checkEmpty(pcmData)){
            return pcmData;
        }else if(!Utils.checkEmpty(destinationUrl)){
            return destinationUrl;
        }else if(!Utils.checkEmpty(externalURL)){
            return externalURL;
        }else if (!Utils.checkEmpty(externalUrl)){
            return externalUrl;
        }else if (!Utils.checkEmpty(nnnowURL)){
            return nnnowURL;
        }else if (!Utils.checkEmpty(url)){
            return url;
        }else {
            return blogPageURL;
        }
    }
}
