/*
 * Activity base whose view can save and restore a Parcelable view state across recreation, and
 * which forwards pause and resume to its presenter. The state is written under a private bundle
 * key in onSaveInstanceState and read back in onViewCreated before the parent's handling runs.
 */
package com.prisarel.appui.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.prisarel.appui.mvp.view.ViewStateView;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IRetainState;
import com.daldelia.arvind.mvp.presenter.BasePresenter;

public abstract class MViewStatePresenterActivity<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>, A extends BaseComponentArguments, N extends Navigator> extends MVPActivity<V, P, A, N> implements IRetainState<VS> {

    private static final String STATE_NAME = "internalSavedViewState8954201239547";

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view state is stored before super so that it goes into the same bundle the framework
        // saves.
        outState.putParcelable(STATE_NAME, saveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public VS saveState() {
        return ((ViewStateView<VS>) view).saveState();
    }

    /**
     * Called when your view is created
     *
     * @param savedInstanceState this can be null if activity is being created
     *                           for the first time
     */
    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        // On first creation the view receives null, so ViewStateView implementations must accept a
        // null state; restoring happens before super.onViewCreated runs.
        restoreState(savedInstanceState != null ? (VS) savedInstanceState.getParcelable(STATE_NAME) : null);
        super.onViewCreated(savedInstanceState);
    }

    @Override
    public void restoreState(VS state) {
        ((ViewStateView<VS>) view).restoreState(state);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Presenter callbacks run after the activity's own lifecycle step.
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
