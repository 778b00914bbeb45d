/*
 * Recycler adapter for brand template rows: each item's view type, taken from its transform,
 * selects the layout and holder to inflate, and binding hands the transform to the holder's
 * update. Carousel rows get an extra step after binding, where their pager receives a view id
 * built from the story it shows. Holders that take an image tag all share the one given at
 * construction.
 */
package com.prisarel.appui.basetemplate;

import android.content.Context;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.view.DynamicHeightPager;
import com.prisarel.appui.basetemplate.viewholder.BannerCarousalViewHolder;
import com.prisarel.appui.basetemplate.viewholder.BaseQuickLinkViewHolder;
import com.prisarel.appui.basetemplate.viewholder.BlogHeadingViewHolder;
import com.prisarel.appui.basetemplate.viewholder.BlogStoryViewHolder;
import com.prisarel.appui.basetemplate.viewholder.GenericTextViewHolder;
import com.prisarel.appui.basetemplate.viewholder.NavTreeViewHolder;
import com.prisarel.appui.basetemplate.viewholder.PaddingViewHolder;
import com.prisarel.appui.basetemplate.viewholder.ParaTextViewHolder;
import com.prisarel.appui.basetemplate.viewholder.TitlesViewHolder;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public abstract class AbstractMasterAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, BaseMasterItemTransform> {

    public static final String MASTER_CLICK_EVENT = "MASTER_CLICK_EVENT";
    public static final String MASTER_CLICK_POSITION = "MASTER_CLICK_EVENT";
    public static final String MASTER_VIEW_ALL_CLICK = "MASTER_VIEW_ALL_CLICK";
    public static final String BLOG_SHARE = "BLOG_SHARE";
    /**
     * Handed to the four holders that take it: nav tree, blog story, carousel and blog heading.
     */
    protected final String picassoTag;

    public AbstractMasterAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // Ten view types map to nine holders; any type not listed yields a null holder, so every
        // item's getViewType must return one of them. Each inflate passes false for attachToRoot
        // so the RecyclerView, not the inflater, attaches the row while parent still supplies
        // layout params.
        switch (viewType) {
            case BaseMasterItemTransform.NAV_TREE:
                return new NavTreeViewHolder(getLayoutInflater().inflate(R.layout.bt_master_nav_tree_layout, parent, false),picassoTag);
            case BaseMasterItemTransform.BASE_BLOG_STORY_VIEW:
            case BaseMasterItemTransform.STORY:
                // quick filter links share the blog story tile
                return new BlogStoryViewHolder(getLayoutInflater().inflate(R.layout.bt_master_story_tile, parent, false), picassoTag);
            case BaseMasterItemTransform.CAROUSAL_VIEW:
                return new BannerCarousalViewHolder(getLayoutInflater().inflate(R.layout.bt_carousal_layout, parent, false), picassoTag);
            case BaseMasterItemTransform.BASE_TITLE_AND_SUBTITLE:
                return new TitlesViewHolder(getLayoutInflater().inflate(R.layout.bt_master_titles_text_tile, parent, false));
            case BaseMasterItemTransform.BASE_PARA_TEXT_VIEW:
                return new ParaTextViewHolder(getLayoutInflater().inflate(R.layout.bt_para_text_tile, parent, false));
            case BaseMasterItemTransform.BASE_BLOG_HEADING_VIEW:
                return new BlogHeadingViewHolder(getLayoutInflater().inflate(R.layout.bt_blog_heading_tile, parent, false), picassoTag);
            case BaseMasterItemTransform.BASE_GENERIC_TEXT_VIEW:
                return new GenericTextViewHolder(getLayoutInflater().inflate(R.layout.bt_generic_text_tile, parent, false));
            case BaseMasterItemTransform.BASE_QUICK_LINK_VIEW:
                return new BaseQuickLinkViewHolder(getLayoutInflater().inflate(R.layout.bt_quick_tile_layout, parent, false));
            case BaseMasterItemTransform.PADDING_VIEW:
                return new PaddingViewHolder(getLayoutInflater().inflate(R.layout.bt_padding_tile, parent, false));
            default:
                return null;
        }
    }

    @Override
    protected void updateView(AbstractViewHolder holder, BaseMasterItemTransform baseMasterItemTransform, int position) {
        holder.update(baseMasterItemTransform);
    }

    @Override
    public int getItemViewType(int position) {
        // Row types come from the data, so a transform always gets the holder for its type, e.g.
        // an item whose getViewType is CAROUSAL_VIEW is built by createView as a
        // BannerCarousalViewHolder.
        return get(position).getViewType();
    }
    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only carousel rows take the extra step; the cast below holds because createView builds
        // only BannerCarousalViewHolder for this type.
        if(holder.getItemViewType()== BaseMasterItemTransform.CAROUSAL_VIEW){
            BannerCarousalViewHolder bannerCarousalViewHolder = (BannerCarousalViewHolder) holder;
            DynamicHeightPager dynamicHeightPager = bannerCarousalViewHolder.getPager();
            // Every CAROUSAL_VIEW holder is taken to carry a CarousalTransformList of
            // BlogStoryTransform items; any other shape throws ClassCastException.
            BlogStoryTransform baseMasterItemTransform = bannerCarousalViewHolder.getData().getCarousalTransforms().get(dynamicHeightPager.getCurrentItem());
            // Section index, story index and the 1-based current page are combined with + and
            // passed to Utils.getInt; the page is parenthesised so it is computed as a number
            // first, e.g. current item 0 contributes 1.
            int id = Utils.getInt(baseMasterItemTransform.getSectionIndex() + baseMasterItemTransform.getStoryIndex()+(dynamicHeightPager.getCurrentItem()+1));
            // The pager's id is set again on every bind, so it follows the page shown when the row
            // is rebound.
            dynamicHeightPager.setId(id);
        }
    }

    @Override
    public void onViewRecycled(AbstractViewHolder holder) {
        super.onViewRecycled(holder);

    }
}
