/*
 * Binds NoteDisplayView's note container and note text fields to views found by id in the given
 * source view, and unbind sets both back to null. There are no click listeners here, so unbinding
 * only clears the fields, and a second unbind call throws IllegalStateException.
 */
package com.prisarel.appui.product.checkout.bag.productnote.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class NoteDisplayView_ViewBinding implements Unbinder {
  private NoteDisplayView target;

  @UiThread
  public NoteDisplayView_ViewBinding(NoteDisplayView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not the requested type.
    target.noteView = Utils.findRequiredViewAsType(source, R.id.note_view, "field 'noteView'", ConstraintLayout.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDisplayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteView = null;
    target.noteText = null;
  }
}
