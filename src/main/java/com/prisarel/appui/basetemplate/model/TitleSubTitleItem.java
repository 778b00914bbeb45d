/*
 * Read-only model pairing an aligned, colored title with an aligned, colored subtitle.
 */
package com.prisarel.appui.basetemplate.model;

public class TitleSubTitleItem extends BaseMasterItem {
    BaseTitleColoredText title;
    BaseTitleColoredText subtitle;

    public BaseTitleColoredText getTitle() {
        return title;
    }

    public BaseTitleColoredText getSubtitle() {
        return subtitle;
    }
}
