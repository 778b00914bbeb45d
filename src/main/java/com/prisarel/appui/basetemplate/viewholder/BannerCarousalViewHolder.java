/*
 * View holder that renders a CarousalTransformList through a CarousalView built from the item view
 * and the holder's tag.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.basetemplate.transform.CarousalTransformList;
import com.prisarel.appui.basetemplate.view.CarousalView;
import com.prisarel.appui.basetemplate.view.DynamicHeightPager;

public class BannerCarousalViewHolder extends AbstractViewModelViewHolder <CarousalTransformList,CarousalView> {
    public BannerCarousalViewHolder(View itemView,String tag) {
        super(itemView,tag);
    }
    @Override
    protected CarousalView getModelView(String tag,View itemView) {
        return new CarousalView(itemView,tag);
    }
    /**
     * Exposes the carousal view's DynamicHeightPager, so callers can reach the pager without going
     * through the model view.
     */
    public DynamicHeightPager getPager(){
        return modelView.getPager();
    }
}
