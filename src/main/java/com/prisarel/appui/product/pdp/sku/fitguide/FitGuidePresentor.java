/*
 * Drives the fit-guide screen. It creates a FitGuideInteractor for the params and shows progress
 * on start. On completion it fills the bound FitGuideView with the chart image, the size column
 * and the measurement table. While bound, it listens on the shared dispatcher for the unit-change
 * events raised by the view's radio group and swaps the table data between the centimetre and inch
 * column lists. bindView adds those listeners and unBindView removes them, so events stop arriving
 * after unbinding.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import com.prisarel.appui.Utils;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class FitGuidePresentor extends InteractorPresenter<FitGuideView, FitGuideVOTransform, FitGuideParams, FitGuideInteractor> {


    /**
     * The table adapter is kept so that unit changes can replace its data without rebuilding the
     * table.
     */
    private FitGuideAdapter mRecyclerAdapter;
    private FitGuideColumnAdapter mSizeListAdapter;


    @Override
    protected void retry() {
        // Reloads with the params of the last request.
        load(requestParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void onComplete() {
        // The result is applied only while a view is attached. With no view attached, nothing is
        // updated and progress is not hidden.
        if (didViewAttached()) {
            upDateView();
            getView().hideProgress();
        }
    }

    protected void upDateView() {
        if (getResult() != null && getResult().getmSizeList() != null) {
            // The placeholder is 60% of the display height; for example, a 1000 px display gives
            // 600 px.
            int placeHolderHeight = (int) (CoreLib.getDisplayHeight() * 0.6f);
            ImageRepositoryUtil.loadFitGuideImage(CoreLib.getAppContext(), getResult().getImageUrl(), placeHolderHeight, Utils.getColor(0), getView().sizeChartImage, picassoTag);
            mSizeListAdapter = new FitGuideColumnAdapter(getView().getContentView().getContext(), getResult().getmSizeList(), com.prisarel.appui.R.layout.fit_guide_cell);
            getView().sizeListView.setAdapter(mSizeListAdapter);
            // The initial table follows whichever radio button is checked at this moment; later
            // switches arrive as dispatcher events.
            if (getView().cmRadio.isChecked())
                this.mRecyclerAdapter = new FitGuideAdapter(getView().getContentView().getContext(), getResult().getmList());
            else
                this.mRecyclerAdapter = new FitGuideAdapter(getView().getContentView().getContext(), getResult().getmInchList());
            getView().getContentView().setAdapter(mRecyclerAdapter);
            getView().getContentView().invalidate();
        }
    }

    @Override
    protected void onFail(int code, String error) {
        if (didViewAttached())
            getView().showError(error, code);
    }

    @Override
    protected void createInteractor(FitGuideParams requestParams) {
        this.interactor = new FitGuideInteractor(requestParams);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        CoreLib.getmDispatcher().removeEventListener(FitGuideView.METRIC_CHANGE_CM, this);
        CoreLib.getmDispatcher().removeEventListener(FitGuideView.METRIC_CHANGE_INCH, this);
    }

    @Override
    public void bindView(FitGuideView view) {
        super.bindView(view);
        CoreLib.getmDispatcher().addEventListener(FitGuideView.METRIC_CHANGE_CM, this);
        CoreLib.getmDispatcher().addEventListener(FitGuideView.METRIC_CHANGE_INCH, this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case FitGuideView.METRIC_CHANGE_CM:
                // Before any result exists the event is ignored; otherwise the existing adapter
                // receives the other unit's columns.
                if (getResult() != null)
                    this.mRecyclerAdapter.setDataprovider(getResult().getmList());
                break;
            case FitGuideView.METRIC_CHANGE_INCH:
                if (getResult() != null)
                    this.mRecyclerAdapter.setDataprovider(getResult().getmInchList());
                break;
            default:
                // Events of any other type go to the base presenter.
                super.onEvent(event);
        }
    }
}
