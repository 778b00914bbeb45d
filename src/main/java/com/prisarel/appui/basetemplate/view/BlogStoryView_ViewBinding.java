/*
 * Wires every bound field of BlogStoryView to its view inside the source view. On unbind it nulls
 * each of those fields and forgets the target, so the binding cannot be cleared again.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomTextView;

public class BlogStoryView_ViewBinding implements Unbinder {
    private BlogStoryView target;

    public BlogStoryView_ViewBinding(BlogStoryView target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent from the layout or the view is not the
        // requested type, so each of these ids must exist in the layout.
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mainContent'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.description_container, "field 'descriptionContainer'", LinearLayout.class);
        target.ctaContainer = Utils.findRequiredViewAsType(source, R.id.cta_container, "field 'ctaContainer'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subTitle'", CustomTextView.class);
        target.cta = Utils.findRequiredViewAsType(source, R.id.cta, "field 'cta'", CustomTextView.class);
        target.cta2 = Utils.findRequiredViewAsType(source, R.id.cta2, "field 'cta2'", CustomTextView.class);
        target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'videoPlayButton'", AppCompatImageView.class);
        target.headingContent = Utils.findRequiredViewAsType(source, R.id.heading_container, "field 'headingContent'", ConstraintLayout.class);
        target.bloggerImageView = Utils.findRequiredViewAsType(source, R.id.blogger_image_view, "field 'bloggerImageView'", AppCompatImageView.class);
        target.bloggerName = Utils.findRequiredViewAsType(source, R.id.blogger_name, "field 'bloggerName'", CustomTextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
        // divider is the one optional lookup. It is null when the layout has no divider id, which
        // matches the @Nullable annotation on the field.
        target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", CustomTextView.class);
        // shareImageView is required even though the share button can be hidden, because hiding is
        // done by visibility, not by leaving the view out of the layout.
        target.shareImageView = Utils.findRequiredViewAsType(source, R.id.share_image_view, "field 'shareImageView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        BlogStoryView target = this.target;
        // Calling unbind twice throws, because the first call sets target to null before clearing
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are cleared, BlogStoryView.update would fail on its first view
        // access.
        target.mainContent = null;
        target.imageView = null;
        target.descriptionContainer = null;
        target.ctaContainer = null;
        target.title = null;
        target.subTitle = null;
        target.cta = null;
        target.cta2 = null;
        target.videoPlayButton = null;
        target.headingContent = null;
        target.bloggerImageView = null;
        target.bloggerName = null;
        target.date = null;
        target.divider = null;
        target.shareImageView = null;
    }
}
