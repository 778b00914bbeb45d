/*
 * Shows the children of one lookbook collection, read straight from the component argument, with
 * no presenter or loading. onViewCreated attaches an LbkCollectionAdapter filled with the
 * collection's children. onBindView then hides progress and picks a layout manager: a horizontal
 * linear list in landscape or a two-column vertical grid in portrait. It also sets the title to
 * the collection label and adds an LbkCategoryDecorator for the same orientation. The navigator is
 * built with null component arguments.
 */
package com.prisarel.storeapp.lookbook.category;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.lookbook.LookBookParam;
import com.prisarel.storeapp.lookbook.collection.LbkCollectionAdapter;
import com.prisarel.storeapp.lookbook.collection.LbkCollectionNavigator;
import com.prisarel.storeapp.lookbook.collection.LbkCollectionView;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVFragment;

public class LbkCategoryFragment extends MVFragment<LbkCollectionView, LookBookParam, LbkCollectionNavigator> {
    @Override
    protected LbkCollectionNavigator getNavigator() {
        return new LbkCollectionNavigator(getAtomicActivity(),null);
    }

    @Override
    public Class<LbkCollectionView> getViewClass() {
        return LbkCollectionView.class;
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the fragment resumes, not only on first display.
        NowAnalytics.getInstance().logScreenView("lookbook_coll",null);
    }

    @Override
    protected void onBindView() {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        getview().hideProgress();
        // The orientation is read from the current configuration, the same source the adapter uses
        // to pick its tile layout, so tiles and layout manager agree.
        if(isLandscape)
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        else
        getview().recyclerView.setLayoutManager(new GridLayoutManager(getContext(),isLandscape ? 1: 2,isLandscape ? GridLayoutManager.HORIZONTAL : GridLayoutManager.VERTICAL,false));

        getview().lookbookTitle.setText(getComponentArgument().getCollection().getLabel());

        // The dimension is truncated to whole pixels and passed as the half padding, so the
        // decorator's full padding is twice this value.
        getview().recyclerView.addItemDecoration(new
                LbkCategoryDecorator(isLandscape,(int) getResources().getDimension(R.dimen.padding_6)));
    }

    @Override
    protected void onUnbindView() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created and filled here, before onBindView, and its data comes from the
        // same collection argument used for the title.
        LbkCollectionAdapter adapter = new LbkCollectionAdapter(getContext());
        getview().recyclerView.setAdapter(adapter);
        adapter.setDataprovider(getComponentArgument().getCollection().getChildren());
    }
}
