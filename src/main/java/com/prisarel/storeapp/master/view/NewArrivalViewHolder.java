/*
 * Binds a MasterNewArrivalTransform to a HorizontalListView: it sets the title, the description
 * and their visibilities, and fills the product row. A tap on the list's "view all" control
 * dispatches a global event that carries the bound data.
 */
package com.prisarel.storeapp.master.view;

import android.os.Bundle;
import android.view.View;

import com.prisarel.appui.master.view.StoryView;
import com.prisarel.appui.product.horizontallist.HorizontalListView;
import com.prisarel.storeapp.master.transform.MasterNewArrivalTransform;
import com.prisarel.storeapp.product.horizontalproductlist.HorizontalProductListAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class NewArrivalViewHolder extends AbstractViewHolder<MasterNewArrivalTransform> {

    private HorizontalListView newArrivalView;

    public NewArrivalViewHolder(View itemView, String picassoTag) {
        super(itemView, picassoTag);
        // The anonymous subclass reroutes "view all" taps: it puts the currently bound transform
        // in a Bundle under EVENT_ARGUMENTS and dispatches VIEW_ALL_BUTTON_CLICK_EVENT through the
        // shared CoreLib dispatcher.
        newArrivalView = new HorizontalListView(itemView) {
            @Override
            protected void dispatchViewAllClick() {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EVENT_ARGUMENTS", NewArrivalViewHolder.this.getData());
                CoreEvent event = new CoreEvent("VIEW_ALL_BUTTON_CLICK_EVENT", bundle);
                CoreLib.getmDispatcher().dispatchEvent(event);
            }
        };
    }


    @Override
    public void update(MasterNewArrivalTransform data) {
        super.update(data);
        if (data.getTitle() != null) {
            newArrivalView.textTitle.setText(data.getTitle().getText());
            if(data.getTitle().getColor()!=null) {
                newArrivalView.textTitle.setTextColor(StoryView.getColor(data.getTitle().getColor(), "#000000"));
            }
        }
        newArrivalView.textTitle.setVisibility(data.getTitleVisibility());
        newArrivalView.showViewAll();
        if (data.getDescription() != null) {
            newArrivalView.textDescription.setText(data.getDescription().getText());
        }
        newArrivalView.textDescription.setVisibility(data.getDescriptionVisibility());
        // A new adapter is created and attached on every bind, then given the style list, so a
        // recycled holder never keeps the previous item's products.
        HorizontalProductListAdapter horizontalProductListAdapter = new HorizontalProductListAdapter(newArrivalView.getView().getContext(),picassoTag);
        newArrivalView.recyclerView.setAdapter(horizontalProductListAdapter);
        horizontalProductListAdapter.setDataprovider(data.getStyleList());
    }
}
