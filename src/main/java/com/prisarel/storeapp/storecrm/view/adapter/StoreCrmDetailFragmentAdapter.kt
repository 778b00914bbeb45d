/*
 * Renders the store CRM detail list, where each item's viewType picks one of three row layouts: a
 * script row, an SMS row or a disabled SMS row. getItemViewType reads the type from the item in
 * the data provider, and createView inflates the matching layout and wraps it in a holder.
 * updateView then passes the item to that holder's update, which hands it to a dedicated view
 * object.
 */
package com.prisarel.storeapp.storecrm.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.prisarel.storeapp.R
import com.prisarel.storeapp.storecrm.business.model.ScriptDetail
import com.prisarel.storeapp.storecrm.business.model.SmsDetailTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetailTransform
import com.prisarel.storeapp.storecrm.view.StoreCrmScriptView
import com.prisarel.storeapp.storecrm.view.StoreCrmSmsDisableView
import com.prisarel.storeapp.storecrm.view.StoreCrmSmsView
import com.daldelia.arvind.adapter.AILAdapter
import com.daldelia.arvind.adapter.AbstractViewHolder
import com.daldelia.arvind.adapter.IViewType

class StoreCrmDetailFragmentAdapter(context: Context) :
    AILAdapter.RecyclerAdapter<AbstractViewHolder<IViewType>,IViewType>(context) {

    /**
     * Each holder is typed to its own model, so it is cast to the adapter's shared IViewType
     * holder type. The cast is unchecked, so it holds only while items that report a type are of
     * the model that holder expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createView(parent: ViewGroup?, viewType: Int): AbstractViewHolder<IViewType>? {
        return when(viewType) {
            //Request Script
            StoreCrmDetailTransform.SCRIPT_VIEW -> {
                val view = layoutInflater.inflate(R.layout.store_crm_script_layout, parent, false)
                ScriptViewHolder(view) as AbstractViewHolder<IViewType>
            }

            //SMS Fragment
            StoreCrmDetailTransform.SMS_VIEW -> {
                val view = layoutInflater.inflate(R.layout.store_crm_sms_layout, parent, false)
                SmsViewHolder(view) as AbstractViewHolder<IViewType>
            }

            //SMS Fragment Disable
            StoreCrmDetailTransform.SMS_DISABLE_VIEW -> {
                val view = layoutInflater.inflate(R.layout.store_crm_sms_disable_layout, parent, false)
                SmsDisableViewHolder(view) as AbstractViewHolder<IViewType>
            }

            //Default not exist
            else -> null
        }
    }



    override fun updateView(
        viewHolder: AbstractViewHolder<IViewType>?,
        item: IViewType?,
        viewType: Int
    ) {
        // A null holder is skipped by the safe call.
        viewHolder?.update(item)
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the item itself, so an item of the SCRIPT_VIEW type is inflated with
        // the script layout and bound by ScriptViewHolder.
        return dataprovider.get(position).viewType
    }

    inner class ScriptViewHolder(itemView: View) : AbstractViewHolder<ScriptDetail>(itemView) {
        private val scriptView = StoreCrmScriptView(itemView)

        override fun update(item: ScriptDetail) {
            super.update(item)
            scriptView.updateView(item)
        }
    }

    inner class SmsViewHolder(itemView: View) : AbstractViewHolder<SmsDetailTransform>(itemView) {
        private val smsView = StoreCrmSmsView(itemView)

        override fun update(item: SmsDetailTransform?) {
            super.update(item)
            smsView.updateView(item)
        }
    }

    inner class SmsDisableViewHolder(itemView: View) : AbstractViewHolder<SmsDetailTransform>(itemView) {
        private val smsDisableView = StoreCrmSmsDisableView(itemView)

        override fun update(item: SmsDetailTransform?) {
            super.update(item)
            // The disabled SMS row takes no data from the item; only the base update receives it.
            smsDisableView.updateView()
        }
    }
}
