/*
 * Turns a bag response into a BagDataTransform. Items go through the item mapper chosen once in
 * the constructor. The overview, count, message and not-added flag are then copied, and applicable
 * promotions become selectable promotion transforms. The applied code given at construction
 * decides which promotion is marked selected. Mapping runs one way only, and reverseMap throws.
 */
package com.prisarel.appui.product.checkout.base.usecase;

import android.view.View;

import com.prisarel.appui.product.base.mapper.PromotionMapper;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.checkout.base.business.BagPromotion;
import com.prisarel.appui.product.checkout.base.business.BaseBagData;
import com.prisarel.appui.product.checkout.base.business.BaseBagItem;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BagDataMapper<T1 extends BaseBagData,
        T2 extends BagDataTransform, M extends BaseBagItemMapper> extends Mapper<T1, T2> {

    protected final M itemMapper;
    private final String appliedCode;
    private final PromotionMapper promotionMapper = new PromotionMapper();

    public BagDataMapper(String mapperCode, String appliedCode) {
        // getItemMapper is abstract and called from the constructor, so a subclass override runs
        // before that subclass's own fields are initialised.
        itemMapper = getItemMapper(mapperCode);
        this.appliedCode = appliedCode;
    }

    protected abstract M getItemMapper(String mapperCode);

    @Override
    public T2 map(T1 from) {
        final T2 result = createBagData();
        final List<BaseBagItemTransform> items = itemMapper.map(from.products);
        result.setItems(items);
        result.setOverView(from.overview);
        // Promotions are set only when the list is non-empty. Otherwise the result keeps whatever
        // createBagData gave it.
        if (from.applicablePromotions != null && !from.applicablePromotions.isEmpty()) {
            setPromotions(from, result);
        }
        result.setBagCount(from.bagTotalItemCount);
        result.setErrorMessage(from.message);
        // The flag is only ever raised here and never cleared, so the false case is whatever
        // createBagData starts with.
        if (from.isSkuNotAdded()) {
            result.setSkusNotAdded(true);
        }
        return result;
    }

    @Override
    public T1 reverseMap(T2 toObject) {
        throw new UnsupportedOperationException();
    }

    protected abstract T2 createBagData();

    private void setPromotions(BaseBagData<BaseBagItem> from, T2 result) {
        promotionMapper.setCheckDisplayDiscount(false);

        final List<PromotionTransform> tranforms = new ArrayList<>(from.applicablePromotions.size());
        for (final BagPromotion promotion : from.applicablePromotions) {
            final PromotionTransform transform = new PromotionTransform();
            // The promotion name serves as both id and name, so selection compares the name with
            // appliedCode. For example, name SAVE10 with appliedCode SAVE10 is marked selected.
            transform.setId(promotion.name);
            transform.setName(promotion.name);
            if (promotion.promotionDetails != null) {
                transform.setDisplayName(promotion.promotionDetails.getDisplayName());
            } else {
                transform.setDisplayName("");
            }
            if (promotion.promotionDetails != null) {
                transform.setTnc(promotion.promotionDetails.getTnc());
            }
            transform.setSelected(transform.getId().equals(appliedCode));
            transform.tncVisibility = transform.hasTnC() ? View.VISIBLE : View.GONE;
            tranforms.add(transform);
        }
        result.setPromotions(tranforms);
    }
}
