/*
 * Presenter for MasterFragment. It loads master items through a MasterInteractor created from
 * BrandParams and shows them in a MasterAdapter built from the content view's context. List rows
 * are spaced with a vertical item decoration sized from master_title_top_padding.
 */
package com.prisarel.storeapp.master;

import com.prisarel.appui.master.MasterBasePresenter;
import com.prisarel.appui.master.MasterBaseView;
import com.prisarel.appui.master.MasterVerticalItemDecoration;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.business.votransform.MasterVOTransform;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.master.business.MasterInteractor;

import java.util.List;

public class MasterPresenter extends MasterBasePresenter<MasterAdapter, MasterInteractor> {

    @Override
    protected MasterAdapter getAdapter() {
        return new MasterAdapter(getView().getContentView().getContext(), picassoTag);
    }

    @Override
    protected List<BaseMasterItemTransform> getDataProvider() {
        // Before any result arrives, the adapter gets null rather than an empty list.
        if (getResult() != null)
            return getResult().getList();

        return null;
    }

    @Override
    public void bindView(MasterBaseView view) {
        super.bindView(view);
        // getDimension returns float pixels and the cast truncates them, so 12.6 becomes 12.
        view.getContentView().addItemDecoration(new MasterVerticalItemDecoration((int) getView().getContentView().getContext().getResources()
                .getDimension(R.dimen.master_title_top_padding)));
    }

    @Override
    protected void createInteractor(BrandParams params) {
        interactor = new MasterInteractor(params);
    }

    @Override
    protected void retry() {
        // Retry reuses the last requestParams.
        getView().showProgress("");
        load(requestParams);
    }
}
