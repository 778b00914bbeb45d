/*
 * Concrete master presenter on BaseMasterBasePresenter with MasterAdapter and MasterInteractor. It
 * builds the adapter from the content view's context, feeds it the result's list, adds vertical
 * spacing to the list on bind, and makes a MasterInteractor from each BrandParams it is given.
 */
package com.prisarel.storeapp.master;

import com.prisarel.appui.master.MasterBaseView;
import com.prisarel.appui.master.MasterVerticalItemDecoration;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.business.votransform.MasterVOTransform;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.master.business.MasterInteractor;

import java.util.List;

public class BaseMasterPresenter extends BaseMasterBasePresenter<MasterAdapter, MasterInteractor> {


    @Override
    protected MasterAdapter getAdapter() {
        return new MasterAdapter(getView().getContentView().getContext(), picassoTag);
    }

    @Override
    protected List<BaseMasterItemTransform> getDataProvider() {
        // When there is no result yet, the data provider is null rather than an empty list.
        if (getResult() != null)
            return getResult().getList();

        return null;
    }

    @Override
    public void bindView(MasterBaseView view) {
        super.bindView(view);
        view.getContentView().addItemDecoration(new MasterVerticalItemDecoration((int) getView().getContentView().getContext().getResources()
                .getDimension(R.dimen.master_title_top_padding)));
    }

    @Override
    protected void createInteractor(BrandParams params) {
        interactor = new MasterInteractor(params);
    }

    @Override
    protected void retry() {
        // Retry shows progress with an empty message and reloads with the last requestParams.
        getView().showProgress("");
        load(requestParams);
    }
}
