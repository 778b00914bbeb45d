/*
 * LinearLayout whose height is capped. The constructor sets the cap to 60% of the display height.
 * onMeasure then rewrites the parent's height constraint so it does not exceed that cap before
 * normal measuring runs.
 */
package com.daldelia.arvind.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.daldelia.arvind.CoreLib;

public class MaxHeightLinearLayout extends LinearLayout {
    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Integer math truncates, e.g. a 1921-pixel display gives 1921 * 60 / 100 = 1152.
     */
    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //initialize this with 60% of height
        maxHeight = CoreLib.getDisplayHeight() * 60 / 100;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A cap of zero, e.g. from a display height of 1, skips the rewrite and leaves measuring
        // unchanged.
        if (maxHeight > 0) {
            final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            switch (heightMode) {
                case MeasureSpec.AT_MOST:
                    // The mode is kept and the bound lowered, e.g. AT_MOST 2000 with a 1152 cap
                    // becomes AT_MOST 1152.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    int height = Math.min(heightSize, maxHeight);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    // With no parent bound, the cap becomes an upper bound, so the content can be
                    // shorter than the cap but never taller.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
