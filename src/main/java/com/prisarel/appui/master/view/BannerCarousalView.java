/*
 * Shows a horizontally paged image banner with a page indicator underneath. A holder calls
 * updateView with a list of carousel transforms and an adapter that already holds those items. The
 * view attaches that adapter, links the indicator to the pager and sizes the pager from the first
 * image. It then installs one page listener that keeps the indicator in step with the selected
 * page.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.CarousalTransformList;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.mvp.view.pagerindicator.OverflowViewPagerIndicator;

public class BannerCarousalView extends BaseView {

    ViewPager gallery;
    OverflowViewPagerIndicator pagerIndicator;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected int getLayout() {
        return R.layout.banner_carousal_layout;
    }

    public BannerCarousalView(View view) {
        super(view);
        gallery = view.findViewById(R.id.pdp_gallery);
        pagerIndicator = view.findViewById(R.id.page_indicator);
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * Can run again when a recycled row is rebound, so the listener field keeps the last listener
     * installed here.
     */
    public void updateView(CarousalTransformList data, String picassoTag, CarousalAdapter adapter) {
        gallery.setAdapter(adapter);
        pagerIndicator.attachToRecyclerView(gallery);
        updateCarousalPagerHeight(data);
        // Removing the stored listener first keeps rebinds from stacking listeners, so each page
        // change updates the indicator once.
        gallery.removeOnPageChangeListener(pageChangeListener);
        gallery.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerIndicator.onPageSelected(gallery.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateCarousalPagerHeight(CarousalTransformList data) {
        // The pager takes the height of the first item's image, so the list needs at least one
        // item and every page shares that height; a first image height of 400 gives a 400 pixel
        // tall pager.
        gallery.getLayoutParams().height = data.getCarousalTransforms().get(0).getImage().getHeight();
        gallery.requestLayout();
    }
}
