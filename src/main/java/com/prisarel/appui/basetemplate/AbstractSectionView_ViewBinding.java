/*
 * ButterKnife binding for AbstractSectionView: the constructor looks up parentLayout and list_view
 * in the source view and assigns them to the target, and unbind clears both fields.
 */
package com.prisarel.appui.basetemplate;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class AbstractSectionView_ViewBinding implements Unbinder {
    private AbstractSectionView target;

    public AbstractSectionView_ViewBinding(AbstractSectionView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when a view is missing or of another
        // class, naming the field in the message.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AbstractSectionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw instead of running
        // twice.
        this.target = null;

        target.parentLayout = null;
        target.recyclerView = null;
    }
}
