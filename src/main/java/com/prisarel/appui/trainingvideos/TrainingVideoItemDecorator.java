/*
 * Spaces grid rows vertically, doubling the base top and bottom padding for adapter position 0
 * only.
 */
package com.prisarel.appui.trainingvideos;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class TrainingVideoItemDecorator extends RecyclerItemDecoration {
    public TrainingVideoItemDecorator(Rect decoratorPadding) {
        super(decoratorPadding);
    }

    @Override
    protected int getTop(View view, RecyclerView parent) {
        // For example, a base top of 8 px becomes 16 for position 0 and stays 8 for every later
        // position.
        return (getPositionForView(view, parent) == 0 ? 2 : 1) * super.getTop(view, parent);
    }

    @Override
    protected int getBottom(View view, RecyclerView parent) {
        return (getPositionForView(view, parent) == 0 ? 2 : 1) * super.getBottom(view, parent);
    }
}
