/*
 * A list dialog that uses consignment_price_details_layout and exposes its title text view, which
 * ButterKnife binds from R2.id.title.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.adapter

import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import com.prisarel.appui.R
import com.prisarel.appui.R2
import com.prisarel.appui.dialog.ListDialogView

class ConsignmentPriceDetailsView : ListDialogView() {

    override fun getLayout(): Int = R.layout.consignment_price_details_layout

    @BindView(R2.id.title)
    lateinit var titleText: AppCompatTextView
}
