/*
 * Presenter for the store CRM customer list. It builds a StoreCrmListFragmentInteractor from a
 * String parameter and supplies the result's customerDetails to the list adapter. On completion it
 * stops the progress view, shows the recycler view, and dispatches EMPTY_RESULT when there is no
 * list. On tablets it instead selects the first customer by dispatching that customer's mobile
 * number. It then ends any pull-to-refresh. On failure it also stops the progress view and signals
 * EMPTY_RESULT when no customer list is held.
 */
package com.prisarel.storeapp.storecrm.view.presenter

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter
import com.prisarel.storeapp.storecrm.business.StoreCrmListFragmentInteractor
import com.prisarel.storeapp.storecrm.business.model.CustomerDetailTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmListTransform
import com.prisarel.storeapp.storecrm.view.StoreCrmListFragmentView
import com.prisarel.storeapp.storecrm.view.adapter.StoreCrmListFragmentAdapter
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class StoreCrmListFragmentPresenter :
        PresenterWithAdapter<CustomerDetailTransform, StoreCrmListFragmentAdapter, StoreCrmListFragmentView, StoreCrmListTransform, String, StoreCrmListFragmentInteractor>() {

    override fun getAdapter(): StoreCrmListFragmentAdapter {
        var adapter = this.adapter
        if (adapter == null) {
            adapter = StoreCrmListFragmentAdapter(this.view.contentView.context)
        }
        return adapter
    }

    override fun bindView(view: StoreCrmListFragmentView) {
        super.bindView(view)
        // Adds vertical dividers between list rows, after the base binding has run.
        view.contentView.addItemDecoration(DividerItemDecoration(view.contentView.context, DividerItemDecoration.VERTICAL))
    }

    override fun getDataProvider(): MutableList<CustomerDetailTransform>? {
        return result?.customerDetails
    }

    override fun createInteractor(params: String) {
        interactor = StoreCrmListFragmentInteractor(params)
    }

    override fun onComplete() {
        super.onComplete()
        CoreLib.getmDispatcher().dispatchEvent(CoreEvent("PROGRESS_VIEW_STOP", null))
        view.recyclerView?.visibility = View.VISIBLE

        // Only a null result or a null list counts as empty; an empty but non-null list skips
        // EMPTY_RESULT and reaches the tablet branch.
        if (result == null || result?.customerDetails == null) {
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("EMPTY_RESULT", null))
        } else {
            if (CoreLib.isTablet) {
                val bundle = Bundle()
                // Requires at least one customer, since get(0) on an empty list throws
                // IndexOutOfBoundsException; the number travels under the MOBILE_NUMBER key.
                bundle.putString("MOBILE_NUMBER", result?.customerDetails?.get(0)!!.mobileNumber)
                val event = CoreEvent("CUSTOMER_ITEM_CLICK_EVENT", bundle)
                CoreLib.getmDispatcher().dispatchEvent(event)
            }
        }
        // Clears the spinner only when a pull-to-refresh started this load.
        if(view.swipeRefreshLayout.isRefreshing){
            view.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onFail(type: Int, message: String?) {
        super.onFail(type, message)
        CoreLib.getmDispatcher().dispatchEvent(CoreEvent("PROGRESS_VIEW_STOP", null))
        // Checks the currently held result, so EMPTY_RESULT fires only when no customer list is
        // present.
        if (result == null || result?.customerDetails == null) {
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("EMPTY_RESULT", null))
        }
    }
}
