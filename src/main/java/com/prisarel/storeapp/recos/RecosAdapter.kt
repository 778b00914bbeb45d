/*
 * Lists recommendation items, each inflated from the horizontal list layout. Filling a row is left
 * to RecosViewholder.update. The collection overrides only forward to the base adapter.
 */
package com.prisarel.storeapp.recos

import android.content.Context
import android.view.ViewGroup

import com.prisarel.storeapp.R
import com.prisarel.storeapp.recos.model.RecosTransform
import com.daldelia.arvind.adapter.AILAdapter

class RecosAdapter(mContext: Context):
    AILAdapter.RecyclerAdapter<RecosViewholder, RecosTransform>(mContext) {
    /**
     * Adds nothing to the base behaviour; it returns the inherited result.
     */
    override fun contains(e: RecosTransform): Boolean {
        return super.contains(e)
    }

    override fun indexOf(e: RecosTransform): Int {
        return super.indexOf(e)
    }

    override fun lastIndexOf(e: RecosTransform): Int {
        return super.lastIndexOf(e)
    }

    override fun remove(e: RecosTransform): Boolean {
        return super.remove(e)
    }

    override fun removeAt(pos : Int ): RecosTransform {
        return super.removeAt(pos)
    }

    /**
     * attachToRoot is false, so the inflated row is not added to the parent here; the holder also
     * gets the "picassoTag" string.
     */
    override fun createView(parent: ViewGroup?, viewType: Int): RecosViewholder?
    {
        return RecosViewholder(
            layoutInflater.inflate(
                R.layout.horizontal_list_layout,
                parent,
                false
            ), "picassoTag"
        )
    }

    override fun updateView(viewHolder: RecosViewholder?, item: RecosTransform, viewType: Int) {
        // A null holder is skipped silently, so that row stays unfilled.
        viewHolder?.update(item)
    }

    override val size: Int
        get() = super.size

}
