/*
 * Sets up a RecyclerView divider with a caller-chosen orientation. It draws a fixed divider
 * drawable resolved against the context's theme.
 */
package com.prisarel.appui.mvp.view;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.prisarel.appui.R;

public class VerticalDividerItemDecoration extends DividerItemDecoration {


    public VerticalDividerItemDecoration(Context context,int orientation) {
        super(context, orientation);

        // Replaces the default divider drawable that DividerItemDecoration takes from the theme's
        // list divider.
        setDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.drawable_divider_horizontal_offer, context.getTheme()));
    }
}
