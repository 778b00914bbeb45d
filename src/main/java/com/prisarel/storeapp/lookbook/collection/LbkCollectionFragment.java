/*
 * Top-level lookbook screen that loads a navigation tree through LbkCollectionPresenter, using the
 * component argument's id. It shows the tree as a two-span grid, vertical in portrait and
 * horizontal in landscape, spaced by LbkCollectionDecorator. The presenter attaches the adapter
 * itself when loading finishes, so this fragment only sets the layout manager, the fixed title and
 * the decoration. A screen view is logged on each resume.
 */
package com.prisarel.storeapp.lookbook.collection;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.lookbook.LookBookParam;

public class
LbkCollectionFragment extends
        MViewstatePFragment<LoadingViewState, LbkCollectionView,
                LbkCollectionPresenter, LookBookParam,
                LbkCollectionNavigator> {
    @Override
    protected LbkCollectionNavigator getNavigator() {
        return new LbkCollectionNavigator(getAtomicActivity(),null);
    }

    @Override
    public Class<LbkCollectionPresenter> getPresenterClass() {
        return LbkCollectionPresenter.class;
    }

    @Override
    public Class<LbkCollectionView> getViewClass() {
        return LbkCollectionView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Loads only when no result is cached; otherwise the presenter rebuilds the adapter at
        // once from the stored result.
        presenter.loadIfRequired(getComponentArgument().getId());
        // The span count stays 2 in both orientations; only the scroll direction changes, which
        // matches the decorator's landscape row logic.
        getview().recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2,isLandscape ? GridLayoutManager.HORIZONTAL : GridLayoutManager.VERTICAL,false));

        getview().lookbookTitle.setText(getResources().getString(R.string.look_book));

        getview().recyclerView.addItemDecoration(new
                LbkCollectionDecorator(isLandscape,(int) getResources().getDimension(R.dimen.padding_6)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
        NowAnalytics.getInstance().logScreenView("lookbook_cat",null);
    }
}
