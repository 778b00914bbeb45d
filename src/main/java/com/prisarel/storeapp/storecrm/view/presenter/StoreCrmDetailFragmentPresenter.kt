/*
 * Presenter for a store CRM customer detail screen. It creates a StoreCrmDetailFragmentInteractor
 * from a StoreCrmParam and passes the result's customerDetail to the view. The result's
 * storeCrmDetail list feeds the recycler adapter. Both completion and failure stop the progress
 * view through the CoreLib dispatcher, and completion also dispatches SMS_SENT.
 */
package com.prisarel.storeapp.storecrm.view.presenter

import android.graphics.Rect

import com.prisarel.storeapp.R
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter
import com.prisarel.storeapp.storecrm.business.StoreCrmDetailFragmentInteractor
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetailTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmParam
import com.prisarel.storeapp.storecrm.view.StoreCrmDetailFragmentView
import com.prisarel.storeapp.storecrm.view.adapter.StoreCrmDetailFragmentAdapter
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.adapter.IViewType
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration

class StoreCrmDetailFragmentPresenter :
        PresenterWithAdapter<IViewType, StoreCrmDetailFragmentAdapter, StoreCrmDetailFragmentView, StoreCrmDetailTransform, StoreCrmParam, StoreCrmDetailFragmentInteractor>() {

    override fun onComplete() {
        super.onComplete()
        // The view is updated only when a result exists; the two events below are dispatched
        // either way.
        result?.let { view.updateView(it.customerDetail) }
        CoreLib.getmDispatcher().dispatchEvent(CoreEvent("PROGRESS_VIEW_STOP", null))
        CoreLib.getmDispatcher().dispatchEvent(CoreEvent("SMS_SENT", null))
    }

    public override fun bindView(view: StoreCrmDetailFragmentView) {
        // The dimension is converted to whole pixels and used as top-only spacing: Rect(0, margin,
        // 0, 0) leaves the left, right and bottom offsets at zero.
        val margin = view.resources.getDimension(R.dimen.margin_24_32).toInt()
        val spacingRect = Rect(0, margin, 0, 0)
        view.contentView.addItemDecoration(RecyclerItemDecoration(spacingRect))
        super.bindView(view)
    }

    override fun createInteractor(params: StoreCrmParam) {
        interactor = StoreCrmDetailFragmentInteractor(params)
    }

    override fun onFail(type: Int, message: String?) {
        super.onFail(type, message)
        CoreLib.getmDispatcher().dispatchEvent(CoreEvent("PROGRESS_VIEW_STOP", null))
    }

    override fun getDataProvider(): MutableList<IViewType>? {
        // Yields null when no result is held or its storeCrmDetail is null.
        return result?.storeCrmDetail?.list
    }

    override fun getAdapter(): StoreCrmDetailFragmentAdapter? {
        var adapter = this.adapter
        // Creates an adapter from the content view's context when none is held.
        if (adapter == null) {
            adapter = StoreCrmDetailFragmentAdapter(this.view.contentView.context)
        }
        return adapter
    }
}
