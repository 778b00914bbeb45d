/*
 * Connects NavChildItemView's annotated fields to views found under a source view, and clears
 * those fields again on unbind.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class NavChildItemView_ViewBinding implements Unbinder
{
    private NavChildItemView target;

    public NavChildItemView_ViewBinding (NavChildItemView target, View source) {
        this.target = target;

        // The title lookup is required and throws if the view is missing. The other three lookups
        // leave their field null when the id is absent.
        target.title = Utils.findRequiredViewAsType(source, R.id.txt_nav_child, "field 'title'", AppCompatTextView.class);
        target.container = Utils.findOptionalViewAsType(source, R.id.container_nav_child, "field 'container'", LinearLayout.class);
        target.badge = Utils.findOptionalViewAsType(source, R.id.txt_nav_badge, "field 'badge'", AppCompatTextView.class);
        target.imageView = Utils.findOptionalViewAsType(source, R.id.img_nav_child, "field 'imageView'", AppCompatImageView.class);
    }

    @Override
    public void unbind () {
        NavChildItemView target = this.target;
        // A second unbind throws because the first one cleared target. The fields are set to null
        // so the item view no longer holds the views.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.container = null;
        target.badge = null;
        target.imageView = null;
    }
}
