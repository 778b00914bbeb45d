/*
 * Shows the store's customers as a list of rows with a name, a mobile number and an optional
 * circular photo. createView inflates the same row layout for every position, and updateView
 * forwards the item to CustomerViewHolder.update, which fills the row and attaches a click
 * listener. A click posts two CoreEvents on the CoreLib dispatcher. The first is the customer
 * selection carrying the mobile number, and the second is a divider visibility event with no
 * bundle.
 */
package com.prisarel.storeapp.storecrm.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.prisarel.appui.Utils
import com.prisarel.storeapp.R
import com.prisarel.storeapp.storecrm.business.model.CustomerDetailTransform
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.adapter.AILAdapter
import com.daldelia.arvind.adapter.AbstractViewHolder
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.utils.ImageRepositoryUtil

class StoreCrmListFragmentAdapter(context: Context) :
    AILAdapter.RecyclerAdapter<StoreCrmListFragmentAdapter.CustomerViewHolder, CustomerDetailTransform>(
        context
    ) {

    override fun createView(
        parent: ViewGroup?,
        viewType: Int
    ): CustomerViewHolder {
        val view = layoutInflater.inflate(R.layout.store_crm_list_item_layout, parent, false)
        return CustomerViewHolder(view)
    }

    override fun updateView(
        viewHolder: CustomerViewHolder,
        item: CustomerDetailTransform,
        viewType: Int
    ) {
        viewHolder.update(item)
    }

    class CustomerViewHolder(itemView: View) :
        AbstractViewHolder<CustomerDetailTransform>(itemView) {

        /**
         * Row views are found once per holder and reused each time the holder is rebound to
         * another customer.
         */
        var name: AppCompatTextView = itemView.findViewById(R.id.tv_customer_name)
        var image: AppCompatImageView = itemView.findViewById(R.id.img_customer)
        var mobileNumber: AppCompatTextView = itemView.findViewById(R.id.tv_customer_mobile_number)

        override fun update(item: CustomerDetailTransform) {
            super.update(item)

            name.text = item.name
            mobileNumber.text = item.mobileNumber

            // An image is requested only when a URL is present. With no URL, a pending load is
            // cancelled and the image view is cleared here.
            if (item.imageUrl != null) {
                ImageRepositoryUtil.loadCircularImage(
                    itemView.context,
                    Utils.getColor(0),
                    item.imageUrl,
                    image
                )
            } else {
                // Because holders are recycled, clearing here stops a photo from an earlier
                // customer from showing on a row that has none.
                Glide.with(itemView.context).clear(image)
                image.setImageDrawable(null)
            }
            // The listener is replaced on every bind, so it captures the item now shown in the row
            // and not one bound earlier.
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(MOBILE_NUMBER, item.mobileNumber)
                val event =
                        CoreEvent(
                            CUSTOMER_ITEM_CLICK_EVENT,
                            bundle
                        )
                CoreLib.getmDispatcher().dispatchEvent(event)
                CoreLib.getmDispatcher().dispatchEvent(CoreEvent(
                    VERTICAL_DIVIDER_VISIBILITY, null))
            }
        }
    }

    companion object {
        /**
         * Key under which the clicked customer's mobile number is put in the event bundle.
         */
        const val MOBILE_NUMBER = "MOBILE_NUMBER"
        const val COUNTRY_CALLING_CODE = "COUNTRY_CALLING_CODE"
        /**
         * Names given to the two CoreEvents dispatched on a row click.
         */
        const val CUSTOMER_ITEM_CLICK_EVENT = "CUSTOMER_ITEM_CLICK_EVENT"
        const val VERTICAL_DIVIDER_VISIBILITY = "VERTICAL_DIVIDER_VISIBILITY"
    }
}
