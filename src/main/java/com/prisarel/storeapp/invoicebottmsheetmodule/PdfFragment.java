/*
 * Full-screen fragment that hosts the PDF viewer. The base fragment class builds PdfFragmentView
 * and its presenter from the classes returned here. This fragment then installs the view's toolbar
 * as the activity's action bar with a back arrow and passes the component arguments (file and
 * title) to the view to start rendering.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.os.Bundle;
import android.view.View;

import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.R;

public class PdfFragment extends MViewstatePFragment<LoadingViewState, PdfFragmentView, PdfFragmentPresenter, PdfModuleArguments, CommonNavigator> {
    @Override
    public Class<PdfFragmentView> getViewClass() {
        return PdfFragmentView.class;
    }

    @Override
    public Class<PdfFragmentPresenter> getPresenterClass() {
        return PdfFragmentPresenter.class;
    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar comes from the view, so this relies on the view having been created first.
        getAtomicActivity().setSupportActionBar(getview().getToolBarView().getToolbar());
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the file and title to the view, which opens the renderer and shows the first page.
        getview().updateViews(getComponentArgument());
    }
}
