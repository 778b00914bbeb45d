/*
 * Builds the recommendations screen from recos_layout, with a vertical linear list, a toolbar, a
 * swipe-to-refresh container and an empty view. A swipe sends the refresh event through the shared
 * dispatcher, and the presenter reloads when it receives it.
 */
package com.prisarel.storeapp.recos

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.prisarel.appui.mvp.view.ProgressiveRecyclerView
import com.prisarel.appui.product.EmptyView
import com.prisarel.storeapp.R
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class RecosView : ProgressiveRecyclerView<EmptyView, LinearLayoutManager>() {

    lateinit var toolBar: Toolbar
    /**
     * One event instance is created per view and reused for every swipe.
     */
    val event = CoreEvent(
        "REFRESH_LIST_EVENT", null
    )
    lateinit var swipeRefreshLayout: SwipeRefreshLayout


    override fun createView(inflater: LayoutInflater?, parent: ViewGroup?) {
        super.createView(inflater, parent)
        // These lateinit fields are set only after super.createView provides view; reading them
        // earlier throws UninitializedPropertyAccessException.
        toolBar = view.findViewById(R.id.toolbar)
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh_view)
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                CoreLib.getmDispatcher().dispatchEvent(event)
            }
        })
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(view.context)
    }

    override fun getEmptyView(): EmptyView {
        // Each call wraps the empty container in a new EmptyView.
        val emptyView = EmptyView(
            view.findViewById(
                R.id.container_product_empty_view
            )
        )
        return emptyView
    }

    override fun getLayout(): Int {
        return R.layout.recos_layout
    }

}
