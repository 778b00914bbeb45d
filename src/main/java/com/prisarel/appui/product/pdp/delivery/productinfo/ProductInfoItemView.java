/*
 * One page of the info dialog, holding a tinted blend image, a title, a close button and a
 * vertical list of sub-info sections. init sizes the image from the screen dimensions and attaches
 * the sub-list adapter, so it must run before update. update loads the image, sets the title,
 * hands the sections to the adapter and applies the colour code as a multiply tint. Taps on the
 * close button dispatch DISMISS_DIALOG_EVENT through CoreLib.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.pdp.usecase.ProductInfoTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.logging.AppLogger;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class ProductInfoItemView extends BaseView {
    @BindView(R2.id.blend_overlay)
    LinearLayout blendOverlay;
    @BindView(R2.id.blend_image)
    AppCompatImageView blendImage;
    @BindView(R2.id.blend_container)
    AppCompatImageView blendHolder;
    @BindView(R2.id.sub_info_list)
    RecyclerView subList;
    @BindView(R2.id.menu_close_button)
    AppCompatImageView closeButton;
    @BindView(R2.id.header)
    AppCompatTextView header;


    /**
     * Created in init; update dereferences it, so update before init fails.
     */
    ProductInfoSubItemAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.product_info_item;
    }


    public void update(ProductInfoTransform productInfoTransform, String picassoTag) {
        ImageRepositoryUtil.loadImageNoFit(getView().getContext(), productInfoTransform.getImage(), R.color.transparent, blendImage, picassoTag);
        header.setText(productInfoTransform.getTitle());
        adapter.setDataprovider(productInfoTransform.getSubInfoVOTransforms());
        // MULTIPLY scales each colour channel of the image by the colour code, so white areas take
        // the full colour and darker areas stay darker.
        blendImage.setColorFilter(productInfoTransform.getColorCode(), PorterDuff.Mode.MULTIPLY);
        blendHolder.setColorFilter(productInfoTransform.getColorCode(), PorterDuff.Mode.MULTIPLY);
        // The container also gets the colour as its background, so areas the image does not cover
        // show the same colour.
        blendHolder.setBackgroundColor(productInfoTransform.getColorCode());
    }

    @OnClick(R2.id.menu_close_button)
    protected void onCloseClick(View view){
        AppLogger.debug("ProductInfoClose", "clicked");
        // The event carries no extras; only its name identifies it.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT",null));
    }

    @Override
    protected void init() {
        super.init();
        adapter = new ProductInfoSubItemAdapter(view.getContext());
        // Both paddings scale with screen height: for a height of 2000 the top padding is 600 and
        // the left padding 400, truncated by the int cast.
        int screenPadding = (int) (CoreLib.getActualHeight() * 0.3);
        int paddingLeft = (int) (CoreLib.getActualHeight() * 0.2);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)blendImage.getLayoutParams();
        // The width is twice the space right of the left padding; for a width of 1080 and a left
        // padding of 400 it is (1080 - 400) * 2 = 1360, wider than the screen.
        layoutParams.width = (CoreLib.getActualWidth()-paddingLeft)*2;
        blendImage.setPadding(paddingLeft,screenPadding,0,0);
        blendImage.setLayoutParams(layoutParams);
        // doChildScroll in the pager adapter casts this list's layout manager to
        // LinearLayoutManager, so it has to stay one.
        subList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        subList.setAdapter(adapter);

        // Logs the touch and forwards the lift as a click, consuming it. Other events are left
        // to the view's normal touch handling.
        closeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppLogger.debug("ProductInfoClose", "touched");
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // performClick reaches the debounced click listener set by the binding, which
                    // calls onCloseClick.
                    v.performClick();
                    return true;
                }
                return false;
            }
        });

    }
}
