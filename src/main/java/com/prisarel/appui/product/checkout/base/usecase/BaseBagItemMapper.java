/*
 * Maps one bag item onto its display transform. The product base mapping runs first, then bag
 * fields are copied, and visibility flags, quantity text and formatted strings are derived from
 * them. setImages wraps the single image URL in a list. setPrice chooses between promotion text
 * built from the applied promotions and a flat discount label. The stock checks read the sellable
 * and selected quantities, so both must be copied before those checks run.
 */
package com.prisarel.appui.product.checkout.base.usecase;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.mapper.ProductMapper;
import com.prisarel.appui.product.checkout.base.business.BagPromotion;
import com.prisarel.appui.product.checkout.base.business.BaseBagItem;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseBagItemMapper<T1 extends BaseBagItem, T2 extends BaseBagItemTransform> extends ProductMapper<T1, T2> {

    public BaseBagItemMapper(String imageRequest) {
        super(imageRequest);
    }

    @Override
    public T2 map(T1 from) {
        final T2 item = super.map(from);
        item.setColor(from.color);
        item.setSellableQuantity(from.sellableQty);
        item.setSelectedQuantity(from.qty);
        item.setSize(from.size);
        item.setProductId(from.productId);
        item.setSkuId(from.skuId);
        item.setInStore(from.inStore);
        item.setProductNote(from.productNote);
        item.setPcmArticleType(from.pcmArticleType);
        item.setGender(from.gender);

        // hasProductNote treats null and empty alike, so exactly one of the note text and the
        // add-note prompt is shown.
        if (item.hasProductNote()) {
            item.setNoteTextVisibility(View.VISIBLE);
            item.setAddNoteVisibility(View.GONE);
        } else {
            item.setNoteTextVisibility(View.GONE);
            item.setAddNoteVisibility(View.VISIBLE);
        }

        // Spill-over means more were selected than can be sold. For example, selected 3 and
        // sellable 2 gives a struck-through " 3 " and the text "Only 2 available".
        if (item.isSpillOver()) {
            final SpannableString qty = new SpannableString(" " + item.getSelectedQuantity() + " ");
            qty.setSpan(new StrikethroughSpan(), 0, qty.length(), 0);
            item.quantitySpillOverVisibility = View.VISIBLE;
            item.setQuantitySpillOverText("Only " + from.sellableQty + " available");
            item.setQuantitySpannable(qty);
        } else {
            item.quantitySpillOverVisibility = View.GONE;
            item.setQuantitySpillOverText("");
            item.setQuantitySpannable(new SpannableString("" + item.getSelectedQuantity()));
        }

        // This must follow the spill-over block. An out-of-stock item (sellable 0, selected 1)
        // also spills over, so this branch overrides that by hiding the warning and blanking its
        // text, while the struck-through quantity stays.
        if (item.isOOS()) {
            item.setSoldOut(true);
            item.outOfStockVisibility = View.VISIBLE;
            item.quantitySpillOverVisibility = View.GONE;
            item.setQuantitySpillOverText("");
        } else {
            item.setSoldOut(false);
            item.outOfStockVisibility = View.GONE;
        }
        if (item.isInStore()) {
            item.setInStore(true);
            item.inStoreVisibility = View.VISIBLE;
        } else {
            item.setInStore(false);
            item.inStoreVisibility = View.GONE;
        }

        // String concatenation prints a missing colour or size as null. Quantity can be chosen
        // only while the item is in stock.
        item.setColorSizeFormatted(item.getColor() + " | " + item.getSize());
        item.setQuantitySelectable(!item.isOOS());
        item.setActualIndex(index);
        return item;
    }

    @Override
    protected void setImages(T1 from, T2 result) {
        List<String> images = null;
        // A null or empty image gives the image mapper a null list rather than an empty one.
        if (from.image != null && !from.image.isEmpty()) {
            images = new ArrayList<>();
            images.add(from.image);
        }
        result.setImages(getImageMapper().map(images));
    }

    @Override
    protected void setPrice(T1 from, T2 result) {
        // With applied promotions, only the total MRP is shown, with zero discount and selling
        // price, and the promotion text comes from getPromoString. Otherwise the discount, MRP and
        // gross selling price are shown, and a flat label is added only when the discount is
        // positive.
        if (from.appliedPromotions != null && !from.appliedPromotions.isEmpty()) {
            setPriceSpannable(0, from.getTotalMRP(), 0, result.getPriceSpannable(), false, false);
            result.setPromotionText(getPromoString(from.appliedPromotions, result));
        } else {
            setPriceSpannable(from.getDiscountInPercentage(), from.getTotalMRP(),
                    from.getTotalGrossSP(), result.getPriceSpannable(), false, false);
            if (from.getDiscountInPercentage() > 0) {
                result.setPromotionText(" " + CoreLib.getAppContext().getResources()
                        .getString(R.string.flat_brace, format(from.getDiscountInPercentage()) + "%"));
            }
        }
    }

    /**
     * Builds one TYPE/ARGUMENTS map for each promotion with a non-null header, and returns a
     * header string. One promotion gives its header in brackets, more than one gives a count, and
     * none gives null. For example, headers A and B give "(2 Promos applied)", and the row list
     * holds both.
     */
    private String getPromoString(final List<BagPromotion> appliedPromotions, T2 result) {
        final List<HashMap<String, Object>> promotions = new ArrayList<>(appliedPromotions.size());
        int count = 0;
        String promotionHeader = null;
        for (final BagPromotion promotion : appliedPromotions) {
            final String promoArgument = getPromoHeader(promotion);
            if (promoArgument != null) {
                if (count == 0) {
                    promotionHeader = "(" + promoArgument + ")";
                }
                final HashMap<String, Object> values = new HashMap<>(2);
                values.put("TYPE", "Qty " + promotion.itemCount + " : ");
                values.put("ARGUMENTS", promoArgument);
                promotions.add(values);
                count++;
            }
        }
        if (count > 1)
            promotionHeader = "(" + count + " Promos applied)";

        result.setAppliedPromotions(promotions);
        return promotionHeader;
    }

    protected String getPromoHeader(BagPromotion promotion) {
        return promotion.name;
    }

    @Override
    protected boolean isBrandNameCaps() {
        return false;
    }

    @Override
    protected boolean isProductNameCaps() {
        return false;
    }
}
