/*
 * Maps a product detail model into its view transform on top of the shared product mapping. It
 * adds stock and sell-on data, a more-colors label, product info rows, a default size and grouped
 * colors. setColors drives colorMapper once per color group and takes the first group that yields
 * a selected color as the selected group.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.mapper.ProductMapper;
import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.pdp.business.Color;
import com.prisarel.appui.product.pdp.business.PdpModel;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractPdpMapper<T1 extends PdpModel, T2 extends BasePdpItemTransform, P extends PdpInteractorParams> extends ProductMapper<T1, T2> {
    protected ProductInfoMapper productInfoMapper = new ProductInfoMapper();
    protected ColorMapper colorMapper = new ColorMapper();
    protected P params;

    public AbstractPdpMapper(String module) {
        super(module);
    }

    @Override
    public T2 map(T1 item) {
        T2 transform = super.map(item);
        // Product info uses the first image's preview, or the model's backgroundStoryImage when
        // there are no images; it is set before productInfoMapper.map runs below.
        productInfoMapper.setImage(transform.hasImages() ? transform.getImages().get(0).getPreview() : item.backgroundStoryImage);
        transform.setInStock(item.inStock);
        transform.setSellOn(item.sellOn);
        if (item.getMoreColors() > 0) {
            transform.moreColorsVisibility = View.VISIBLE;
            // Example: 3 more colors with COLOR_LABEL "Color" gives "+3 Colors"; exactly 1 gives
            // "+1 Color".
            transform.setMoreColorsText("+" + item.getMoreColors() + " " + CoreLib.getAppPreferences().getString("COLOR_LABEL", "") + (item.getMoreColors() > 1 ? "s" : ""));
        } else {
            transform.moreColorsVisibility = View.GONE;
            transform.setMoreColorsText("");
        }
        setColors(transform, item);
        if (item.productInfo != null) {
            transform.setProductInfoTransforms(productInfoMapper.map(item.productInfo));
        }
        return transform;
    }

    @Override
    protected void setSizes(T1 item, T2 transform) {
        super.setSizes(item, transform);
        // If the SKU mapping chose nothing and there is exactly one size, that size is selected
        // and flagged; with several sizes and no choice nothing is selected.
        if (skuMapper.getSelectedSize() == null) {
            if (transform.getSizes() != null && transform.getSizes().size() == 1) {
                transform.setSelectedSize(transform.getSizes().get(0));
                transform.getSelectedSize().setIsSelected(true);
            }
        } else {
            transform.setSelectedSize(skuMapper.getSelectedSize());
        }
    }

    public void setParams(P params) {
        this.params = params;
    }

    @Override
    protected void setOfferTitle(List<PromotionTransform> promotions, boolean expanded, BaseProductTransform item) {
        // Full product pages pick singular or plural offer text by promotion count, and the
        // expanded variant when expanded; the lite page keeps the base wording.
        if (!isProductLite()) {
            if (promotions.size() > 1) {
                item.setPromotionText(!expanded ? CoreLib.getAppContext().getString(R.string.offers) :
                        CoreLib.getAppContext().getString(R.string.more_offers));
            } else {
                item.setPromotionText(!expanded ? CoreLib.getAppContext().getString(R.string.offer) :
                        CoreLib.getAppContext().getString(R.string.more_offer));
            }
        } else {
            super.setOfferTitle(promotions, expanded, item);
        }
    }

    protected boolean isProductLite() {
        // Case-sensitive, unlike isProductNameCaps.
        return module.equals("pdp_lite");
    }

    protected void setColors(T2 transform, T1 item) {
        // Gives colorMapper the product's styleId so a color with that styleId is marked selected
        // even without its own flag.
        colorMapper.setStyleId(transform.getStyleId());
        int total = 0;
        if (item.colors != null && !item.colors.isEmpty()) {
            List<ColorGroupTransform> colorGroups = new ArrayList<>(item.colors.size());
            Object[] colorTitles = item.colors.keySet().toArray();
            // Keys are sorted so titles and selection do not depend on the map's iteration order.
            Arrays.sort(colorTitles);
            for (Object title : colorTitles) {
                List<Color> colors = item.colors.get(title);
                ColorGroupTransform colorGroupTransform = new ColorGroupTransform();
                if (title == null || ((String) title).isEmpty()) {
                    // An untitled group gets the COLOR_LABEL heading only when no colors were
                    // counted before it; later untitled groups hide their title.
                    if (total == 0) {
                        colorGroupTransform.setTitle(CoreLib.getAppPreferences().getString("COLOR_LABEL", ""));
                        colorGroupTransform.titleVisibility = View.VISIBLE;
                    } else colorGroupTransform.titleVisibility = View.GONE;
                } else {
                    colorGroupTransform.setTitle((String) title);
                    colorGroupTransform.titleVisibility = View.VISIBLE;
                }
                colorGroupTransform.setColors(colorMapper.map(colors));
                // colorMapper clears its selection on each list map, so a selected color here
                // belongs to this group; only the first group with one becomes the selected group.
                if (transform.getSelectedColorGroup() == null && colorMapper.getSelectedColor() != null) {
                    colorGroupTransform.setSelectedColor(colorMapper.getSelectedColor());
                    transform.setSelectedColorGroup(colorGroupTransform);
                    colorGroupTransform.setSelectedIndex(colorMapper.getSelectedIndex());
                }
                total = total + colorGroupTransform.getColors().size();
                colorGroups.add(colorGroupTransform);
            }
            // Example: groups of 2 and 3 colors with the match in the second give that group as
            // selected, totalColors 5 and both groups set; with no match the color groups are left
            // as they were.
            if (transform.getSelectedColorGroup() != null)
                transform.setColorGroups(colorGroups);
            else {
                transform.setSelectedColorGroup(null);
                // Without a selected group no colors are counted
                total = 0;
            }
        }
        transform.setTotalColors(total);
    }

    @Override
    protected boolean isProductNameCaps() {
        return module.equalsIgnoreCase("pdp_lite");
    }
}
