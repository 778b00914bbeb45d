/*
 * Converts product models into display transforms for product lists and pages. map fills names,
 * ids, images, sizes and a styled price text, then adds promotions and an offer title. Price text
 * comes from the min/max range maps when they are complete, otherwise from the single discount,
 * actual and selling prices. The hasFlat flag set while pricing decides the offer title's wording,
 * so pricing must run before promotions. Subclasses supply the transform through createTransform
 * and can turn off upper-casing or the newline before the discount tag.
 */
package com.prisarel.appui.product.base.mapper;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.product.base.model.BaseProduct;
import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.pdp.usecase.SkuMapper;
import com.prisarel.appui.product.plp.business.model.StyleItem;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.formatter.ICurrencyFormatter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public abstract class ProductMapper<T1 extends BaseProduct,T2 extends BaseProductTransform> extends Mapper<T1,T2> {
    private PromotionMapper promotionMapper=new PromotionMapper();
    protected ImageMapper imageMapper;
    private Resources resources;
    protected String module;
    protected SkuMapper skuMapper;
    /**
     * False unless setShowOnlyOneImage is called; when true, setImages maps only the first image
     * URL.
     */
    private boolean showOnlyOneImage;
    public ProductMapper(String module){
        this.imageMapper =new ImageMapper(module);
        skuMapper =new SkuMapper();
        resources= CoreLib.getAppContext().getResources();
        this.module=module;
    }

    @Override
    public T2 map(T1 dataObject) {
        T2 transform = createTransform();
        transform.setSizeChartId(dataObject.sizeChartId);
        if (dataObject.orderDate != null) {
            // Builds "<formatted date> (<purchasedFrom>)"; when orderDate is null, no purchased
            // info is set.
            transform.setPurchasedInfo(DateUtils.getDate(dataObject.orderDate) + " (" + dataObject.purchasedFrom + ")");
        }
        transform.setType(1);
        // Promotions are reset first, and stay empty and GONE unless the block below finds mapped
        // promotions.
        transform.setPromotions(null);
        transform.setPromotionText("");
        if (dataObject instanceof StyleItem) {
            transform.setSkuId(((StyleItem) dataObject).getSkuId());
        }
        transform.promotionVisibility = View.GONE;
        setImages(dataObject, transform);
        // A null brand gives an empty name; otherwise it is upper-cased unless isBrandNameCaps is
        // overridden, e.g. "abc" becomes "ABC".
        transform.setBrandName(dataObject.getBrand() != null ? isBrandNameCaps() ? dataObject.getBrand().toUpperCase() : dataObject.getBrand():"");
        transform.setProductName(dataObject.getName() != null ? isProductNameCaps() ? dataObject.getName().toUpperCase() : dataObject.getName():"");
        transform.setStyleId(dataObject.getId() != null ? dataObject.getId():"");
        transform.setGender(dataObject.gender);
        transform.setPcmArticleType(dataObject.pcmArticleType);
        // hasFlat starts false, and only the price-range path can set it true.
        transform.setHasFlat(false);
        // setPriceRange clears this builder without a null check, so it must exist before setPrice
        // runs. A builder already made by createTransform is reused.
        if (transform.getPriceSpannable() == null) {
            transform.setPriceSpannable(new SpannableStringBuilder());
        }
        setPrice(dataObject, transform);

        if (dataObject.getPromotions() != null && !dataObject.getPromotions().isEmpty()) {
            transform.setPromotions(promotionMapper.map(dataObject.getPromotions()));

            // Checked again after mapping because PromotionMapper returns null for
            // display-discount promotions. The title uses the hasFlat value that setPrice left.
            if (transform.hasPromotions()) {
                setOfferTitle(transform.getPromotions(), transform.isHasFlat(), transform);
                transform.promotionVisibility = View.VISIBLE;
            }
        }
        transform.setSecondaryStyleIds(dataObject.secondaryStyleIds);
        setSizes(dataObject,transform);
        // The same module string was given to the image mapper in the constructor.
        transform.setModule(imageMapper.module);
        return transform;
    }

    /**
     * Creates the transform object to be filled
     */
    protected abstract T2 createTransform();

    /**
     * Get whether product name should be converted to CAPS
     */
    protected boolean isProductNameCaps(){
        return true;
    }

    /**
     * Gets whether brand name should be converted to CAPS
     */
    protected boolean isBrandNameCaps(){
        return true;
    }

    /**
     * Gets whether flat price should appear new line separate from price or append to price in same line
     */
    protected boolean showFlatNextLine(){
        return true;
    }

    protected void setSizes(T1 product,T2 transform){
        // When skus is null, sizes stay as createTransform left them.
        if(product.skus!=null){
            transform.setSizes(skuMapper.map(product.skus));
        }
    }

    protected void setPrice(T1 product,T2 transform) {
        // setPriceRange returns true once both the MRP and selling-price ranges are complete, even
        // with no discount, and then the single-price path is skipped.
        boolean isPriceRange=setPriceRange(transform, product, showFlatNextLine());
        if(!isPriceRange) {
            setPriceSpannable(product.getDiscountInPercentage(), product.getActualPrice(), product.getSellingPrice(), transform.getPriceSpannable(), true, showFlatNextLine());
        }
    }

    protected void setImages(T1 data,T2 transform){
        if(!showOnlyOneImage) {
            transform.setImages(imageMapper.map(data.getImages()));
        }else{
            List<String> images=null;
            // The sublist holds only the first URL, e.g. three URLs give one. With no images, null
            // is passed and ImageMapper substitutes its fallback entry.
            if(data.getImages()!=null && data.getImages().size()>0) {
                images = data.getImages().subList(0, 1);
            }
            transform.setImages(imageMapper.map(images));
        }
    }

    /**
     * This sets price range for product if max and min are available
     */
    private boolean setPriceRange(BaseProductTransform object, BaseProduct product, boolean flatInNewLine) {
        ICurrencyFormatter iCurrencyFormatter=CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter();
        SpannableStringBuilder priceSpannable = object.getPriceSpannable();
        // Cleared even when this method returns false. If the single-price path then meets an
        // actual price of 0, the price text stays empty.
        priceSpannable.clear();
        HashMap<String,Double> mrpRange=product.getMrpRange();
        HashMap<String,Double> sellingPriceRange=product.getSellingPriceRange();
        HashMap<String,Double> discountRange=product.getDiscountRange();
        // Returns false unless all three maps exist and both the MRP and selling-price maps have
        // min and max; the discount keys are optional.
        if(mrpRange!=null && sellingPriceRange!=null && discountRange!=null) {
            if(mrpRange.get("min")!=null && mrpRange.get("max")!=null && sellingPriceRange.get("min")!=null && sellingPriceRange.get("max")!=null) {
                // When the lowest MRP equals the highest selling price there is one effective
                // price, shown alone without a strike, e.g. MRP 999-999 and selling 999-999 give
                // just 999.
                if (!mrpRange.get("min").equals(sellingPriceRange.get("max"))) {
                    // Both ranges collapse to one value each, e.g. MRP 1500 and selling 1200: the
                    // MRP is shown struck through, then the selling price, and hasFlat becomes
                    // true.
                    if (mrpRange.get("min").equals(mrpRange.get("max")) && sellingPriceRange.get("min").equals(sellingPriceRange.get("max"))) {
                        SpannableString mrp = new SpannableString(iCurrencyFormatter.appendCurrency(format(mrpRange.get("max"))));
                        // The strike starts after getCurrencyCodeLength() characters, so that many
                        // leading characters stay unstruck.
                        mrp.setSpan(new StrikethroughSpan(), iCurrencyFormatter.getCurrencyCodeLength(),mrp.length(), 0);
                        priceSpannable.append(mrp);
                        priceSpannable.append(" "+iCurrencyFormatter.appendCurrency(format(sellingPriceRange.get("max"))));
                        object.setHasFlat(true);
                    } else {
                        // One span from the lowest of both minima to the highest of both maxima,
                        // e.g. MRP 1000-1500 and selling 800-1200 give "800 - 1500", passed to
                        // appendCurrency as one string.
                        priceSpannable.append(iCurrencyFormatter.appendCurrency(format(Math.min(mrpRange.get("min"), sellingPriceRange.get("min"))) + " - " + format(Math.max(mrpRange.get("max"), sellingPriceRange.get("max")))));
                        object.setHasFlat(false);
                    }
                } else {
                    object.setHasFlat(false);
                    priceSpannable.append(iCurrencyFormatter.appendCurrency(format(mrpRange.get("min"))));
                }

                // A discount tag is added when either bound is positive, and hasFlat becomes true
                // even in the single-price branch above.
                if (discountRange != null && discountRange.get("min") != null && discountRange.get("max") != null && (discountRange.get("min") > 0 || discountRange.get("max") > 0)) {
                    String whiteSpace=" ";
                    if(flatInNewLine){
                        whiteSpace="\n";
                    }
                    object.setHasFlat(true);
                    String discountMessage;
                    // Equal bounds give a flat percentage after a space, or after a newline when
                    // flatInNewLine is set, e.g. 20 and 20 show 20%. Unequal bounds give the
                    // "upto" text with the maximum, always after a single space.
                    if (discountRange.get("min").equals(discountRange.get("max"))) {
                        discountMessage=whiteSpace+resources.getString(R.string.flat_brace,format(discountRange.get("max")) + "%");
                    }else {
                        discountMessage=" "+resources.getString(R.string.upto,format(discountRange.get("max")) + "%");
                    }
                    SpannableString discount = new SpannableString(discountMessage);
                    discount.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0020")), 0, discount.length(), 0);
                    priceSpannable.append(discount);
                }
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Static, so it works without a mapper instance. It replaces the builder's content with the
     * prices.
     */
    public static void setPriceSpannable(double discount, double acp, double sp, SpannableStringBuilder priceSpannable, boolean flat, boolean flatInNewLine) {
        ICurrencyFormatter iCurrencyFormatter=CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter();
        // With an actual price of 0 it returns before clearing, leaving the builder's previous
        // text.
        if (acp == 0) {
            return;
        }
        priceSpannable.clear();

        // With a discount it shows the struck actual price, a space, then the selling price
        // without currency, e.g. 1999 and 1499 give a struck 1999 followed by " 1499".
        if (discount > 0) {
            SpannableString mrp = new SpannableString(iCurrencyFormatter.appendCurrency(format(acp)));
            mrp.setSpan(new StrikethroughSpan(), iCurrencyFormatter.getCurrencyCodeLength(), mrp.length(), 0);
            priceSpannable.append(mrp);
            priceSpannable.append(" " + format(sp));

            if (flat) {
                String whiteSpace=" ";
                if(flatInNewLine){
                    whiteSpace="\n";
                }
                SpannableString discountTag = new SpannableString(
                        whiteSpace +
                                CoreLib.getAppContext().getResources().getString(R.string.flat_brace, format(discount) + "%")
                );
                discountTag.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0020")), 0, discountTag.length(), 0);
                priceSpannable.append(discountTag);
            }
        } else {
            // Without a discount only the actual price is shown, in black; sp is not used in this
            // branch.
            SpannableString spAsString = new SpannableString(iCurrencyFormatter.appendCurrency(format(acp)));
            spAsString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spAsString.length(), 0);
            priceSpannable.append(spAsString);
        }
    }

    protected void setOfferTitle(List<PromotionTransform> promotions, boolean flat, BaseProductTransform transform) {
        // With one promotion and no flat discount, its display name is shown. With more than one,
        // a count plus the plural text: more_offers when flat, offers otherwise. One promotion
        // with flat gives "1 " plus more_offer.
        if (promotions.size() == 1 && !flat) {
            transform.setPromotionText(transform.getPromotions().get(0).getDisplayName());
        } else if (promotions.size() > 1) {
            transform.setPromotionText(transform.getPromotions().size() + " " + (flat ? CoreLib.getAppContext().getString(R.string.more_offers) : CoreLib.getAppContext().getString(R.string.offers)));
        } else {
            transform.setPromotionText(transform.getPromotions().size() + " " + (flat ? CoreLib.getAppContext().getString(R.string.more_offer) : CoreLib.getAppContext().getString(R.string.offer)));
        }
    }

    @Override
    public T1 reverseMap(T2 dataObject) {
        throw new UnsupportedOperationException();
    }

    public void setShowOnlyOneImage(boolean showOnlyOneImage){
        this.showOnlyOneImage=showOnlyOneImage;
    }
    public static String format(float value) {
        // "#.##" prints at most two decimals, with no trailing zeros and no grouping, e.g. 1299.0
        // gives "1299" and 49.5 gives "49.5". The decimal separator follows the default locale.
        DecimalFormat decimalFormat=new DecimalFormat("#.##");
        return decimalFormat.format(value).toString();
    }
    public static String format(double value) {
        DecimalFormat decimalFormat=new DecimalFormat("#.##");
        return decimalFormat.format(value).toString();
    }

    public ImageMapper getImageMapper() {
        return imageMapper;
    }
}
