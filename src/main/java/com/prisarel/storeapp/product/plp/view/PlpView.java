/*
 * Store PLP screen view that wires in the empty and header views, spaces the list, and adjusts how
 * clickable the progress layout is around loading and errors. init runs after the base init, so
 * contentView already exists when the decoration and animator settings are applied.
 */
package com.prisarel.storeapp.product.plp.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.prisarel.appui.product.plp.view.AbstractPlpView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class PlpView extends AbstractPlpView<PlpEmptyView, PlpHeaderView> {

    @Override
    protected PlpEmptyView getEmptyView() {
        return new PlpEmptyView(getView().findViewById(R.id.container_empty_view));
    }

    @Override
    protected PlpHeaderView getHeaderView() {
        return new PlpHeaderView(getView().findViewById(R.id.container_plp_header));
    }

    @Override
    protected void init() {
        super.init();
        // The divider height becomes the bottom inset of the decoration's rect.
        int decorHeight = this.view.getResources().getDimensionPixelSize(R
                .dimen.plp_divider_height);
        contentView.addItemDecoration(new VerticalItemDecoration(new Rect(0, 0, 0, decorHeight)));
        ((SimpleItemAnimator) getContentView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void showProgress(String message) {
        super.showProgress(message);
        // A clickable progress layout takes the taps meant for the content underneath while
        // loading.
        getProgressLayout().setClickable(true);
    }

    @Override
    public void showError(String errorMessage, int errorCode) {
        // Only EMPTY_RESULT makes the layout non-clickable before the base shows the error; other
        // codes leave it as it was.
        if(errorCode == InteractionException.EMPTY_RESULT){
            getProgressLayout().setClickable(false);
        }
        super.showError(errorMessage, errorCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.plp_view_layout;
    }

    /**
     * Gives the first adapter item a small top gap taken from the bottom inset.
     */
    private static final class VerticalItemDecoration extends RecyclerItemDecoration {
        public VerticalItemDecoration(Rect rect) {
            super(rect);
        }

        @Override
        protected int getTop(View view, RecyclerView recyclerView) {
            // Reads the base bottom inset; when it is the divider height from init, for example 16
            // px, the first item gets 16 / 4 = 4 px on top (integer division) and all other items
            // 0.
            int decor = super.getBottom(view, recyclerView);
            return recyclerView.getChildAdapterPosition(view) == 0 ? decor / 4 : 0;
        }
    }

}
