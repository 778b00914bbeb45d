/*
 * Shows price rows in a recycler list. createView inflates one checkout_over_view_price row per
 * item, and updateView passes each item to the row holder. The holder writes the label and a
 * formatted value, then styles the row by comparing displayName with localized strings. Discount
 * rows get red text, delivery-charge rows show a tappable icon that dispatches
 * SHOW_DELIVERY_CHARGES, and amount rows show a divider.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.prisarel.appui.R
import com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.ConsignmentPriceDetailsTransform
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.adapter.AILAdapter
import com.daldelia.arvind.adapter.AbstractViewHolder
import com.daldelia.arvind.events.CoreEvent

class ConsignmentPriceDetailsAdapter(mContext: Context) : AILAdapter.RecyclerAdapter<ConsignmentPriceDetailsAdapter.PriceDetailViewHolder, ConsignmentPriceDetailsTransform>(mContext) {

    companion object {
        const val DISCOUNT:String = "Discount"
    }
    override val size: Int get() = super.size

    override fun createView(parent: ViewGroup?, viewType: Int): PriceDetailViewHolder {
        val view = layoutInflater.inflate(R.layout.checkout_over_view_price, parent, false)
        return PriceDetailViewHolder(view)
    }

    override fun updateView(viewHolder: PriceDetailViewHolder?, item: ConsignmentPriceDetailsTransform?, viewType: Int) {
       // viewHolder must be non-null here; the !! throws otherwise.
       viewHolder!!.update(item)
    }

    class PriceDetailViewHolder(itemView: View) : AbstractViewHolder<ConsignmentPriceDetailsTransform>(itemView) {

        var displayText: AppCompatTextView = itemView.findViewById(R.id.item_name)

        var valueTextView: AppCompatTextView = itemView.findViewById(R.id.item_value)

        var deliveryChargeCta: AppCompatImageView = itemView.findViewById(R.id.delivery_charge_cta)

        var divider: View = itemView.findViewById(R.id.product_info_divider)

        /**
         * Holders are recycled, so the layout's original colour and visibilities are captured once
         * here. Every non-matching branch restores them, which stops a previous row's red text,
         * icon or divider from carrying over.
         */
        private val defaultValueColors = valueTextView.textColors

        private val defaultCtaVisibility = deliveryChargeCta.visibility

        private val defaultDividerVisibility = divider.visibility

        override fun update(item: ConsignmentPriceDetailsTransform?) {
            super.update(item)
            displayText.text = item?.displayName

            // Pads a single decimal digit to two. For example, 12.5 becomes "12.5", whose
            // second-to-last character is '.', and since the last character is not '0' the text
            // becomes "12.50". A value of "125" has no '.' in that position and is left unchanged.
            var value = item?.value.toString()
            if(value.length >= 2 && value[value.length-2] == '.'){
                if(value[value.length-1] != '0'){
                    value = "${value}0"
                }
            }
            valueTextView.text = value
            // Matching is by exact equality with the localized resource string, so a label that
            // differs in case or spacing gets no special styling.
            if(item?.displayName ==  itemView.resources.getString(R.string.discount)){
                valueTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
            } else {
                valueTextView.setTextColor(defaultValueColors)
            }
            if(item?.displayName ==  itemView.resources.getString(R.string.delivery_charges)){
                deliveryChargeCta.visibility = View.VISIBLE
            } else {
                deliveryChargeCta.visibility = defaultCtaVisibility
            }

            // The listener is reattached on every bind and sends the event with no payload, so it
            // does not depend on which item the holder shows.
            deliveryChargeCta.setOnClickListener {
                CoreLib.getmDispatcher().dispatchEvent(CoreEvent("SHOW_DELIVERY_CHARGES", null))
            }

            if(item?.displayName ==  itemView.resources.getString(R.string.amount)){
                divider.visibility = View.VISIBLE
            } else {
                divider.visibility = defaultDividerVisibility
            }
        }
    }
}
