/*
 * Makes the shared section view bind its items with the store app's BaseTemplateAdapter instead of
 * the base adapter. The base class supplies the context and the activity name from the
 * constructor.
 */
package com.prisarel.storeapp.basetemplate.view;

import android.content.Context;
import android.view.View;

import com.prisarel.appui.basetemplate.AbstractMasterAdapter;
import com.prisarel.appui.basetemplate.view.SectionView;
import com.prisarel.storeapp.basetemplate.BaseTemplateAdapter;

public class BTSectionView extends SectionView {
    public BTSectionView(View containerView, String activityName) {
        super(containerView, activityName);
    }

    @Override
    protected AbstractMasterAdapter getAdapter(Context context, String activityName) {
        return new BaseTemplateAdapter(context, activityName);
    }
}
