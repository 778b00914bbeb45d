/*
 * Holds the gallery's views: a horizontally scrolling RecyclerView of images, an overflow page
 * indicator, and an optional close button that dismisses the dialog through a core event. init
 * sets the layout manager; setAdapter then links adapter, indicator and snap helper to the list.
 */
package com.prisarel.appui.product.base.gallery;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.base.adapter.ProductImagesAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.pagerindicator.OverflowPagerIndicator;
import com.daldelia.arvind.mvp.view.pagerindicator.SimpleSnapHelper;

public class GalleryDialogView extends BaseView {
    @BindView(R.id.pager_product_images)
    RecyclerView productImages;

    @BindView(R.id.page_indicator)
    OverflowPagerIndicator indicatorView;



    @OnClick(R.id.close_button)
    @Optional
    void onCloseClick(){
        // The dialog is not dismissed directly; a DISMISS_DIALOG_EVENT goes through the global
        // dispatcher to whatever handles it.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT",null));
    }

    @Override
    protected int getLayout() {
        return R.layout.product_gallery_view_layout;
    }

    @Override
    protected void init() {
        super.init();
        // The false argument keeps item order unreversed, so index 0 is the first page.
        productImages.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.HORIZONTAL,false));

    }

    public void setAdapter(ProductImagesAdapter adapter){
        productImages.setAdapter(adapter);
        indicatorView.attachToRecyclerView(productImages);
        // A new SimpleSnapHelper, given both the indicator and the list, is created and attached
        // on every call.
        SimpleSnapHelper simpleSnapHelper=new SimpleSnapHelper(indicatorView,productImages);
        simpleSnapHelper.attachToRecyclerView(productImages);

    }
}
