/*
 * ButterKnife binding that finds the required title_text view as a CustomTextView and stores it in
 * the target's textView; unbind clears it.
 */
package com.prisarel.appui.basetemplate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomTextView;

public class AbstractTextTitleView_ViewBinding implements Unbinder {
    private AbstractTextTitleView target;

    public AbstractTextTitleView_ViewBinding(AbstractTextTitleView target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        AbstractTextTitleView target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
