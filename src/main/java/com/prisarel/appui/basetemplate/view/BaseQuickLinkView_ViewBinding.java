/*
 * Connects BaseQuickLinkView's title field to the view with id title inside the source view, and
 * clears that field again on unbind.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomTextView;

public class BaseQuickLinkView_ViewBinding implements Unbinder {
    private BaseQuickLinkView target;

    public BaseQuickLinkView_ViewBinding(BaseQuickLinkView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        BaseQuickLinkView target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
