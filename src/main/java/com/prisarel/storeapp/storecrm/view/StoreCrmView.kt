/*
 * Binds the store CRM screen's layout and gives callers its header, progress container and empty
 * view, plus the customer frame on tablets, so they can change the visibility of these views. The
 * views are looked up in init, so the visibility setters can only be used after init has run.
 */
package com.prisarel.storeapp.storecrm.view

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.storeapp.R
import com.daldelia.arvind.CoreLib

class StoreCrmView: BaseView() {

    lateinit var header: AppCompatTextView
    /**
     * Assigned only when CoreLib.isTablet is true, so every read must stay behind the same tablet
     * check that init uses.
     */
    lateinit var customer: FrameLayout
    lateinit var progressView: RelativeLayout
    lateinit var emptyView: ConstraintLayout

    override fun getLayout(): Int {
        return R.layout.store_crm_fragment_layout
    }

    override fun init() {
        super.init()
        progressView = view.findViewById(R.id.container_progress_view)
        header = view.findViewById(R.id.tv_title)
        emptyView = view.findViewById(R.id.crm_blank)
        if(CoreLib.isTablet) {
            customer = view.findViewById(R.id.frame_customer)
        }
    }

    fun progressVisibility(visibility: Int) {
        progressView.visibility = visibility
    }

    fun hideGuideline(visibility: Int) {
        if(CoreLib.isTablet) {
            customer.visibility = visibility
        }

    }
}
