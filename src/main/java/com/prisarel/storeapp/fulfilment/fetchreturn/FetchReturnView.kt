/*
 * Builds the fetch-return screen on ProgressiveRecyclerView with a two-column grid of sources, an
 * empty view, a custom progress layout and two buttons. The buttons do not act themselves. Each
 * dispatches a CoreEvent with no extra on the CoreLib dispatcher: BACK_EVENT for go back and
 * FETCH_RETURN_CLICK for fetch. Listeners such as the activity handle these events.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView
import com.prisarel.appui.product.EmptyView
import com.prisarel.storeapp.R
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent

class FetchReturnView : ProgressiveRecyclerView<EmptyView, LinearLayoutManager>() {

    companion object {
        @JvmField
        val BACK_EVENT = "BACK_EVENT"
        @JvmField
        val FETCH_RETURN_CLICK = "FETCH_RETURN_CLICK"

    }

    /**
     * These views stay null until init runs, so the progress methods do nothing before then.
     */
    var llMain: LinearLayout? = null
    var btnFetchReturn: AppCompatButton? = null
    var btnGoBack: AppCompatTextView? = null
    var llProgress: LinearLayout? = null

    override fun init() {
        super.init()

        // Item animations are turned off, so rows rebound after a selection change redraw without
        // the default change animation.
        contentView.itemAnimator = null
        llMain = view.findViewById(R.id.ll_fetch_return)
        btnFetchReturn = view.findViewById(R.id.btn_fetch_return)
        btnGoBack = view.findViewById(R.id.btn_go_back)
        llProgress = view.findViewById(R.id.ll_custom_progress)

        btnGoBack?.setOnClickListener {
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent(BACK_EVENT, null))
        }

        btnFetchReturn?.setOnClickListener {
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent(FETCH_RETURN_CLICK, null))
        }
    }
    override fun getLayoutManager(): LinearLayoutManager {
        // GridLayoutManager extends LinearLayoutManager, so a two-column grid satisfies the
        // declared type.
        return GridLayoutManager(view.context, 2)

    }

    override fun getEmptyView(): EmptyView {
        return EmptyView(view.findViewById(R.id.container_product_empty_view))
    }

    fun showCustomProgress() {
        llProgress?.visibility = View.VISIBLE
    }

    fun hideCustomProgress() {
        llProgress?.visibility = View.GONE
    }

    override fun getLayout(): Int {
        return R.layout.fetch_return_layout
    }

}
