/*
 * Draws one return source as a selectable image tile and reports taps. Each update looks up its
 * views, mirrors the item's isSelected flag onto the layout and loads the image with Glide. It
 * also sets a click listener that dispatches SOURCE_SELECTED_EVENT carrying the item.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.prisarel.storeapp.R
import com.prisarel.storeapp.fulfilment.fetchreturn.model.SourceListResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.adapter.AbstractViewHolder
import com.daldelia.arvind.events.CoreEvent

class ReturnSourceViewHolder (itemView: View, picassoTag: String) : AbstractViewHolder<SourceListResponse.SourceObject>(itemView, picassoTag) {
    companion object {
        val SOURCE_SELECTED_EVENT = "SOURCE_SELECTED_EVENT"
    }
    lateinit var sourceImage : AppCompatImageView
    lateinit var sourceLayout: LinearLayout
    /**
     * Each holder builds its own options, with high load priority and disk caching of both the
     * source data and the transformed image.
     */
    val requestOptions: RequestOptions = RequestOptions()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun update(item: SourceListResponse.SourceObject?) {
        super.update(item)
        sourceImage = itemView.findViewById(R.id.source_image)
        sourceLayout = itemView.findViewById(R.id.ll_source_main)
        item?.let {
            // The state is written only when it differs, so rebinding an unchanged item leaves the
            // layout's selected state alone.
            if(sourceLayout.isSelected != it.isSelected) {
                sourceLayout.isSelected = it.isSelected
            }

            Glide.with(CoreLib.getAppContext()).load(
                    it.sourceImageLink ?: "").apply(requestOptions)
                    .into(sourceImage)
        }

        // The listener is replaced on each update and captures that call's item, so a tap reports
        // the item bound last; with a null item, the bundle holds null under ARGUMENTS.
        sourceLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENTS", item)
            val event: CoreEvent = CoreEvent(SOURCE_SELECTED_EVENT, bundle)
            CoreLib.getmDispatcher().dispatchEvent(event)
        }
    }

    override fun getData(): SourceListResponse.SourceObject? = super.getData()

}
