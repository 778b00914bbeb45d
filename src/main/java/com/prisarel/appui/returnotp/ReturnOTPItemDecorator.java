/*
 * Spaces list items using a fixed box and doubles the top and bottom spacing for the first item.
 * For example, if the base returns 8 px, item 0 gets 16 px and every later item gets 8 px.
 */
package com.prisarel.appui.returnotp;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class ReturnOTPItemDecorator extends RecyclerItemDecoration {


    public ReturnOTPItemDecorator(Rect box) {
        super(box);
    }

    @Override
    protected int getTop(View view, RecyclerView parent) {
        return (getPositionForView(view, parent)==0 ? 2 : 1) * super.getTop(view, parent);
    }

    @Override
    protected int getBottom(View view, RecyclerView parent) {
        return  (getPositionForView(view, parent)==0 ? 2 : 1) * super.getBottom(view, parent);
    }
}
