/*
 * Recycler adapter for master-page tiles. Each BaseMasterItemTransform item reports its own view
 * type, createView maps that type to a layout and holder class, and updateView hands the item to
 * the holder's update. The Picasso tag given at construction is passed on to the image-bearing
 * holders.
 */
package com.prisarel.appui.master;

import android.content.Context;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.view.BannerCarousalViewHolder;
import com.prisarel.appui.master.view.BrandStoryViewHolder;
import com.prisarel.appui.master.view.NavTreeViewHolder;
import com.prisarel.appui.master.view.QuickLinkViewHolder;
import com.prisarel.appui.master.view.StoryViewHolder;
import com.prisarel.appui.master.view.TitleTextViewHolder;
import com.prisarel.appui.master.view.TopBarViewHolder;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public abstract class MasterBaseAdapter extends AILAdapter
        .RecyclerAdapter<AbstractViewHolder, BaseMasterItemTransform> {

    /**
     * Passed to every holder type except the two title text holders.
     */
    protected final String picassoTag;

    public MasterBaseAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected void updateView(AbstractViewHolder holder, BaseMasterItemTransform object, int position) {
        holder.update(object);
    }

    @Override
    public int getItemViewType(int position) {
        // The item itself decides its tile type, so createView must handle every value getViewType
        // can return.
        return get(position).getViewType();
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // Eight view types are mapped here; each case inflates without attaching to parent,
        // leaving the RecyclerView to attach the view.
        switch (viewType) {
            case BaseMasterItemTransform.STORY: // story
                return new StoryViewHolder(getLayoutInflater().inflate(R.layout
                        .master_story_tile, parent, false), picassoTag);
            case BaseMasterItemTransform.NAV_TREE: // nav tree
                return new NavTreeViewHolder(getLayoutInflater().inflate(R.layout
                        .master_nav_tree_list_layout, parent, false), picassoTag);

            case BaseMasterItemTransform.QUICK_LINK: // quick link
                return new QuickLinkViewHolder(getLayoutInflater().inflate(R.layout
                        .quick_tile_layout, parent, false), picassoTag);
            case BaseMasterItemTransform.TOP_BAR: // top bar
                return new TopBarViewHolder(getLayoutInflater().inflate(R.layout
                        .master_top_bar_tile, parent, false), picassoTag);

            // Title and sub title share TitleTextViewHolder and differ only in the inflated
            // layout.
            case BaseMasterItemTransform.TITLE_TEXT: // title text
                return new TitleTextViewHolder(getLayoutInflater().inflate(R.layout
                        .master_title_text_tile, parent, false));
            case BaseMasterItemTransform.SUB_TITLE_TEXT: // sub title text
                return new TitleTextViewHolder(getLayoutInflater().inflate(R.layout
                        .master_sub_title_text_tile, parent, false));
            case BaseMasterItemTransform.CAROUSAL_VIEW: // banner carousal
                // Alone among the holders, the carousel also receives the adapter's layout
                // inflater.
                return new BannerCarousalViewHolder(getLayoutInflater().inflate(R.layout
                        .banner_carousal_layout, parent, false), picassoTag, getLayoutInflater());
            case BaseMasterItemTransform.BRAND_STORY: // brand story
                return new BrandStoryViewHolder(getLayoutInflater().inflate(R.layout
                        .master_brand_story_tile, parent, false), picassoTag);
        }
        // A type not matched above returns a null holder rather than throwing, so each new tile
        // type needs a case here.
        return null;
    }
}
