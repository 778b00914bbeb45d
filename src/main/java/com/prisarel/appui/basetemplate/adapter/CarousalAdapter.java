/*
 * Builds ViewPager pages from story transforms. Each page inflates a story tile, binds its model
 * through BlogStoryViewHolder, and on a tap sends "MASTER_CLICK_EVENT" through the CoreLib
 * dispatcher. A page's width comes from the item's width on a twelve-column scale.
 */
package com.prisarel.appui.basetemplate.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.viewholder.BlogStoryViewHolder;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.ViewPagerAdapterBase;
import com.daldelia.arvind.events.CoreEvent;

public class CarousalAdapter extends ViewPagerAdapterBase<BlogStoryTransform> {

    private final String picassoTag;
    private int analyticsPosition;

    public CarousalAdapter(LayoutInflater factory, String picassoTag) {
        super(factory);
        this.picassoTag = picassoTag;
    }

    @Override
    public float getPageWidth(int position) {
        // The int width is cast to float before dividing, so fractions are kept: a width of 6
        // gives 0.5, so two such pages share the viewport, and 12 fills it.
        return ((float) getItem(position).getWidthAsInt()) / 12;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BlogStoryViewHolder itemHolder = new BlogStoryViewHolder(inflater.inflate(R.layout
                .bt_master_story_tile, container, false), picassoTag);
        final BlogStoryTransform model = getItem(position);
        itemHolder.update(model);
        itemHolder.itemView.setOnClickListener(v -> {
            // analyticsPosition is read at tap time, not when the page is built, so a later
            // setAnalyticsPosition call changes what pages that already exist report.
            model.setPosition(analyticsPosition);
            Bundle bundle = new Bundle();
            bundle.putInt("MASTER_CLICK_EVENT", 0);
            bundle.putParcelable("ARGUMENTS", model);
            // The redirection is looked up by the position that was stamped on the model just
            // above.
            bundle.putParcelable("EVENT_ARGUMENTS", model.getRedirectionType(model
                    .getPosition()));
            CoreEvent coreEvent = new CoreEvent("MASTER_CLICK_EVENT", bundle);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        });

        container.addView(itemHolder.itemView);
        return itemHolder.itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so checking identity is enough.
        return view == object;
    }

    public void setAnalyticsPosition(int analyticsPosition) {
        this.analyticsPosition = analyticsPosition;
    }
}
