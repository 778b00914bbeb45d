/*
 * Connects the training-video view to its adapter and interactor. The load argument creates the
 * interactor, the adapter is built from the list view's context, and the adapter's data is the
 * item list held by the latest result.
 */
package com.prisarel.appui.trainingvideos;

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.trainingvideos.business.TrainingVideoInteractor;
import com.prisarel.appui.trainingvideos.business.transform.ResultTransform;
import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class TrainingVideoPresenter extends PresenterWithAdapter<IViewType, TrainingVideoAdapter, TrainingVideoView, ResultTransform, Boolean, TrainingVideoInteractor> {

    @Override
    protected void createInteractor(Boolean note) {
        interactor = new TrainingVideoInteractor(note);
    }

    @Override
    public void bindView(TrainingVideoView view) {
        super.bindView(view);
    }

    @Override
    protected TrainingVideoAdapter getAdapter() {
        return new TrainingVideoAdapter(getView().getContentView().getContext(), picassoTag);
    }

    @Override
    protected List<IViewType> getDataProvider() {
        // Before any result arrives there is no list, so null is returned rather than an empty
        // list.
        return getResult() != null ? getResult().getiViewTypes() : null;
    }

}
