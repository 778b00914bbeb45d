/*
 * Adds an optional trailing progress tile to a recycler adapter. When hasProgress is set and there
 * are items, the count grows by one, and the last position reports view type PROGRESS_TILE and
 * yields a null item. The presenter writes the public visibility field, and updateView copies it
 * into the ProgressViewHolder before the bar is shown or hidden.
 */
package com.prisarel.appui.pagination;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.appui.R;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public abstract class PaginationAdapter<VH extends AbstractViewHolder, T> extends AILAdapter.RecyclerAdapter<VH, T> {
    public int visibility = View.GONE;
    protected boolean hasProgress;
    protected static final int PROGRESS_TILE;

    static {
        PROGRESS_TILE = 4;
    }

    public PaginationAdapter(Context mContext, boolean hasProgress) {
        super(mContext);
        this.hasProgress = hasProgress;
    }

    protected void updateView(VH holder, T item, int pos) {
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).visibility = visibility;
        }
        holder.update(item);
    }

    public int getItemCount() {
        int size = super.getItemCount();
        // With no data items no tile is added, so an empty list stays empty. For example, 10 items
        // give a count of 11 with the tile at position 10.
        if (size > 0 && hasProgress) {
            size++;
        }
        return size;
    }

    public int getItemViewType(int position) {
        return (position == getItemCount() - 1 && hasProgress) ? PROGRESS_TILE : super.getItemViewType(position);
    }

    public T get(int position) {
        // The tile has no backing item, so the last position returns null instead of indexing past
        // the data.
        return (position == getItemCount() - 1 && hasProgress) ? null : super.get(position);
    }

    public static final class ProgressViewHolder extends AbstractViewHolder {
        public int visibility = View.GONE;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView, String TAG) {
            super(itemView, TAG);
            ButterKnife.bind(this, itemView);
        }

        public void update(Object item) {
            super.update(item);
            progressBar.setVisibility(visibility);

        }
    }
}
