/*
 * Fixes the generic slots of PresenterWithAdapter for master screens and leaves only the adapter
 * and interactor types open: items are BaseMasterItemTransform, the view is MasterBaseView,
 * results are MasterVOTransform and load parameters are BrandParams.
 */
package com.prisarel.storeapp.master;

import com.prisarel.appui.master.MasterBaseAdapter;
import com.prisarel.appui.master.MasterBaseView;
import com.prisarel.appui.master.business.AbstractMasterInteractor;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.business.votransform.MasterVOTransform;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;

public abstract class BaseMasterBasePresenter<A extends MasterBaseAdapter, I extends AbstractMasterInteractor> extends PresenterWithAdapter<BaseMasterItemTransform, A, MasterBaseView,
        MasterVOTransform, BrandParams, I> {
}
