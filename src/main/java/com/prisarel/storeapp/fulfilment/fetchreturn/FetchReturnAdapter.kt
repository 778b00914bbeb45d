/*
 * Binds SourceListResponse.SourceObject items into a RecyclerView through the AILAdapter base,
 * creating a ReturnSourceViewHolder for each row and letting the holder draw each item. The list
 * operations only forward to the base class, and removeItemAt is a public name for removeAt.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn

import android.content.Context
import android.view.ViewGroup
import com.prisarel.storeapp.R
import com.prisarel.storeapp.fulfilment.fetchreturn.model.SourceListResponse
import com.daldelia.arvind.adapter.AILAdapter

class FetchReturnAdapter(mContext: Context) : AILAdapter.RecyclerAdapter<ReturnSourceViewHolder, SourceListResponse.SourceObject>(mContext) {

    override fun contains(item: SourceListResponse.SourceObject) = super.contains(item)
    override fun indexOf(item: SourceListResponse.SourceObject) = super.indexOf(item)
    override fun lastIndexOf(item: SourceListResponse.SourceObject) = super.lastIndexOf(item)
    fun removeItemAt(index: Int) = removeAt(index)
    override fun remove(item: SourceListResponse.SourceObject) = super.remove(item)
    override fun removeAt(index: Int) = super.removeAt(index)
    /**
     * Reads super.size, so this override does not recurse. Kotlin makes its getter getSize().
     */
    override val size get() = super.size

    override fun createView(parent: ViewGroup?, viewType: Int): ReturnSourceViewHolder {
        // The row is inflated with the parent for its layout params but is not attached, since the
        // RecyclerView attaches it.
        return ReturnSourceViewHolder(
                layoutInflater.inflate(R.layout.fetch_return_source_item, parent, false),
                "picassoTag"
        )
    }

    override fun updateView(viewHolder: ReturnSourceViewHolder?, item: SourceListResponse.SourceObject?, viewType: Int) {
        // A null holder skips binding, while a null item is still handed to update.
        viewHolder?.update(item)
    }

}
