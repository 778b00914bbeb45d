/*
 * Builds the customer detail screen: a vertical list with an empty view, topped by a header that
 * shows the customer's name, a circular photo, a view-profile link and a back button. init looks
 * up the header widgets, so it must run before updateView, which reads those lateinit fields. Both
 * buttons act only by dispatching events through the CoreLib dispatcher: CLOSE_EVENT for back, and
 * VIEW_PROFILE with the mobile number for the profile link.
 */
package com.prisarel.storeapp.storecrm.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisarel.appui.Utils
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView
import com.prisarel.appui.nnnowviews.EmptyView
import com.prisarel.storeapp.R
import com.prisarel.storeapp.storecrm.business.model.CustomerDetail
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.utils.ImageRepositoryUtil

class StoreCrmDetailFragmentView : ProgressiveRecyclerView<EmptyView, LinearLayoutManager>() {

    private lateinit var image: AppCompatImageView
    private lateinit var customerName: AppCompatTextView
    private lateinit var viewProfile: AppCompatTextView
    private lateinit var backButton : AppCompatImageButton
    private lateinit var groupDividerForTablet :Group

    override fun getEmptyView(): EmptyView {
        return EmptyView(view.findViewById(R.id.container_empty_view))
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
    }

    override fun init() {
        super.init()
        customerName = view.findViewById(R.id.tv_customer_name)
        image = view.findViewById(R.id.img_customer)
        backButton = view.findViewById(R.id.button_back)
        viewProfile = view.findViewById(R.id.tv_view_profile)
        viewProfile.visibility = View.VISIBLE
        groupDividerForTablet = view.findViewById(R.id.group_divider)
        // On a tablet the detail sits beside the list, so the divider group is shown and there is
        // nothing to go back to; on a phone the divider and back button keep their layout
        // visibility.
        if (CoreLib.isTablet){
            groupDividerForTablet.visibility=View.VISIBLE
            backButton.visibility = View.GONE
        }
        // The listener is set on tablets too, but a GONE button cannot be tapped.
        backButton.setOnClickListener {
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("CLOSE_EVENT", null))
        }
    }
    override fun getLayout(): Int {
        return R.layout.store_crm_detail_fragment_layout
    }

    /**
     * A null detail sets the name text to null, leaves the old photo in place and still wires the
     * profile link, which then sends a null number.
     */
    fun updateView(transform: CustomerDetail?) {
        customerName.text = transform?.name
        // Each call replaces the previous listener, so the link always sends the number of the
        // most recently shown customer.
        viewProfile.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ARGUMENTS", transform?.mobileNumber)
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("VIEW_PROFILE", bundle))
        }
        // Without an image URL nothing is loaded, so the previous customer's photo stays visible.
        transform?.imageUrl?.let {
            ImageRepositoryUtil.loadCircularImage(
                view.context,
                Utils.getColor(0),
                it,
                image
            )
        }
    }
}
