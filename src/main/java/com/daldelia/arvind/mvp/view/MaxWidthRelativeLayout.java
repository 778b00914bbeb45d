/*
 * RelativeLayout whose width is capped. The constructor sets the cap to 40% of the display width.
 * onMeasure then rewrites the parent's width constraint so it does not exceed that cap before
 * normal measuring runs.
 */
package com.daldelia.arvind.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.daldelia.arvind.CoreLib;

public class MaxWidthRelativeLayout extends RelativeLayout {
    private int maxWidth;

    public MaxWidthRelativeLayout(Context context) {
        this(context, null);
    }

    public MaxWidthRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Integer math truncates, e.g. a 1081-pixel display gives 1081 * 40 / 100 = 432.
     */
    public MaxWidthRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //initialize this with 40% of width
        maxWidth = CoreLib.getDisplayWidth() * 40 / 100;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A cap of zero, e.g. from a display width of 2, skips the rewrite entirely.
        if (maxWidth > 0) {
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            switch (widthMode) {
                case MeasureSpec.AT_MOST:
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(widthSize, maxWidth), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    int width = Math.min(widthSize, maxWidth);
                    // A fixed width is also shrunk, e.g. EXACTLY 600 with a 432 cap becomes
                    // EXACTLY 432.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    // With no parent bound, the cap becomes an upper bound, so the content can be
                    // narrower but not wider.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
