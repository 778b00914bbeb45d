/*
 * Presenter base for brand template lists: the item list comes from the loaded MasterVOTransform,
 * and binding a view adds vertical spacing between rows.
 */
package com.prisarel.appui.basetemplate;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.MasterVOTransform;
import com.prisarel.appui.master.MasterVerticalItemDecoration;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.daldelia.arvind.adapter.AILAdapter;

import java.util.List;

public abstract class AbstractBaseTemplatePresenter<A extends AILAdapter.RecyclerAdapter, I extends BaseTemplateMasterInteractor> extends PresenterWithAdapter<BaseMasterItemTransform, A, BTMasterBaseView,MasterVOTransform,BrandParams,I> {

    @Override
    protected List<BaseMasterItemTransform> getDataProvider() {
        // Yields null before any result exists, otherwise the result's item list.
        return getResult()==null?null:getResult().getList();
    }

    @Override
    public void bindView(BTMasterBaseView view) {
        super.bindView(view);
        // The dimension is cast to int, dropping any fractional pixels, e.g. 12.6 becomes 12.
        view.getContentView().addItemDecoration(new MasterVerticalItemDecoration((int) getView().getView().getContext().getResources().getDimension(R.dimen.master_title_top_padding)));
    }
}
