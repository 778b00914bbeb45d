/*
 * Recommendations list screen built on the generic PLP view. It uses its own layout, shows the
 * toolbar, and builds the empty and header views from their containers in that layout. init adds a
 * decoration that gives only the first row top spacing and turns off change animations. The
 * progress overlay takes clicks while loading but not while an empty-result error is shown.
 */
package com.prisarel.storeapp.recosall;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.prisarel.appui.product.plp.view.AbstractPlpView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.plp.view.PlpEmptyView;
import com.prisarel.storeapp.product.plp.view.PlpHeaderView;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class PlpRecosAllView extends AbstractPlpView<PlpEmptyView, PlpHeaderView> {
    Toolbar toolBar;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        toolBar = (Toolbar) view.findViewById(R.id.toolbar);
        toolBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected PlpEmptyView getEmptyView() {
        return new PlpEmptyView(getView().findViewById(R.id.container_empty_view));
    }

    @Override
    protected PlpHeaderView getHeaderView() {
        return new PlpHeaderView(getView().findViewById(R.id.container_plp_header));
    }

    private static final class VerticalItemDecoration extends RecyclerItemDecoration {
        public VerticalItemDecoration(Rect padding) {
            super(padding);
        }

        @Override
        protected int getTop(View view, RecyclerView parent) {
            // The top spacing is derived from super.getBottom and given, quartered, only to
            // position 0; if that returns 8 px, the first item gets 2 px on top and the others get
            // none.
            int top = super.getBottom(view, parent);
            return parent.getChildAdapterPosition(view) == 0 ? top / 4 : 0;
        }
    }

    @Override
    protected void init() {
        super.init();
        int divider = view.getResources().getDimensionPixelSize(R.dimen.plp_divider_height);
        contentView.addItemDecoration(new VerticalItemDecoration(new Rect(0, 0, 0, divider)));
        ((SimpleItemAnimator) getContentView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void showProgress(String message) {
        super.showProgress(message);
        // A clickable progress layout consumes taps, so the list under it cannot be used while
        // loading.
        getProgressLayout().setClickable(true);
    }

    @Override
    public void showError(String error, int errorCode) {
        // For EMPTY_RESULT the progress layout stops taking clicks.
        if (errorCode == InteractionException.EMPTY_RESULT)
            getProgressLayout().setClickable(false);
        super.showError(error, errorCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.plp_recosall_view_layout;
    }

}
