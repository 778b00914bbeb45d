/*
 * Keeps a fragment's view state across view recreation and instance-state saving. onDestroyView
 * caches the view's state in viewState. onViewCreated restores from the saved Bundle or, if there
 * is none, from that cache, and then clears the cache. onSaveInstanceState stores saveState()
 * under a fixed key.
 */
package com.prisarel.appui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.prisarel.appui.mvp.view.ViewStateView;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVFragment;
import com.daldelia.arvind.mvp.IRetainState;

public abstract class MviewStateFragment<VS extends Parcelable, V extends ViewStateView<VS>,
        A extends BaseComponentArguments, N extends Navigator> extends MVFragment<V, A, N> implements IRetainState<VS> {

    private VS viewState;

    @Override
    public VS saveState() {
        // State cached in onDestroyView stands in only until the next view is created, so a live
        // view's state wins.
        if (viewState != null) {
            return viewState;
        }

        if (view != null) {
            return view.saveState();
        }

        return null;
    }

    @Override
    public void restoreState(VS parcelable) {
        view.restoreState(parcelable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // saveState returns null when there is neither a cache nor a view, and that null is stored
        // and later handed to restoreState.
        outState.putParcelable("internalSavedViewState8954201239547", saveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Restoring runs before the cache is cleared and before super.onViewCreated, so the cached
        // state is still there when no Bundle is given.
        restoreViewState(savedInstanceState);
        viewState = null;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        viewState = view.saveState();
        super.onDestroyView();
    }

    private void restoreViewState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            final Parcelable savedViewState = savedInstanceState.getParcelable("internalSavedViewState8954201239547");
            restoreState((VS) savedViewState);
        } else {
            restoreState(viewState);
        }
    }
}
