/*
 * Turns a paged list of manifest rows into RecyclerView items. Each row is drawn by a
 * ManifestListItemView inside ManifestItemViewHolder. When progress is enabled, the final position
 * becomes a loading tile. getItemViewType picks either the tile or the row's own type, and
 * createView inflates the layout that matches that type.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.pagination.PaginationAdapter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.ManifestListItemView;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform.ManifestRowTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;

public class ManifestListAdapter extends PaginationAdapter<AbstractViewHolder, ManifestRowTransform> {

    public ManifestListAdapter(Context context, boolean hasProgress) {
        super(context, hasProgress);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup viewGroup, int type) {
        View itemView;
        // Only PROGRESS_TILE gets the spinner layout; every other type inflates the manifest row
        // layout, including the type 1 the mapper gives each row.
        if (type == PROGRESS_TILE) {
            itemView = getLayoutInflater()
                    .inflate(R.layout.progressbar_layout, viewGroup, false);
            return new PaginationAdapter.ProgressViewHolder(itemView, "");
        } else {
            itemView = getLayoutInflater().inflate(R.layout.manifest_list_item_layout, viewGroup, false);
            return new ManifestListAdapter.ManifestItemViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With hasProgress set, the last position is the loading tile whatever the data holds, so
        // get is never called for it; e.g. when getItemCount returns 4, position 3 is the tile and
        // positions 0 to 2 use their rows' types.
        return position == getItemCount() - 1 && hasProgress ? PROGRESS_TILE :
                get(position).getViewType();
    }

    public static abstract class AbstractAttributeRowViewHolder<T extends IViewType> extends AbstractViewHolder<T> {

        public AbstractAttributeRowViewHolder(View itemView) {
            super(itemView);
            // This runs inside this constructor, before a subclass's constructor body, so an
            // override that attaches listeners cannot yet use fields the subclass assigns, such as
            // manifestListItemView.
            listenClick();
        }

        @Override
        public void update(T data) {
            super.update(data);
        }

        protected void listenClick(){

        }
    }

    public static class ManifestItemViewHolder extends ManifestListAdapter.AbstractAttributeRowViewHolder<ManifestRowTransform> {

        ManifestListItemView manifestListItemView;
        public ManifestItemViewHolder(View itemView) {
            super(itemView);
            manifestListItemView= new ManifestListItemView(itemView);
        }

        @Override
        public void update(ManifestRowTransform data){
            super.update(data);
            manifestListItemView.updateView(data);
        }
    }


    public class ViewHolder extends AILAdapter.ViewHolder {

        ManifestListItemView manifestListItemView;
        public ViewHolder(View itemView) {
            super(itemView);
            manifestListItemView= new ManifestListItemView(itemView);
        }

        public void update(ManifestRowTransform data){
            manifestListItemView.updateView(data);
        }
    }
}
