/*
 * Maps an OrderItem model into an OrderItemTransform row for order or consignment detail screens,
 * copying identifiers, size, colour and quantity and deriving visibility flags from which values
 * are empty. State set on the mapper before map runs decides the rest: setColorCode supplies the
 * status colour and setOrderStatus supplies the status and QC result that decideQCStatus reads, so
 * both must be called before map to take effect. The setPrice override builds the price text,
 * choosing between the discounted and the normal selling price by a constructor flag, and the
 * setImages override falls back to a fixed placeholder address when the model has no image.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.mapper;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.product.base.mapper.ProductMapper;
import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.prisarel.appui.product.order.abstracts.OrderItem;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ItemAttributesTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.formatter.ICurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

public class OrderItemMapper extends ProductMapper<OrderItem, OrderItemTransform> {
    /**
     * Type values passed to the constructors; map shows the quantity row only for ORDER_DETAIL.
     */
    public static final int ORDER_DETAIL = 16;
    public static final int CONSIGNMNET_DETAIL = 17;
    private int type;
    private String orderStatus;
    private boolean isQcPassed;
    private boolean chooseDiscountPrice;
    private int colorCode;
    private String pageType;

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * Fixes type to CONSIGNMNET_DETAIL, so quantity is hidden, and keeps pageType, which map
     * copies onto every item and decideQCStatus compares with "READY_FOR_CUSTOMERPICK"; the other
     * constructors leave pageType null.
     */
    public OrderItemMapper(String priceNotAvailableLabel, String pageType) {
        this(priceNotAvailableLabel, CONSIGNMNET_DETAIL);
        this.pageType = pageType;
    }

    public OrderItemMapper(String priceNotAvailableLabel, int type) {
        super(priceNotAvailableLabel);
        this.type = type;
    }

    public OrderItemMapper(String priceNotAvailableLabel, int type,
                           boolean chooseDiscountPrice) {
        super(priceNotAvailableLabel);
        this.type = type;
        this.chooseDiscountPrice = chooseDiscountPrice;
    }

    @Override
    protected OrderItemTransform createTransform() {
        return new OrderItemTransform();
    }

    @Override
    public OrderItemTransform map(OrderItem model) {
        OrderItemTransform transform = super.map(model);
        transform.setColor(model.color);
        transform.setEan(model.ean);
        transform.setPageType(pageType);
        transform.setEanVisibility(Utils.checkEmpty(model.ean) ? View.GONE : View.VISIBLE);
        transform.setSapId(model.sapStyleId);
        transform.setSapIdVisibility(Utils.checkEmpty(model.sapStyleId) ? View.GONE : View.VISIBLE);
        transform.setSize(model.size);
        transform.setQty(String.valueOf(model.qty));
        transform.setStatusColor(colorCode);
        transform.setProductNote(model.productNote);
        // Only the hidden case is set here; otherwise the field keeps its current value, which on
        // a new OrderItemTransform is 0, the value of View.VISIBLE.
        if (!transform.hasProductNote()) {
            transform.setProductNoteVisibility(View.GONE);
        }
        decideQCStatus(transform);
        transform.setQuantityVisibility((type == ORDER_DETAIL) ? View.VISIBLE : View.GONE);

        // Any non-null image, even an empty string, replaces the transform's image list with a
        // one-element list built from it.
        if (model.image != null) {
            ImageTransform imageTransform = imageMapper.map(model.image);
            List<ImageTransform> imageTransforms = new ArrayList<>();
            imageTransforms.add(imageTransform);
            transform.setImages(imageTransforms);
        }

        transform.setItemId(model.itemId);
        // Every item row gets type 1 whatever the mapper's type field holds.
        transform.setType(1);
        transform.setEanFallback(model.eanFallback);
        // The attribute list is always created, so callers get an empty list rather than null when
        // the model has no attributes; ItemAttributesMapper output is appended to it.
        transform.setItemAttributesTransforms(new ArrayList<ItemAttributesTransform>());

        if (null != model.itemAttributes) {
            transform.getItemAttributesTransforms().addAll(new ItemAttributesMapper().map(model.itemAttributes));
        }

        return transform;
    }

    /**
     * Stores state that decideQCStatus reads on each later map call, so one mapper instance
     * applies the same status and QC result to every item it maps.
     */
    public void setOrderStatus(String orderStatus, boolean isQcPassed) {
        this.orderStatus = orderStatus;
        this.isQcPassed = isQcPassed;
    }

    /**
     * Three outcomes: an empty status, a READYFORCUSTOMERPICK status or a READY_FOR_CUSTOMERPICK
     * page hides both the QC options and the status label; otherwise a passed QC shows the "QC
     * PASSED" label and hides the options, and a failed QC shows the options and hides the label.
     */
    protected void decideQCStatus(OrderItemTransform transform) {
        // The emptiness check comes first so equals runs only on a non-empty orderStatus; the
        // constant-first comparison copes with the null pageType left by the type-only
        // constructors.
        if (Utils.checkEmpty(orderStatus) ||
                (orderStatus.equals("READYFORCUSTOMERPICK"))
                || "READY_FOR_CUSTOMERPICK".equals(pageType)) {
            transform.qcOptionsVisibility = View.GONE;
            transform.statusVisibility = View.GONE;
        } else {
            if (isQcPassed) {
                transform.qcOptionsVisibility = View.GONE;
                transform.statusVisibility = View.VISIBLE;
                transform.setOrderStatus("QC PASSED");
            } else {
                transform.qcOptionsVisibility = View.VISIBLE;
                transform.statusVisibility = View.GONE;
            }
        }
    }

    @Override
    protected void setImages(OrderItem model, OrderItemTransform transform) {
        List<String> images = new ArrayList<>();
        // A null or empty image is swapped for a fixed placeholder address so the image list
        // always holds one entry.
        images.add(model.image == null || model.image.isEmpty()? "http://xyz.com" : model.image);
        transform.setImages(imageMapper.map(images));
    }

    @Override
    protected void setPrice(OrderItem model, OrderItemTransform transform) {
        double actualPrice = model.getActualPrice();
        // chooseDiscountPrice picks the model's discountedPrice field instead of
        // getSellingPrice().
        double sellingPrice = chooseDiscountPrice ? model.discountedPrice : model.getSellingPrice();

        SpannableStringBuilder sb = transform.getPriceSpannable();
        // The builder comes from the transform rather than being new, so it is cleared first to
        // drop any text from an earlier call.
        sb.clear();
        ICurrencyFormatter formatter = CoreLib.getGlobalNavigator().getGeoManager()
                .getCurrencyFormatter();

        // Exact double comparison: equal prices give one black amount; otherwise the actual price
        // is struck through and followed by a space and the selling price, so actual 1200 and
        // selling 999 give a struck "1200" then " 999", each passed through format and
        // appendCurrency.
        if (actualPrice == sellingPrice) {
            SpannableString spannableString = new SpannableString(formatter.appendCurrency(format(actualPrice)));
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
            sb.append(spannableString);
        } else {
            SpannableString striked = new SpannableString(formatter.appendCurrency(format(actualPrice)));
            striked.setSpan(new StrikethroughSpan(), 0, striked.length(), 0);
            sb.append(striked);
            sb.append(" " + formatter.appendCurrency(format(sellingPrice)));
        }
    }
}
