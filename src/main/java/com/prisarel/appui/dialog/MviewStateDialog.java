/*
 * Keeps a dialog view's Parcelable state across view recreation and saved-instance restores.
 * onDestroyView caches the view's state in memory, and onSaveInstanceState writes it under a fixed
 * bundle key. onViewCreated restores from the bundle when one is given and otherwise from the
 * cache.
 */
package com.prisarel.appui.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.prisarel.appui.mvp.view.ViewStateView;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.MVDialogFragment;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IRetainState;

public abstract class MviewStateDialog<VS extends Parcelable, V extends ViewStateView<VS>,  A extends BaseComponentArguments, N extends Navigator> extends MVDialogFragment<V,A ,N> implements IRetainState<VS> {
    private VS viewState;

    @Override
    public VS saveState() {
        // State cached in onDestroyView stands in only until the next view is created, so a live
        // view's state wins. Returns null when neither exists.
        return viewState != null ? viewState : (view != null) ? this.view.saveState() : null;
    }

    @Override
    public void restoreState(VS state) {
        this.view.restoreState(state);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("internalSavedViewState8954201239547", saveState());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        restoreViewState(savedInstanceState);
        // Cleared after restoring so saveState reads the new live view instead of the stale copy.
        viewState = null;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        // Read before super.onDestroyView, while this.view is still the outgoing view.
        viewState = this.view.saveState();
        super.onDestroyView();
    }

    private void restoreViewState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreState(savedInstanceState.<VS>getParcelable("internalSavedViewState8954201239547"));
        } else {
            // Without a bundle the cached state is used; it is null on a first creation and is
            // passed to the view as is.
            restoreState(viewState);
        }

    }
}
