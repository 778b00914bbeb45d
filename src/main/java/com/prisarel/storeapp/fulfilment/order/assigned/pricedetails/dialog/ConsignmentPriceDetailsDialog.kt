/*
 * Shows consignment price details as a list in a dialog. The adapter's data comes from the
 * dialog's component argument. Before the base binding runs, the list gets a decoration that adds
 * top spacing above the first row only.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.dialog

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prisarel.appui.R
import com.prisarel.appui.dialog.AbstractListDialog
import com.prisarel.appui.product.order.consignmentpricedetails.ConsignmentListPriceDetailsTransform
import com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.adapter.ConsignmentPriceDetailsAdapter
import com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.adapter.ConsignmentPriceDetailsView
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration

class ConsignmentPriceDetailsDialog :
    AbstractListDialog<ConsignmentListPriceDetailsTransform, ConsignmentPriceDetailsAdapter, ConsignmentPriceDetailsView>() {
    override fun getAdapter(): ConsignmentPriceDetailsAdapter {
        // A new adapter is built on each call. The component argument must be a
        // ConsignmentListPriceDetailsTransform, or the cast throws ClassCastException.
        val mAdapter = ConsignmentPriceDetailsAdapter(requireContext())
        mAdapter.setDataprovider(
            (componentArgument as ConsignmentListPriceDetailsTransform).consignmentListPriceDetailsTransform
        )
        return mAdapter
    }

    override fun getViewClass(): Class<ConsignmentPriceDetailsView> {
        return ConsignmentPriceDetailsView::class.java
    }

    override fun onBindView() {
        // The dimension is truncated to whole pixels and used only as the top inset of the Rect.
        val rect = resources.getDimension(R.dimen.horizontal_margin_small).toInt().let {
            Rect(0, it, 0, 0)
        }

        // Only the first item gets the top spacing
        (view as ConsignmentPriceDetailsView).promotionsList.addItemDecoration(object :
            RecyclerItemDecoration(rect) {
            override fun getTop(view: View, recyclerView: RecyclerView): Int {
                // Position 0 keeps the inherited top offset; every later row returns 0.
                if (getPositionForView(view, recyclerView) == 0)
                    return super.getTop(view, recyclerView)

                return 0
            }
        })

        // The decoration is added before the base binding runs.
        super.onBindView()
    }
}
