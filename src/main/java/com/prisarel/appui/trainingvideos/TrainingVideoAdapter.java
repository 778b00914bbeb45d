/*
 * Builds rows for the training-video grid from one mixed list of header and video items. Each item
 * reports its own row type. createView maps that type to a holder inflated from the matching
 * layout, and each holder wraps a view model that receives the item on update. The tag string
 * given at construction is passed to every holder and view model the adapter creates.
 */
package com.prisarel.appui.trainingvideos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.trainingvideos.business.transform.HeaderTransform;
import com.prisarel.appui.trainingvideos.business.transform.VideosTransform;
import com.prisarel.appui.trainingvideos.view.HeaderView;
import com.prisarel.appui.trainingvideos.view.VideoView;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;

public class TrainingVideoAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder<IViewType>, IViewType> {

    /**
     * Forwarded unchanged to every holder this adapter creates.
     */
    protected final String picassoTag;

    public TrainingVideoAdapter(Context mContext, String picassoTag) {
        super(mContext);
        this.picassoTag = picassoTag;

    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // Type 2 gives a video row and type 1 a header row, matching the values getItemViewType
        // reads from the items; any other value yields no holder.
        switch (viewType) {
            case 2:
                return new VideoViewHolder(getLayoutInflater().inflate(R.layout.video_item, parent, false), picassoTag);
            case 1:
                return new HeaderViewHolder(getLayoutInflater().inflate(R.layout.header_item, parent, false), picassoTag);
            default:
                return null;
        }
    }

    @Override
    protected void updateView(AbstractViewHolder<IViewType> holder, IViewType iViewType, int position) {
        holder.update(iViewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Asking the item itself lets headers and videos share one list; the same value picks the
        // holder in createView and the span in the view's span lookup.
        return get(position).getViewType();
    }

    public static class VideoViewHolder extends AbstractViewModelViewHolder<VideosTransform, VideoView> {

        public VideoViewHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag);
        }

        @Override
        protected VideoView getModelView(String picassoTag, View itemView) {
            return new VideoView(itemView, picassoTag);
        }

        @Override
        public void update(VideosTransform iViewType) {
            super.update(iViewType);
        }
    }

    public static class HeaderViewHolder extends AbstractViewModelViewHolder<HeaderTransform, HeaderView> {


        public HeaderViewHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag);
        }


        @Override
        protected HeaderView getModelView(String picassoTag, View itemView) {
            return new HeaderView(itemView, picassoTag);
        }

        @Override
        public void update(HeaderTransform iViewType) {
            super.update(iViewType);
        }
    }
}
