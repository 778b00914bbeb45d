package com.prisarel.appui.basetemplate.model;

/**
 * The source of one quick link or view-all link: text and color make the label, url the
 * redirection.
 */
public class TextWithUrlItem extends BaseMasterItem {
    String text;
    String url;
    String color;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getColor() {
        return color;
    }
}
