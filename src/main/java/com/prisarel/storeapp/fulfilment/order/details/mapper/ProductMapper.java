/*
 * Turns one ordered item into a product row tagged type 5: an image, a title attribute with name
 * and brand, then colour, size, quantity and price attributes. The colour and size labels come
 * from the agent's brand config, the others from app string resources. getPRice builds the price
 * text, striking through the actual price when a different discounted price applies.
 */
package com.prisarel.storeapp.fulfilment.order.details.mapper;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.prisarel.appui.product.base.mapper.ImageMapper;
import com.prisarel.appui.product.order.abstracts.OrderItem;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.order.details.AttributeSizeResolver;
import com.prisarel.storeapp.fulfilment.utils.ColorUtil;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.formatter.ICurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

public class ProductMapper extends Mapper<OrderItem, AttributeRowTransform> {
    /**
     * Created once with the CONSIGNMENT_LISTING key and reused for every item mapped by this
     * instance.
     */
    ImageMapper imageMapper = new ImageMapper("CONSIGNMENT_LISTING");

    @Override
    public AttributeRowTransform map(OrderItem orderLine) {
        int textCcolor = ColorUtil.getColor(R.color.black);
        AttributeRowTransform attributeRowTransform = new AttributeRowTransform();
        attributeRowTransform.setType(5);
        attributeRowTransform.setAttributes(new ArrayList<ConsignmentAttribute>());
        List<String> imageUrls = new ArrayList<>();
        // The single image URL is wrapped in a list to pass to the image mapper; a null image is
        // added as-is.
        imageUrls.add(orderLine.image);
        attributeRowTransform.setImages(imageMapper.map(imageUrls));
        // Reads the label from AgentManager's account brand config.
        ConsignmentAttribute colorAttribute = new ConsignmentAttribute(orderLine.color, 18, AgentManager.getInstance().getAccountData().getBrandConfig().getColorLabel(), textCcolor);
        // Colour, size, quantity and price each get a span from AttributeSizeResolver based on the
        // attribute itself.
        colorAttribute.setSpanCount(AttributeSizeResolver.getAttributeSize(colorAttribute));
        attributeRowTransform.getAttributes().add(colorAttribute);
        ConsignmentAttribute sizeAttribute = new ConsignmentAttribute(String.valueOf(orderLine.size), 18, AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel(), textCcolor);
        sizeAttribute.setSpanCount(AttributeSizeResolver.getAttributeSize(sizeAttribute));
        attributeRowTransform.getAttributes().add(sizeAttribute);
        // Quantity is always shown as 1; it is not read from the order item.
        ConsignmentAttribute qtyAttribute = new ConsignmentAttribute(String.valueOf(1), 18, CoreLib.getAppContext().getString(R.string.txt_qty), textCcolor);
        qtyAttribute.setSpanCount(AttributeSizeResolver.getAttributeSize(qtyAttribute));
        attributeRowTransform.getAttributes().add(qtyAttribute);
        ConsignmentAttribute priceAttribute = new ConsignmentAttribute(getPRice(orderLine),18, CoreLib.getAppContext().getString(R.string.value), textCcolor);
        priceAttribute.setSpanCount(AttributeSizeResolver.getAttributeSize(priceAttribute));
        attributeRowTransform.getAttributes().add(priceAttribute);
        attributeRowTransform.setDividerVisibility(View.GONE);

        // Built last but inserted at index 0 below, so the title comes before the four attributes.
        // Its span is the total from getTotalSpanCount(false) rather than a resolved size.
        ConsignmentAttribute titleAtrribute = new ConsignmentAttribute(orderLine.getName(), 18, orderLine.getBrand(), textCcolor);
        titleAtrribute.setSpanCount(ConsignmentAttributeUtil.getTotalSpanCount(false));
        attributeRowTransform.getAttributes().add(0, titleAtrribute);
        return attributeRowTransform;
    }

    /**
     * For an actual price of 1299 and a discounted price of 999, the result is the formatted
     * actual price, struck through after its first getCurrencyCodeLength() characters. A space and
     * the formatted 999 follow, with no span.
     */
    private SpannableStringBuilder getPRice(OrderItem orderItem) {
        double actual = orderItem.getActualPrice();
        double discounted = orderItem.discountedPrice;
        ICurrencyFormatter currencyFormatter = CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.clear();
        // Exact double comparison: any difference at all takes the strike-through branch, and
        // equal prices show once in black.
        if (actual == discounted) {
            SpannableString mrpPrice = new SpannableString(currencyFormatter.appendCurrency(com.prisarel.appui.product.base.mapper.ProductMapper.format(actual)));
            mrpPrice.setSpan(new ForegroundColorSpan(Color.BLACK), 0, mrpPrice.length(), 0);
            spannableStringBuilder.append(mrpPrice);
        } else {
            SpannableString mrpPrice = new SpannableString(currencyFormatter.appendCurrency(com.prisarel.appui.product.base.mapper.ProductMapper.format(actual)));
            mrpPrice.setSpan(new StrikethroughSpan(), currencyFormatter.getCurrencyCodeLength(), mrpPrice.length(), 0);
            spannableStringBuilder.append(mrpPrice);
            // The discounted price is plain text with no colour span.
            spannableStringBuilder.append(" " + currencyFormatter.appendCurrency(com.prisarel.appui.product.base.mapper.ProductMapper.format(discounted)));
        }
        return spannableStringBuilder;
    }

    @Override
    public OrderItem reverseMap(AttributeRowTransform attributeRowTransform) {
        // Product rows cannot be turned back into order items.
        throw new UnsupportedOperationException();
    }
}
