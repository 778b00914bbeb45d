/*
 * Ties PresenterWithAdapter to BaseMasterItemTransform, MasterBaseView, MasterVOTransform and
 * BrandParams, leaving the adapter and interactor types to subclasses; it adds no members.
 */
package com.prisarel.appui.master;

import com.prisarel.appui.master.business.AbstractMasterInteractor;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.business.votransform.MasterVOTransform;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.daldelia.arvind.adapter.AILAdapter;

public abstract class MasterBasePresenter<A extends AILAdapter.RecyclerAdapter, I extends AbstractMasterInteractor>
        extends PresenterWithAdapter<BaseMasterItemTransform, A
        , MasterBaseView, MasterVOTransform, BrandParams, I> {

}
