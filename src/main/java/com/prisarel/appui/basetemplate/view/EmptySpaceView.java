/*
 * Model view that carries no data: layout id 0 and an empty update leave the given view exactly as
 * inflated.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import com.prisarel.appui.mvp.view.BaseModelView;

public class EmptySpaceView extends BaseModelView<Void> {
    protected int getLayout() {
        return 0;
    }

    public EmptySpaceView(View view) {
        super(view);
    }

    @Override
    public void update(Void data) {
    }
}
