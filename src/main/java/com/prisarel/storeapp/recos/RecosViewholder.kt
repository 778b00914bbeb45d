/*
 * Binds a RecosTransform to a horizontal product strip: update sets the title, shows the view-all
 * button only for more than 20 items, and attaches a new product adapter. A view-all click
 * dispatches VIEW_ALL_BUTTON_CLICK_EVENT through CoreLib, with the bound data in the bundle under
 * EVENT_ARGUMENTS.
 */
package com.prisarel.storeapp.recos

import android.os.Bundle
import android.view.View

import com.prisarel.appui.product.horizontallist.HorizontalListView
import com.prisarel.storeapp.product.horizontalproductlist.HorizontalProductListAdapter
import com.prisarel.storeapp.recos.model.RecosTransform
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.adapter.AbstractViewHolder
import com.daldelia.arvind.events.CoreEvent

class RecosViewholder(itemView: View, picassoTag:String) : AbstractViewHolder<RecosTransform>(itemView, picassoTag) {

    /**
     * The init block replaces this initial value with the subclass that handles view-all clicks.
     */
    var horizontalListview: HorizontalListView = HorizontalListView(itemView)

     init {
         horizontalListview=object :HorizontalListView(itemView){
             override fun dispatchViewAllClick() {
                 val bundle: Bundle = Bundle()
                 bundle?.putParcelable("EVENT_ARGUMENTS",data)
                 val recosEvent = CoreEvent("VIEW_ALL_BUTTON_CLICK_EVENT", bundle)
                 CoreLib.getmDispatcher().dispatchEvent(recosEvent)

             }
         }

     }


    override fun update(item: RecosTransform?) {
        super.update(item)

        horizontalListview.textTitle.text=item?.header

        //Create a Adapter and give it to recyclerView
        var totalItems= item?.totalItems ?: 0
        // For example, 20 items hide the button and 21 show it; a null item counts as 0, so the
        // button is hidden.
        if(totalItems<=20){
            horizontalListview.viewAllButton.visibility=View.GONE
        }else{
            horizontalListview.viewAllButton.visibility=View.VISIBLE
        }
        // Each update builds a fresh adapter, so no products carry over from the previous binding.
        val horizontalProductListAdapter = HorizontalProductListAdapter(horizontalListview.view.context, picassoTag)
        horizontalListview.recyclerView.adapter = horizontalProductListAdapter
        horizontalProductListAdapter.setDataprovider(item?.products)

    }

    override fun getData():RecosTransform{
        return super.getData()
    }
}
