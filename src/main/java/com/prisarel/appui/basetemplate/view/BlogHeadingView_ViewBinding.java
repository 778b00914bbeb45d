/*
 * Looks up the three views of a blog heading tile by id inside the source view and assigns them to
 * the target's fields. On unbind it nulls those fields and drops the target.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomTextView;

public class BlogHeadingView_ViewBinding implements Unbinder {
    private BlogHeadingView target;

    public BlogHeadingView_ViewBinding(BlogHeadingView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws rather than
        // leaving the field null.
        target.bloggerImageView = Utils.findRequiredViewAsType(source, R.id.blogger_image_view, "field 'bloggerImageView'", AppCompatImageView.class);
        target.bloggerName = Utils.findRequiredViewAsType(source, R.id.blogger_name, "field 'bloggerName'", CustomTextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        BlogHeadingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bloggerImageView = null;
        target.bloggerName = null;
        target.date = null;
    }
}
