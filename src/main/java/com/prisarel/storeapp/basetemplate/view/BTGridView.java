/*
 * Plugs the store app's BaseTemplateAdapter into the shared grid view, so grid items are bound by
 * that adapter. The update override passes the transform on to the base class unchanged.
 */
package com.prisarel.storeapp.basetemplate.view;

import android.content.Context;
import android.view.View;

import com.prisarel.appui.basetemplate.AbstractMasterAdapter;
import com.prisarel.appui.basetemplate.view.GridView;
import com.prisarel.appui.basetemplate.votransform.StoryGridTransform;
import com.prisarel.storeapp.basetemplate.BaseTemplateAdapter;

public class BTGridView extends GridView {
    public BTGridView(View containerView, String activityName) {
        super(containerView, activityName);
    }

    /**
     * Called by the GridView base class with the context and activity name it was given. Each call
     * returns a new adapter.
     */
    @Override
    protected AbstractMasterAdapter getAdapter(Context context, String activityName) {
        return new BaseTemplateAdapter(context, activityName);
    }

    @Override
    public void update(StoryGridTransform storyGridTransform) {
        super.update(storyGridTransform);
    }
}
