/*
 * Binds one consignment row: an optional image gallery, the attribute list, an optional
 * next-button frame and an optional divider, all driven by an AttributeRowTransform. The three
 * constructors differ only in whether the row is compact (which drops the gallery) and whether the
 * hyper-local flag is set. Each constructor stores the handler, click listener and flag before
 * building the child views, because those views receive these values when they are created.
 */
package com.prisarel.storeapp.fulfilment.order.listing;

import android.os.Handler;
import android.view.View;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.mvp.view.GalleryWithIndicator;
import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.view.ConsignmentAttributesView;

public class ConsignmentRowView<T extends AttributeRowTransform> extends BaseView {

    GalleryWithIndicator galleryView;
    protected ConsignmentAttributesView attributesView;
    View divider;
    Handler handler;
    /**
     * Must be set before initializeViews runs, since ConsignmentAttributesView takes its value
     * when constructed.
     */
    boolean isHyperLocal = false;
    View.OnClickListener clickListener;

    public ConsignmentRowView(View itemView, String picassoTag, int cornerRadius, Handler handler, View.OnClickListener clickListener, BaseProductView.OnClickListener productListener) {
        super(itemView);
        this.handler = handler;
        this.clickListener = clickListener;
        // This constructor always builds the non-compact layout, so the gallery exists.
        initializeViews(picassoTag, cornerRadius, false, productListener);
    }

    public ConsignmentRowView(View itemView, String tag, int cornerRadius, boolean isCompactView, Handler handler, View.OnClickListener clickListener, BaseProductView.OnClickListener productListener) {
        super(itemView);
        this.handler = handler;
        this.clickListener = clickListener;
        initializeViews(tag, cornerRadius, isCompactView, productListener);
    }

    public ConsignmentRowView(View itemView, String tag, int cornerRadius, Handler handler, View.OnClickListener clickListener, BaseProductView.OnClickListener productListener , boolean isHyperLocal){
        super (itemView);
        this.handler = handler;
        this.clickListener = clickListener;
        this.isHyperLocal = isHyperLocal;
        initializeViews(tag, cornerRadius, false, productListener);
    }

    private void initializeViews(String tag, int cornerRadius, boolean isCompactView, BaseProductView.OnClickListener listener) {
        // A compact row never creates the gallery, so galleryView stays null there.
        if (!isCompactView) {
            galleryView = new GalleryWithIndicator(view, tag, cornerRadius, listener);
        }
        attributesView = new ConsignmentAttributesView(view, isCompactView, handler, clickListener, isHyperLocal);
        divider = view.findViewById(R.id.view);
    }

    public void update(T item) {
        // The null check is only in the else branch. Items with images are expected to reach rows
        // that have a gallery.
        if (item.hasImages()) {
            galleryView.show();
            galleryView.update(item.getImages());
        } else {
            if (galleryView != null) {
                galleryView.hide();
            }
        }
        // Only layouts that contain the next-button frame show it. Recycled rows hide it again.
        View nextBtnFrame = view.findViewById(R.id.consignment_next_btn_frame);
        if(nextBtnFrame != null){
            nextBtnFrame.setVisibility(item.isShowNextButton() ? View.VISIBLE : View.GONE);
        }
        attributesView.update(item);

        if (divider != null) {
            // The item supplies the visibility constant itself, such as View.VISIBLE or View.GONE,
            // so recycled rows get reset each time.
            divider.setVisibility(item.getDividerVisibility());
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }

}
