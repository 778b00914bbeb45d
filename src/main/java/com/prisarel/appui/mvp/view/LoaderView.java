/*
 * Base for views that cover their content with a progress overlay while loading and hand errors to
 * the app-wide navigator. showProgress, showError and hideProgress each record a LoadingViewState
 * phase, and restoreState replays that phase through restoreViewState. Subclasses supply the
 * content view, which init fetches once.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.primitives.IProgressView;

/**
 * Switches between a progress overlay and the content view. The phase is recorded in
 * LoadingViewState so it can be replayed on restore.
 */
public abstract class LoaderView<CV extends View> extends ViewStateView<LoadingViewState>
        implements IProgressView {

    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.container_progress_view)
    View progressLayout;
    /**
     * Set from getContentView() during init and cleared in onDestroyView, so it is usable only
     * between the two.
     */
    protected CV contentView;

    public abstract CV getContentView();

    @Override
    protected void init() {
        super.init();
        contentView = getContentView();
    }

    @Override
    public LoadingViewState getViewState() {
        return super.getViewState();
    }

    @Override
    public void restoreState(LoadingViewState state) {
        super.restoreState(state);
        // With no saved state, start in LOADING. Otherwise replay the saved phase onto the
        // views.
        if (viewState == null) {
            this.viewState = new LoadingViewState(LoadingViewState.LOADING);
        } else {
            restoreViewState();
        }
    }

    /**
     * Makes the overlay and its bar visible, then records LOADING.
     */
    @Override
    public void showProgress(String label) {
        progressLayout.setVisibility(View.VISIBLE);
        showProgress();
        viewState.setState(LoadingViewState.LOADING);
    }

    /**
     * Records ERROR and the code before touching any view, so restoreViewState can replay the same
     * error. Only the bar is hidden; the overlay keeps its current visibility, and the message is
     * shown by the global navigator against this view.
     */
    @Override
    public void showError(String message, int errorCode) {
        viewState.setState(LoadingViewState.ERROR);
        viewState.setErrorType(errorCode);
        hideProgressViews();
        CoreLib.getGlobalNavigator().showError(message, errorCode, getView());
    }

    /**
     * Records COMPLETE, removes the overlay from layout and shows the content view.
     */
    @Override
    public void hideProgress() {
        viewState.setState(LoadingViewState.COMPLETE);
        progressLayout.setVisibility(View.GONE);
        showContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * INVISIBLE keeps the bar's space in the overlay, unlike the GONE used for the overlay itself.
     */
    protected void hideProgressViews() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    protected void showContentView() {
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing by default; restoreViewState calls it when the saved state is 1, so subclasses
     * can hide content under the overlay.
     */
    protected void hideContentView() {

    }


    /**
     * Values other than 1, 2 and 3 leave the views untouched. State 2 re-enters showError with an
     * empty message, which records the same phase and code again.
     */
    protected void restoreViewState() {
        switch (viewState.getState()) {
            case 1:
                progressLayout.setVisibility(View.VISIBLE);
                hideContentView();
                break;
            case 2:
                progressLayout.setVisibility(View.VISIBLE);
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
