package com.prisarel.appui.master.business.model;

import com.prisarel.appui.Utils;

public class UrlType {

    String nnnowURL;
    String externalURL;
    String blogPageURL;
    String pcmData;
    String type;

    /**
     * The camel-case spellings of the fields above; getPcmData checks both forms.
     */
    String nnnowUrl;
    String externalUrl;
    String destinationUrl;

    public String getType() {
        return type;
    }

    /**
     * Checks weather any one of them is not null and gives by precedence
     * @return the link other wise returns null
     */
    public String getPcmData() {
        // Returns the first non-empty value among pcmData, destinationUrl, externalURL,
        // externalUrl, nnnowURL and nnnowUrl. Otherwise blogPageURL is returned as is, possibly
        // null.
        return !Utils.checkEmpty(pcmData) ? pcmData
                : !Utils.checkEmpty(destinationUrl) ? destinationUrl
                :  !Utils.checkEmpty(externalURL) ? externalURL
                : !Utils.checkEmpty(externalUrl) ? externalUrl
                : !Utils.checkEmpty(nnnowURL) ? nnnowURL
                : !Utils.checkEmpty(nnnowUrl) ? nnnowUrl : blogPageURL;
    }
}
