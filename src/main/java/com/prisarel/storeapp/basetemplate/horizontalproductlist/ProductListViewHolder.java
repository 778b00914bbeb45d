/*
 * View holder for a product carousel row. It builds its own presenter and horizontal list view,
 * and on each bind it passes the item to the presenter and, for known story types, starts a load.
 * The request uses a page type and a default collection id, both derived from the item's global
 * PCM data, plus the string 20.
 */
package com.prisarel.storeapp.basetemplate.horizontalproductlist;

import android.view.View;

import com.prisarel.appui.basetemplate.UrlRedirectionManager;
import com.prisarel.appui.basetemplate.productcarousel.ProductCarouselComponentRequest;
import com.prisarel.appui.basetemplate.view.ProductCarouselLoadingView;
import com.prisarel.appui.basetemplate.viewholder.AbstractPresenterViewHolder;
import com.prisarel.appui.basetemplate.votransform.ProductCarouselTransform;
import com.prisarel.appui.basetemplate.votransform.StoryTypeData;
import com.prisarel.appui.master.business.votransform.RedirectionType;

public class ProductListViewHolder extends AbstractPresenterViewHolder<ProductCarouselTransform, ProductCarouselLoadingView ,ProductListPresenter, BTHorizontalProductListView>
{

    public ProductListViewHolder(View itemView,String picassoTag)
    {
        super(itemView,picassoTag);
    }

    @Override
    protected ProductListPresenter initiatePresenter()
    {
        return new ProductListPresenter(picassoTag);
    }

    @Override
    protected BTHorizontalProductListView getPresenterView(View convertView)
    {
        return new BTHorizontalProductListView(convertView);
    }

    @Override
    protected ProductCarouselLoadingView getModelView(String modelViewLoadingMessage, View convertView)
    {
        return new ProductCarouselLoadingView(convertView);
    }

    @Override
    public void update(ProductCarouselTransform item)
    {
        super.update(item);
        // Set on every bind, so a failure event reports the item this holder currently shows.
        presenter.setCurrentItem(item);
        StoryTypeData storyTypeData = item.getStoryTypeData();
        // When there is no story type data, nothing is loaded.
        if(storyTypeData!= null) {
            String globalPcmBrandNames = item.getGlobalPcmData();
            // Both helper objects are built from the same global PCM string: one gives the page
            // type and the other the default collection id.
            RedirectionType redirectionType = new RedirectionType("",globalPcmBrandNames);
            String callType = redirectionType.getPageType();
            StoryTypeData pcmStoryTypeData =  new StoryTypeData("",globalPcmBrandNames);
            String curreentId = pcmStoryTypeData.getCollectionId();
            String type = storyTypeData.getType();
            // collection replaces the default id with the story's own collection id and then falls
            // through into the load. newArrivals and onSale load with the PCM default id, and any
            // other type loads nothing. A null type throws NullPointerException at the switch.
            switch (type){
                case  "collection" : {
                        curreentId = storyTypeData.getCollectionId();
                    }
                    case "newArrivals" :
                    case "onSale" : {
                        // Brand names pass through UrlRedirectionManager.getLegalBrandNames before
                        // they go into the request.
                        presenter.load(new ProductCarouselComponentRequest(type, callType, "20", curreentId, UrlRedirectionManager.getLegalBrandNames(globalPcmBrandNames)));
                    }
            }
        }
    }

}
