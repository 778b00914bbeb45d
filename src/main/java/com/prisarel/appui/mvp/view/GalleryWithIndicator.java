/*
 * Shows product images as a horizontally swiping RecyclerView that rests on one page at a time,
 * with a "current/total" counter. The constructor builds the image adapter from the root's
 * context. init sets up the layout manager, the snap helper and a scroll listener. update then
 * feeds in the image list, attaches the adapter and resets the counter to the first page. After
 * each scroll settles, the counter is recomputed from the first fully visible item. show and hide
 * toggle the whole pager container, not just the list.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.product.base.adapter.ProductImagesAdapter;
import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.daldelia.arvind.mvp.view.IToggleVisibility;

import java.util.List;

public class GalleryWithIndicator extends BaseView implements IToggleVisibility {
    @BindView(R2.id.pager_product_images)
    RecyclerView galleryImages;
    @BindView(R2.id.pager_container)
    View pagerContainer;
    @BindView(R2.id.text_count)
    AppCompatTextView textPageCount;
    /**
     * Created once in the constructor and reused; update swaps its data and re-attaches it to the
     * list.
     */
    ProductImagesAdapter adapter;

    public GalleryWithIndicator(View root, String imageKey, @LayoutRes int itemLayout,
                                BaseProductView.OnClickListener clickListener) {

        super(root);

        adapter = new ProductImagesAdapter(root.getContext(), imageKey, itemLayout, clickListener);

    }


    @Override
    protected int getLayout() {
        return 0;
    }


    @Override
    protected void init() {

        super.init();
        // Horizontal and not reversed, so adapter position 0 is the leftmost page and positions
        // grow to the right.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(),
                RecyclerView.HORIZONTAL, false);
        galleryImages.setLayoutManager(layoutManager);


        // Snaps each fling to a single item, so one page rests fully in view when scrolling stops.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(galleryImages);
        galleryImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Updates only after scrolling settles, so the counter does not change during a
                // drag. Example: settling on position 2 of 5 items shows "3/5".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    textPageCount.setText((position + 1) + "/" + adapter.getItemCount());
                }
            }
        });

    }

    /**
     * dataprovider must be non-null because its size is read. With zero or one image the counter
     * is hidden, yet its text is still reset to page 1.
     */
    public void update(List<ImageTransform> dataprovider) {
        adapter.setDataprovider(dataprovider);
        galleryImages.setAdapter(adapter);
        if (dataprovider.size() <= 1)
            textPageCount.setVisibility(View.GONE);
        else
            textPageCount.setVisibility(View.VISIBLE);
        textPageCount.setText("1/" + adapter.getItemCount());
    }

    @Override
    public void show() {
        pagerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        pagerContainer.setVisibility(View.GONE);
    }
}
