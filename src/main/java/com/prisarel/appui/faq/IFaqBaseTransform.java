/*
 * Parcelable contract for FAQ list rows, each reporting one of five view-type constants. The
 * source-retained FaqViewType annotation lets lint check that only those values are used.
 */
package com.prisarel.appui.faq;

import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IFaqBaseTransform extends Parcelable {
    int MAIN_TITLE = 0;
    int SUB_TITLE = 1;
    int MAIN_BODY = 2;
    int SUB_BODY = 3;
    int EMPTY = 4;
    int getViewType();
    @IntDef({MAIN_TITLE, MAIN_BODY, SUB_TITLE, SUB_BODY, EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    @interface FaqViewType {}
}
