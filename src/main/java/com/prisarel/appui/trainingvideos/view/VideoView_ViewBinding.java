/*
 * Connects a VideoView to its layout. It fills the image and title fields from required views and
 * sends clicks on cl_video to VideoView.onClick; unbind undoes all three.
 */
package com.prisarel.appui.trainingvideos.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class VideoView_ViewBinding implements Unbinder {
  private VideoView target;

  /**
   * Held so that unbind can remove the click listener it installed.
   */
  private View clVideo;

  public VideoView_ViewBinding(final VideoView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'imageView'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_video, "method 'onClick'");
    clVideo = view;
    // The debouncing listener ignores taps that arrive too close together, so a quick burst of
    // taps does not dispatch a run of click events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;

    // Removing the listener keeps a late tap from calling onClick on a target whose view fields
    // are now null.
    clVideo.setOnClickListener(null);
    clVideo = null;
  }
}
