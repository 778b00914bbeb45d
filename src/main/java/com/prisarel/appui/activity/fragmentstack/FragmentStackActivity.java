/*
 * Activity that shows a fragment described by its FragmentStackActivityArguments, using a
 * redirection view and presenter. On its first start, it launches the fragment at once through the
 * navigator unless a URI still needs resolving. Restarts and restored instances only hide the
 * progress indicator.
 */
package com.prisarel.appui.activity.fragmentstack;

import com.prisarel.appui.redirection.AbstractRedirectionNavigator;
import com.prisarel.appui.redirection.RedirectionPresenter;
import com.daldelia.arvind.activity.MVPActivity;

public abstract class FragmentStackActivity<N extends AbstractRedirectionNavigator> extends MVPActivity<FragmentStackActivityView, RedirectionPresenter, FragmentStackActivityArguments, N> {


    @Override
    protected void pageRefresh() {

    }

    private boolean fragmentLoaded;

    @Override
    protected void onStart() {
        super.onStart();

        // fragmentLoaded keeps later onStart calls from launching the fragment again.
        if (!isRestored && !fragmentLoaded) {
            fragmentLoaded = true;

            // When a URI is pending, the progress stays visible and nothing is launched here.
            if (!getComponentArgument().hasUnResolvedUri()) {
                getview().hideProgress();
                navigator.launchFragment(getComponentArgument().getArguments());
            }
        } else {
            getview().hideProgress();
        }
    }

    @Override
    public Class<FragmentStackActivityView> getViewClass() {
        return FragmentStackActivityView.class;
    }

    @Override
    public Class<RedirectionPresenter> getPresenterClass() {
        return RedirectionPresenter.class;
    }
}
