/*
 * Pager adapter that builds a fresh ProductInfoItemView for each page, adds its root to the
 * container and returns that root as the page key. It remembers the primary page's root view.
 * doChildScroll uses that root to tell the dialog's touch interceptor whether the page's sub-list
 * can still scroll in either direction.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.usecase.ProductInfoTransform;
import com.daldelia.arvind.adapter.ViewPagerAdapterBase;

public class ProductInfoPagerAdapter extends ViewPagerAdapterBase<ProductInfoTransform> {
    protected final String picassoTag;
    /**
     * Null until the pager first reports a primary item; doChildScroll returns false until then.
     */
    private View currentItem;

    public ProductInfoPagerAdapter(LayoutInflater inflater, String picassoTag) {
        super(inflater);
        this.picassoTag = picassoTag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ProductInfoItemView itemView = new ProductInfoItemView();
        itemView.createView(inflater, container);
        container.addView(itemView.getView());
        itemView.update(getItem(position), picassoTag);
        // The root view is the page key; setPrimaryItem casts the key back to View, so both must
        // stay the same type.
        return itemView.getView();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        this.currentItem = (View) object;
    }

    public boolean doChildScroll() {
        if(currentItem == null) return false;
        boolean canScroll = false;
        if(currentItem.findViewById(R.id.sub_info_list) != null) {
            RecyclerView list = currentItem.findViewById(R.id.sub_info_list);
            if(list.getLayoutManager() != null && list.getAdapter() != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
                // True unless the list sits fully at both ends. For 5 items with item 2 last fully
                // visible, 2 < 4 gives true; with items 0 to 4 all fully visible, both tests fail
                // and it gives false.
                canScroll = layoutManager.findLastCompletelyVisibleItemPosition() < list.getAdapter().getItemCount() - 1 || layoutManager.findFirstCompletelyVisibleItemPosition() > 0;
            }
        }
        return canScroll;
    }
}
