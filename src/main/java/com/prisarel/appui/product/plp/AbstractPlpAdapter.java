/*
 * Recycler adapter base for product list tiles that adds one progress tile after the loaded
 * products whenever the list is not empty. The last position reports PROGRESS_TILE as its view
 * type and returns null data, and every other position defers to the parent adapter. updateView
 * copies the public visibility field into each holder before updating it. ProgressViewHolder uses
 * that value to show or hide its spinner, while product holders pass the transform to the
 * BaseProductView they build through getView.
 */
package com.prisarel.appui.product.plp;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public abstract class AbstractPlpAdapter<VH extends AbstractPlpAdapter.ProductViewHolder, T extends BaseProductTransform> extends AILAdapter.RecyclerAdapter<VH, T> {
    protected String picassoTag;
    /**
     * Starts as GONE; the presenter switches it to VISIBLE or GONE before it refreshes the
     * progress tile.
     */
    public int visibility = View.GONE;
    protected static final int PROGRESS_TILE = 2;

    public AbstractPlpAdapter(Context context) {
        super(context);
    }

    public AbstractPlpAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected void updateView(VH viewHolder, T data, int position) {
        viewHolder.visibility = visibility;
        viewHolder.update(data);
    }

    // one extra tile at the end for the progress indicator
    @Override
    public int getItemCount() {
        int total = super.getItemCount();
        // With 10 products this returns 11, and index 10 is the progress tile; with no products it
        // returns 0, so a lone spinner never appears.
        return total > 0 ? total + 1 : total;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? PROGRESS_TILE : super.getItemViewType(position);
    }

    @Override
    public T get(int position) {
        // The parent holds one item fewer than getItemCount reports, so the progress tile gets
        // null instead of reading past the parent's data.
        return position == getItemCount() - 1 ? null : super.get(position);
    }

    public abstract static class ProductViewHolder<T extends BaseProductTransform, V extends BaseProductView> extends AbstractViewHolder<T> {
        protected V view;
        protected int visibility;

        public ProductViewHolder(View itemView, String picassoTag) {
            super(itemView);
            // getView is called from this constructor, so a subclass's own field initializers have
            // not yet run when it executes.
            view = getView(picassoTag);
        }

        @Override
        public void update(T transform) {
            super.update(transform);
            view.update(transform);
        }

        protected abstract V getView(String picassoTag);
    }

    public static final class ProgressViewHolder extends ProductViewHolder{

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseProductTransform transform) {
            // Only the spinner visibility is applied here. The transform and the base update are
            // skipped because this holder's view is null.
            progressBar.setVisibility(visibility);
        }

        @Override
        protected BaseProductView getView(String picassoTag) {
            // The progress tile has no product view, so view stays null for this holder.
            return null;
        }
    }
}
