/*
 * Link entry of display text and URL, mapped by QuickLinkMapper.
 */
package com.prisarel.appui.master.business.model;

public class TextWithUrlItem extends BaseMasterItem {
    String text;
    String url;

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
