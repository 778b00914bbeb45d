/*
 * Base view for the full product page, built on BasePdpView. init() finds the preview image, page
 * indicator, colour row, size and quantity pickers and the bag button. init(String) then ties the
 * page indicator and a snap helper to the images list, so it needs indicatorView from init()
 * first. update refreshes the colour row only when a colour group is selected, and refreshes the
 * size and quantity pickers every time. showAddToBag and showCheckout flip the button's selected
 * state, and that state decides what a click sends.
 */
package com.prisarel.appui.product.pdp.views;

import android.view.View;
import android.widget.TextView;

import com.prisarel.appui.R;
import com.prisarel.appui.nnnowviews.AspectRatioImage;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.pdp.color.PdpColorView;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.mvp.view.pagerindicator.OverflowPagerIndicator;
import com.daldelia.arvind.mvp.view.pagerindicator.SimpleSnapHelper;

/**
 * The full product page: the image gallery with its page indicator and a preview image shown
 * until the gallery has loaded, the colours, the size and quantity pickers, and one button that
 * adds to the bag (action 2) or, once added, opens the bag (action 17).
 */
public abstract class AbstractPdpView<T extends BasePdpItemTransform> extends BasePdpView<T> {

    public AspectRatioImage image;
    protected OverflowPagerIndicator indicatorView;
    protected PdpColorView pdpColorView;
    protected SizeQuantityView sizeQuantityView;
    protected TextView bagButton;

    @Override
    protected void init() {
        super.init();
        image = getView().findViewById(R.id.image_preview);
        indicatorView = getView().findViewById(R.id.page_indicator);
        pdpColorView = new PdpColorView(getView().findViewById(R.id.pdp_color_view));
        sizeQuantityView = new SizeQuantityView(getView(), pdpEvent);
        bagButton = getView().findViewById(R.id.button_bag);
        // The click reads the selected state at click time. When selected, as set by showCheckout,
        // it sends SHOW_BAG; otherwise, as set by showAddToBag, it sends ACTION_ADD_TO_BAG. Both
        // send no extra data.
        bagButton.setOnClickListener(v -> dispatchEvent(
                bagButton.isSelected() ? ProductEvent.SHOW_BAG : ProductEvent.ACTION_ADD_TO_BAG, null));
    }

    @Override
    public void init(String type) {
        super.init(type);
        // Both attachments use getImagesView() from the base class and indicatorView from init().
        // Calling this before init() fails on a null indicator.
        indicatorView.attachToRecyclerView(getImagesView());
        new SimpleSnapHelper(indicatorView, getImagesView()).attachToRecyclerView(getImagesView());
    }

    @Override
    public void update(T data) {
        super.update(data);
        // Without a selected colour group, the colour row keeps whatever it last showed.
        if (data.getSelectedColorGroup() != null) {
            pdpColorView.update(data.getSelectedColorGroup());
        }
        sizeQuantityView.updateViews(data);
    }

    public void showAddToBag() {
        // The click listener reads the selected state, so it must change together with the text.
        bagButton.setSelected(false);
        bagButton.setText(R.string.product_add_to_bag);
    }

    public void showCheckout() {
        bagButton.setSelected(true);
        bagButton.setText(R.string.checkout);
    }

    public PdpColorView getPdpColorView() {
        return pdpColorView;
    }

    public SizeQuantityView getSizeQuantityShareView() {
        return sizeQuantityView;
    }

    public OverflowPagerIndicator getIndicatorView() {
        return indicatorView;
    }
}
