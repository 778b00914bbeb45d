/*
 * Image button kept square: after normal measuring, it copies the measured height into both
 * dimensions, so the width always follows the height.
 */
package com.prisarel.storeapp.lookbook.listing;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class SquareButton extends AppCompatImageButton {


    public SquareButton(Context context) {
        super(context);
    }

    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Make the wrapped view square.
     *
     * @param widthMeasureSpec  Width measure spec.
     * @param heightMeasureSpec Height measure spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a measured 48 by 120 becomes 48 by 48, because the measured width is
        // replaced and can overflow a narrow parent.
        int size = getMeasuredHeight();

        setMeasuredDimension(size, size);
    }
}
