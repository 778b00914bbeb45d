/*
 * Lays out the training-video screen as a grid with a toolbar and an empty-state view. The grid
 * has three columns on tablets and two otherwise. Each position's width in columns is read from
 * the item there, so headers and videos can span different widths. Vertical spacing between rows
 * is added when the view initialises.
 */
package com.prisarel.appui.trainingvideos;

import android.graphics.Rect;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.nnnowviews.EmptyView;
import com.prisarel.appui.trainingvideos.business.transform.HeaderTransform;
import com.prisarel.appui.trainingvideos.business.transform.VideosTransform;
import com.daldelia.arvind.CoreLib;

import java.util.List;

public class TrainingVideoView extends ProgressiveRecyclerView<EmptyView, GridLayoutManager> {

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @Override
    protected int getLayout() {
        return R.layout.training_video_view;
    }

    @Override
    protected GridLayoutManager getLayoutManager() {

        int columns = CoreLib.isTablet ? 3 : 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContentView().getContext(), columns);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The row type decides which item class to read the span from; for example, on a
                // phone a header reporting 2 fills the whole row, while a video reporting 1 sits
                // beside another.
                switch (TrainingVideoView.this.getContentView().getAdapter().getItemViewType(position)) {
                    case 1:
                        return ((HeaderTransform) ((List) (TrainingVideoView.this.getContentView().getAdapter())).get(position)).getSpan();
                    case 2:
                        return ((VideosTransform) ((List) (TrainingVideoView.this.getContentView().getAdapter())).get(position)).getSpan();
                    default:
                        return -1;
                }
            }
        });
        return gridLayoutManager;
    }


    @Override
    protected EmptyView getEmptyView() {
        return new EmptyView(view.findViewById(R.id.container_empty_view));
    }

    @Override
    protected void init() {
        super.init();
        // The same dimension is used for top and bottom with zero left and right, and the
        // decorator doubles both for the first row.
        int padding = (int) getResources().getDimension(R.dimen.note_text_left_margin);
        Rect decoratorPadding = new Rect(0, padding, 0, padding);
        getContentView().addItemDecoration(new TrainingVideoItemDecorator(decoratorPadding));
    }

}
