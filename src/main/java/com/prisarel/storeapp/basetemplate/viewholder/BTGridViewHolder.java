/*
 * Makes the shared grid view holder build a BTGridView for its container. As a result, the grid
 * items in that holder are bound by the store app's adapter.
 */
package com.prisarel.storeapp.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.basetemplate.view.GridView;
import com.prisarel.appui.basetemplate.viewholder.GridViewHolder;
import com.prisarel.storeapp.basetemplate.view.BTGridView;

public class BTGridViewHolder extends GridViewHolder {
    public BTGridViewHolder(View itemView, String activityName) {
        super(itemView, activityName);
    }

    @Override
    protected GridView getModelView(String activityName, View containerView) {
        return new BTGridView(containerView, activityName);
    }
}
