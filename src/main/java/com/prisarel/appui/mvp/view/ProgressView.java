/*
 * Base for views that switch between a progress overlay, a content view and an empty-state view,
 * keeping the current phase in a LoadingViewState. init starts in LOADING and fetches the content
 * and empty views from subclasses. showProgress, showError and hideProgress move between phases
 * and record each one, and restoreState replays a saved phase. Empty results go to the empty view
 * unless a subclass opts into the global error display.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.primitives.IProgressView;

public abstract class ProgressView<CV extends View, EV extends AbstractEmptyView> extends ViewStateView<LoadingViewState>
        implements IProgressView {

    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.container_progress_view)
    View progressLayout;

    /**
     * Both are fetched once in init and released in onDestroyView. showProgress and showError
     * dereference emptyView, so they must run between the two.
     */
    protected CV contentView;
    protected EV emptyView;

    @Override
    protected void init() {
        super.init();
        // Always starts in LOADING at init. restoreState may replace this later.
        viewState = new LoadingViewState(LoadingViewState.LOADING);
        contentView = getContentView();
        emptyView = getEmptyView();
    }

    public abstract CV getContentView();

    protected abstract EV getEmptyView();

    @Override
    public LoadingViewState getViewState() {
        return super.getViewState();
    }

    @Override
    public void restoreState(LoadingViewState state) {
        super.restoreState(state);
        if (viewState == null) {
            this.viewState = new LoadingViewState(LoadingViewState.LOADING);
        } else {
            restoreViewState();
        }
    }

    @Override
    public void showProgress(String label) {
        // Clears any global error first, then shows the overlay and bar and hides the empty view,
        // so a retry leaves no stale error or empty message.
        CoreLib.getGlobalNavigator().hideError();
        progressLayout.setVisibility(View.VISIBLE);
        showProgress();
        emptyView.hide();
        viewState.setState(LoadingViewState.LOADING);
    }

    @Override
    public void showError(String message, int errorCode) {

        viewState.setState(LoadingViewState.ERROR);
        viewState.setErrorType(errorCode);
        hideProgressViews();

        // Example: EMPTY_RESULT with the default showEmptyError() of false shows the empty view
        // with the message. Any other code, or an override returning true, hides the empty view
        // and shows the message through the global navigator.
        if (errorCode == InteractionException.EMPTY_RESULT && !showEmptyError()) {
            emptyView.show();
            emptyView.setErrorText(message);
        } else {
            emptyView.hide();
            CoreLib.getGlobalNavigator().showError(message, errorCode, getView());
        }
    }

    /**
     * Override to return true to send empty results to the global error display instead of the
     * empty view.
     */
    protected boolean showEmptyError() {
        return false;
    }

    @Override
    public void hideProgress() {
        viewState.setState(LoadingViewState.COMPLETE);
        progressLayout.setVisibility(View.GONE);
        showContentView();
    }

    @Override
    public void onDestroyView() {
        // The empty view is torn down before both references are nulled.
        super.onDestroyView();
        emptyView.onDestroyView();
        contentView = null;
        emptyView = null;
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * INVISIBLE keeps the bar's space in the overlay.
     */
    public void hideProgressViews() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    protected void showContentView() {
        contentView.setVisibility(View.VISIBLE);
    }

    protected void hideContentView() {

    }


    protected void restoreViewState() {
        switch (viewState.getState()) {
            case 1:
                // State 1 hides the empty view so a restored load does not show a stale empty
                // message.
                emptyView.hide();
                progressLayout.setVisibility(View.VISIBLE);
                hideContentView();
                break;
            case 2:
                progressLayout.setVisibility(View.VISIBLE);
                // Replays through showError with an empty message; for an EMPTY_RESULT code the
                // empty view comes back with blank text.
                showError("", viewState.getErrorType());
                break;
            case 3:
                progressLayout.setVisibility(View.GONE);
                showContentView();
                break;

        }
    }


    public View getProgressLayout() {
        return progressLayout;
    }
}
