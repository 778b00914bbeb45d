/*
 * Binds a carousel transform list into a list row. It builds one banner view and one carousel
 * adapter per holder, and reuses that adapter on every rebind instead of recreating it.
 */
package com.prisarel.appui.master.view;

import android.view.LayoutInflater;
import android.view.View;

import com.prisarel.appui.master.business.votransform.CarousalTransformList;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class BannerCarousalViewHolder extends AbstractViewHolder<CarousalTransformList> {

    CarousalAdapter carousalAdapter;
    BannerCarousalView bannerCarousalView;

    public BannerCarousalViewHolder(View view, String picassoTag, LayoutInflater layoutInflater){
        super(view, picassoTag);
        bannerCarousalView = new BannerCarousalView(view);
        carousalAdapter = new CarousalAdapter(layoutInflater, picassoTag);
    }

    @Override
    public void update(CarousalTransformList data) {
        // Items go into the adapter before updateView, so the pager already sees them when the
        // adapter is attached.
        carousalAdapter.setItems(data.getCarousalTransforms());
        bannerCarousalView.updateView(data, this.picassoTag, carousalAdapter);
    }
}
