/*
 * Binds the toolbar field of a training-video view from its layout and clears it again on unbind,
 * on top of the bindings its parent class handles.
 */
package com.prisarel.appui.trainingvideos;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class TrainingVideoView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private TrainingVideoView target;

  public TrainingVideoView_ViewBinding(TrainingVideoView target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TrainingVideoView target = this.target;
    // A second unbind fails here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;

    super.unbind();
  }
}
