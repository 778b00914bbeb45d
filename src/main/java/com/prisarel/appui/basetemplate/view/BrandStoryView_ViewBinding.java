/*
 * Binds the description, image and play-button fields of BrandStoryView to their views by id, and
 * clears all three fields and the target on unbind.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomTextView;

public class BrandStoryView_ViewBinding implements Unbinder {
    private BrandStoryView target;

    public BrandStoryView_ViewBinding(BrandStoryView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, instead
        // of leaving the field null.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'playButton'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        BrandStoryView target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.imageView = null;
        target.playButton = null;
    }
}
