/*
 * A ColoredText whose getViewType reports SUB_TITLE_TEXT; both constructors pass their arguments
 * straight to ColoredText.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;

public class SubTitleColoredText extends ColoredText {

    public SubTitleColoredText(Parcel in) {
        super(in);
    }


    public SubTitleColoredText(String title, String subTitle) {
        super(title, subTitle);
    }

    @Override
    public int getViewType() {
        return SUB_TITLE_TEXT;
    }
}
