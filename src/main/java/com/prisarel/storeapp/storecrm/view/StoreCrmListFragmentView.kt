/*
 * Builds the list screen's view: a vertical list with an empty view, a divider and a
 * swipe-to-refresh layout. Pulling to refresh does not load anything itself; it dispatches
 * REFRESH_LIST, which StoreCrmListFragment turns into a presenter load. Hiding progress also hides
 * the empty view.
 */
package com.prisarel.storeapp.storecrm.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView
import com.prisarel.appui.nnnowviews.EmptyView
import com.prisarel.storeapp.R
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class StoreCrmListFragmentView : ProgressiveRecyclerView<EmptyView, LinearLayoutManager>() {

    override fun getEmptyView(): EmptyView {
        return EmptyView(view.findViewById(R.id.container_empty_view))
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
    }

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * One event instance is created with the view and reused for every pull-to-refresh.
     */
    val event = CoreEvent(
        StoreCrmFragment.REFRESH_LIST, null
    )

    lateinit var divider :View
    @BindView(R.id.recycler_view)
    var recyclerView: RecyclerView? = null

    override fun init() {
        super.init()
        divider = view.findViewById(R.id.vertical_divider)
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh_view)
        swipeRefreshLayout.setOnRefreshListener { CoreLib.getmDispatcher().dispatchEvent(event) }
    }

    override fun getLayout(): Int {
        return R.layout.store_crm_list_fragment_layout
    }

    override fun hideProgress() {
        super.hideProgress()
        // No load here shows progress, which would hide the empty view, so a load that ends with
        // customers hides the one an earlier empty load showed.
        emptyView.hide()
    }
}
