/*
 * Adds vertical spacing between navigation groups. Every group after the first gets the base top
 * padding plus an extra amount, and only the last group gets bottom padding.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;

public class NavGroupItemDecorator extends RecyclerView.ItemDecoration
{
    final int totalCount;

    public NavGroupItemDecorator (int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int padding = view.getResources().getDimensionPixelOffset(R.dimen.bottom_nav_group_top_padding);
        if (position == 0)
        {
            outRect.top = padding;
        }
        else
        {
            outRect.top = padding + view.getResources().getDimensionPixelOffset(R.dimen.bottom_nav_group_top_padding_extra);
        }
        // totalCount comes from the constructor, not from the adapter. With totalCount 3, position
        // 2 gets the bottom padding and positions 0 and 1 get none.
        if (position == totalCount - 1)
        {
            outRect.bottom = padding;
        }
        else
        {
            outRect.bottom = 0;
        }
    }
}
