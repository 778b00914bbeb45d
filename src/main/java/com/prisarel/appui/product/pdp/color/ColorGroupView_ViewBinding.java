/*
 * Extends the list dialog binding so it also finds the group title view and stores it in the
 * view's title field. unbind clears that field only once, throws IllegalStateException on a second
 * call, and then lets the parent binding clear its own.
 */
package com.prisarel.appui.product.pdp.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.ListDialogView_ViewBinding;

public class ColorGroupView_ViewBinding extends ListDialogView_ViewBinding {
    private ColorGroupView target;

    public ColorGroupView_ViewBinding(ColorGroupView target, View source) {
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ColorGroupView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        // The parent unbind runs last, after this level has cleared its own field.
        super.unbind();
    }
}
