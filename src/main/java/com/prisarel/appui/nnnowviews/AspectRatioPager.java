/*
 * A ViewPager that, when inflated with attributes, loads the aspectRatio and maximumHeight
 * attributes into its own ViewAspectResolver. The one-argument constructor passes null, so the
 * resolver keeps its -1 defaults.
 */
package com.prisarel.appui.nnnowviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class AspectRatioPager extends ViewPager {
    final ViewAspectResolver resolver = new ViewAspectResolver();


    public AspectRatioPager(@NonNull Context context) {
        this(context, null);
    }

    public AspectRatioPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            resolver.obtainAttributes(attrs, context);
        }
    }
}
