/*
 * Shows a swipeable carousel of blog story items in a pager with a page indicator. The constructor
 * builds the adapter and links the pager and the indicator. update stores the list, sizes the
 * pager from its first item and hands the items to the adapter. init adds a page listener that
 * moves the indicator and logs each page change with its direction.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.BaseAnalyticsUtils;
import com.prisarel.appui.basetemplate.adapter.CarousalAdapter;
import com.prisarel.appui.basetemplate.transform.CarousalTransformList;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.ViewPagerAdapterBase;
import com.daldelia.arvind.mvp.view.pagerindicator.OverflowViewPagerIndicator;

import java.util.List;

public class CarousalView extends BaseModelView<CarousalTransformList> {
    @BindView(R.id.pdp_gallery)
    DynamicHeightPager gallery;
    @BindView(R.id.page_indicator)
    OverflowViewPagerIndicator indicator;
    CarousalAdapter carousalAdapter;

    /**
     * gallery and indicator are used right after super(view), so they must already be bound when
     * the base constructor returns.
     */
    public CarousalView(View view, String analyticsIndex) {
        super(view);
        this.carousalAdapter = new CarousalAdapter(LayoutInflater.from(view.getContext()), analyticsIndex);
        gallery.setAdapter(carousalAdapter);
        indicator.attachToRecyclerView(gallery);
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_carousal_layout;
    }

    @Override
    public void update(CarousalTransformList carousalTransformList) {
        data = carousalTransformList;
        // The height is set before the items reach the adapter, using only the first item.
        setPagerHeight(carousalTransformList);
        carousalAdapter.setAnalyticsPosition(carousalTransformList.getPosition());
        carousalAdapter.setItems(carousalTransformList.getCarousalTransforms());
        if (carousalTransformList.isIndicatorRequired())
            indicator.setVisibility(View.VISIBLE);
        else {
            indicator.setVisibility(View.GONE);
            int padding = CoreLib.getAppContext().getResources().getDimensionPixelSize(R.dimen.bt_horizontal_padding);
            gallery.setPadding(padding, 0, padding, 0);
            gallery.setPageMargin(padding);
        }
    }

    @Override
    protected void init() {
        super.init();
        gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is given the pager's current item. The pager's analytics index
                // remembers the last page, so the next change can be compared with it.
                indicator.onPageSelected(gallery.getCurrentItem());

                ViewPagerAdapterBase adapter = (ViewPagerAdapterBase) gallery.getAdapter();
                BlogStoryTransform blogStoryTransform = (BlogStoryTransform) adapter.getItem(position);
                // From page 1 to page 2 the direction is next, and from 2 to 1 it is prev. An
                // equal index also counts as prev.
                String direction = gallery.mCurrentAnalyticsIndex < position ? "next" : "prev";
                gallery.mCurrentAnalyticsIndex = position;


                BaseAnalyticsUtils.logStoryCarouselClickEventWithAction(blogStoryTransform,"chng",direction,"bt");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only the first item decides the height, so the list must hold at least one item or get(0)
     * throws.
     */
    private void setPagerHeight(CarousalTransformList data) {
        int moreHeight = 0;
        List<BlogStoryTransform> blogStoryTransforms = data.getCarousalTransforms();
        BlogStoryTransform blogStoryTransform = blogStoryTransforms.get(0);
        // The extra height below the image is the blogger block size if any heading part shows.
        // Otherwise, if the title, subtitle or cta shows, it is one of two description sizes
        // chosen by the indicator flag; otherwise it is zero. For example, an image height of 600
        // plus an extra of 120 gives 720.
        if (blogStoryTransform.getBloggerImageVisiblity() == View.VISIBLE || blogStoryTransform.getBloggerNameVisibility() == View.VISIBLE || blogStoryTransform.getDateVisibility() == View.VISIBLE) {
            moreHeight = (int) getView().getContext().getResources().getDimension(R.dimen.blog_story_description_height);
        } else if (blogStoryTransform.getTilteVisibility() == View.VISIBLE || blogStoryTransform.getSubTitleVisibility() == View.VISIBLE || blogStoryTransform.getCtaVisibility() == View.VISIBLE) {
            if (data.isIndicatorRequired()) {
                moreHeight = (int) getView().getContext().getResources().getDimension(R.dimen.story_description_height_indicator);
            } else {
                moreHeight = (int) getView().getContext().getResources().getDimension(R.dimen.story_description_height);
            }
        }
        int totalHeight = blogStoryTransform.getImage().getHeight() + moreHeight;
        gallery.getLayoutParams().height = totalHeight;
    }

    public DynamicHeightPager getPager() {
        return gallery;
    }
}
