/*
 * Shows the store's customer list through its presenter, always loading for the fcId of the
 * logged-in agent's store. onBindView loads only when the presenter holds no result yet, then asks
 * StoreCrmFragment to show its header. onResume reloads every time, refreshes the action badge
 * count when the activity flags it, and listens for REFRESH_LIST until onPause. A refresh event
 * triggers the same load.
 */
package com.prisarel.storeapp.storecrm.view

import com.prisarel.storeapp.agentlogin.AgentManager
import com.prisarel.storeapp.bottomnav.BottomNavActivity
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator
import com.prisarel.storeapp.storecrm.view.presenter.StoreCrmListFragmentPresenter
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event
import com.daldelia.arvind.fragment.MVPFragment

class StoreCrmListFragment : MVPFragment<StoreCrmListFragmentView,StoreCrmListFragmentPresenter, BaseComponentArguments, Navigator?>() {

    override fun getViewClass(): Class<StoreCrmListFragmentView> {
        return StoreCrmListFragmentView::class.java
    }

    override fun getPresenterClass(): Class<StoreCrmListFragmentPresenter> {
        return StoreCrmListFragmentPresenter::class.java
    }

    override fun getNavigator(): Navigator? {
        return null
    }

    override fun onBindView() {
        super.onBindView()
        if(presenter.result==null){
            presenter.load(AgentManager.getInstance().accountData.storeDetails.fcId)
        }
        // Returning from a phone detail screen rebinds this fragment, so this brings back the
        // header that StoreCrmFragment hid.
        CoreLib.getmDispatcher().dispatchEvent(CoreEvent(StoreCrmFragment.UPDATE_HEADER,null))
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as BottomNavActivity?
        if (activity != null && activity.isActionBadgeRefresh) {
            activity.refreshFulfilmentCount()
        }
        presenter.load(AgentManager.getInstance().accountData.storeDetails.fcId)
        // Pull-to-refresh and the TABLET event both reach this fragment as REFRESH_LIST.
        CoreLib.getmDispatcher().addEventListener(StoreCrmFragment.REFRESH_LIST,this)
    }

    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener(StoreCrmFragment.REFRESH_LIST,this)
    }


    override fun onEvent(event: Event?) {
        when (event?.type) {
            StoreCrmFragment.REFRESH_LIST -> {
                presenter.load(AgentManager.getInstance().accountData.storeDetails.fcId)
            }
            else ->{
                super.onEvent(event)
            }
        }
    }
}
