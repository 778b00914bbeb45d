/*
 * Shows one bag row and sends its actions through the CoreLib dispatcher. update copies the item's
 * visibilities and texts into the bound views and stores the item in a reused BagEvent. The close
 * button later dispatches that event with a REMOVE action, so it always refers to the item from
 * the latest update. Tapping the offer count opens a popup that lists the item's applied
 * promotions. The color and size labels are read from app preferences on every update.
 */
package com.prisarel.appui.product.checkout.base;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;
import com.daldelia.arvind.CoreLib;

public class AbstractBagItemView<T extends BaseBagItemTransform> extends BaseProductView<T> {
    @BindView(R2.id.text_oos)
    View oosView;
    @BindView(R2.id.text_color_size)
    AppCompatTextView colorSizeText;
    @BindView(R2.id.text_quantity)
    AppCompatTextView quantityText;
    @BindView(R2.id.text_offer_count)
    AppCompatTextView offerText;
    @BindView(R2.id.text_spill_over)
    AppCompatTextView spillOverText;
    @BindView(R2.id.in_store_text)
    AppCompatTextView inStoreText;
    @BindView(R2.id.product_note)
    AppCompatImageView productNoteCta;
    @BindView(R2.id.title_size_color)
    AppCompatTextView titleSizeColor;
    @BindView(R2.id.try_other_color)
    AppCompatTextView tryOtherColor;

    /**
     * A single event is reused for this row; it carries the item from the most recent update,
     * which must run before a close click.
     */
    protected final BagEvent bagEvent = new BagEvent();

    public AbstractBagItemView(View view, String picassoTag) {
        super(view, picassoTag);
    }

    @Override
    protected int getImageLayout() {
        return R.layout.bag_item_image_layout;
    }

    @Override
    public void update(T item) {
        super.update(item);
        // Stored before the views are filled, so a close tap always names the item now shown.
        bagEvent.setProduct(item);
        oosView.setVisibility(item.outOfStockVisibility);
        spillOverText.setVisibility(item.quantitySpillOverVisibility);
        spillOverText.setText(item.getQuantitySpillOverText());
        colorSizeText.setEnabled(item.isSizeSelectable());
        colorSizeText.setText(item.getColorSizeFormatted());
        quantityText.setEnabled(item.isQuantitySelectable());
        quantityText.setText(item.getSelectedQuantity()+"");
        colorSizeText.setText(item.getColorSizeFormatted());

        offerText.setText(item.getPromotionText());
        // The quantity's final text is this spannable.
        quantityText.setText(item.getQuantitySpannable());
        inStoreText.setVisibility(item.inStoreVisibility);
        productNoteCta.setVisibility(item.getAddNoteVisibility());

        // Labels are read from app preferences, not from resources, so they follow whatever values
        // were last stored under these keys.
        titleSizeColor.setText(CoreLib.getAppPreferences().getString("COLOR_LABEL","")+" / "+CoreLib.getAppPreferences().getString("SIZE_LABEL",""));
        // The format string receives the color label first and the size label second.
        tryOtherColor.setText(String.format(getResources().getString(R.string.try_other_colors_size),CoreLib.getAppPreferences().getString("COLOR_LABEL",""),CoreLib.getAppPreferences().getString("SIZE_LABEL","")));
    }

    @OnClick({R2.id.button_close})
    void onCloseClick() {
        // Only the action changes here; the product was set in update.
        bagEvent.setAction(BagEvent.REMOVE);
        CoreLib.getmDispatcher()
                .dispatchEvent(bagEvent);
    }

    @OnClick({R2.id.text_offer_count})
    void onPromoClick(View view){
        // Items without inline promotions ignore the tap.
        if (data.hasInLinePromotions()) {
            Context context = view.getContext();
            final ListPopupWindow window = new ListPopupWindow(context);
            // Each map in the applied promotions fills one popup row: its "TYPE" value goes to the
            // prefix view and its "ARGUMENTS" value goes to the promotion view.
            SimpleAdapter adapter = new SimpleAdapter(context, data.getAppliedPromotions(), R.layout.my_bag_promo_item,
                        new String[]{"TYPE", "ARGUMENTS"}, new int[]{R.id.prefix, R.id.promotion});
            window.setAnchorView(view);
            // As a modal popup, the window takes all touch and key input while it is shown.
            window.setModal(true);
            window.setAdapter(adapter);
            // Negative offsets move the popup left and up from the tapped view by padding_32 each.
            window.setHorizontalOffset(-context.getResources()
                    .getDimensionPixelSize(R.dimen.padding_32));
            window.setVerticalOffset(-context.getResources()
                    .getDimensionPixelSize(R.dimen.padding_32));
            window.setWidth(context.getResources()
                    .getDimensionPixelSize(R.dimen.popup_size));
            window.show();
        }
    }

    /**
     * Bag rows have no add-item action, so this override is empty.
     */
    @Override
    protected void addItemClick() {

    }

    /**
     * Bag rows have no product-info action either.
     */
    @Override
    protected void onProductInfoClick() {

    }

    /**
     * No item decoration is added to the row's images.
     */
    @Override
    protected void setUpImageItemDecoration() {

    }

    /**
     * Exposes the color and size view so code outside the row can reach it.
     */
    public AppCompatTextView getColorSizeText() {
        return colorSizeText;
    }

    /**
     * Exposes the quantity view so code outside the row can reach it.
     */
    public AppCompatTextView getQuantityText() {
        return quantityText;
    }
}
