/*
 * Makes the shared section view holder create a BTSectionView for its container view. Items in
 * that section are then bound by the store app's BaseTemplateAdapter.
 */
package com.prisarel.storeapp.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.basetemplate.view.SectionView;
import com.prisarel.appui.basetemplate.viewholder.SectionViewHolder;
import com.prisarel.storeapp.basetemplate.view.BTSectionView;

public class BTSectionViewHolder extends SectionViewHolder {
    public BTSectionViewHolder(View itemView, String activityName) {
        super(itemView, activityName);
    }

    @Override
    protected SectionView getModelView(String activityName, View containerView) {
        return new BTSectionView(containerView, activityName);
    }
}
