package com.prisarel.appui.nnnowviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.prisarel.appui.R;

public class FormHolderView extends RelativeLayout {

    public FormHolderView(Context context) {
        super(context);
    }

    public FormHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormHolderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps the form width at form_holder_max_width. Narrower parents pass through unchanged.
        int desiredSize = (int)this.getResources().getDimension(R.dimen.form_holder_max_width);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthSize > desiredSize) {
            // MeasureSpec.AT_MOST replaces any EXACTLY mode. For example, a 1080px spec with a
            // 600px cap becomes AT_MOST 600, so the form may be narrower but never wider.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredSize, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
