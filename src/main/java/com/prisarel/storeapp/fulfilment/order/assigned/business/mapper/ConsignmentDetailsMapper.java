/*
 * Maps a consignment-details response into a ConsignmentDetailsTransform for the assigned-order
 * screens. map first creates a fresh transform and fills in the consignment-specific fields: QC
 * and store-pick flags, payment status, formatted price lines, channel, POS requirement and
 * source. It then calls super.map, which picks up this same object through initiateItem and adds
 * the shared attributes, items and customer text. After that it adds the banner and dispatch date.
 * The order status must be passed to the order-item mapper before super.map, because that is where
 * the items are mapped.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.mapper;

import com.prisarel.appui.product.order.consignmentpricedetails.ConsignmentListPriceDetailsTransform;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts.ConsignmentDetailsResponse;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ConsignmentDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.ConsignmentPriceDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.formatter.ICurrencyFormatter;
import com.google.gson.internal.LinkedTreeMap;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConsignmentDetailsMapper extends AbstractConsignmentDetailsMapper<ConsignmentDetailsResponse, ConsignmentDetailsTransform> {

    public static final String CONSIGNMENT_PRICE_DETAILS = "consignmentPriceDetails";
    public static final String VALUE = "value";
    public static final String DISPLAY_NAME = "displayName";
    public static final String SOURCE_META_DATA = "sourceMetadata";
    /**
     * Holds the transform being built by the current map call; initiateItem hands it to the base
     * mapper so both fill one object.
     */
    ConsignmentDetailsTransform transform;
    String pageType;

    public ConsignmentDetailsMapper(String pageType) {
        super(pageType);
        this.pageType = pageType;
    }

    @Override
    protected ConsignmentDetailsTransform initiateItem() {
        return transform;
    }

    @Override
    public ConsignmentDetailsTransform map(ConsignmentDetailsResponse from) {
        transform = new ConsignmentDetailsTransform();
        BaseConsignment content = from.getData().content;

        // A flag is true only when its value is exactly the text "true"; anything else, including
        // a missing value, gives false.
        transform.setQcPassed("true".equals(content.getValue("isQcPassed")));
        transform.setStorePick("true".equals(content.getValue("isStorePick")));
        transform.setPaymentStatus(from.getData().content.getValue("paymentStatus"));
        // Gson parses nested untyped objects as LinkedTreeMap and JSON numbers as Double, which is
        // why the casts below are used.
        List<LinkedTreeMap> list = (List<LinkedTreeMap>) from.getData().content.get(CONSIGNMENT_PRICE_DETAILS);
        List<ConsignmentPriceDetailsTransform> consignmentPriceDetailsTransforms = new ArrayList<>();
        for (LinkedTreeMap item : list) {
            ConsignmentPriceDetailsTransform consignmentPriceDetailsTransform = new ConsignmentPriceDetailsTransform();
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
            ICurrencyFormatter currencyFormatter = CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter();
            consignmentPriceDetailsTransform.setDisplayName(item.get(DISPLAY_NAME).toString());
            // The display value is a locale-formatted number with currency added.
            Double value = (Double) item.get(VALUE);
            String displayValue = currencyFormatter.appendCurrency(nf.format(value));
            // A negative amount gets a leading "- " and the currency is applied to its absolute
            // value. For example, -12.5 becomes "- " followed by appendCurrency(nf.format(12.5)).
            if (value < 0) {
                displayValue = "- " + currencyFormatter
                        .appendCurrency(nf.format(0 - value));
            }
            consignmentPriceDetailsTransform.setValue(displayValue);
            consignmentPriceDetailsTransform.setDisplayName(item.get(DISPLAY_NAME).toString());
            consignmentPriceDetailsTransforms.add(consignmentPriceDetailsTransform);
        }

        transform.setConsignmentPriceDetailsTransforms(new ConsignmentListPriceDetailsTransform());
            transform.getConsignmentPriceDetailsTransforms()
                    .setConsignmentListPriceDetailsTransform(consignmentPriceDetailsTransforms);

            transform.setChannel(content.getValue("channel"));
        // If the consignment has no POS id, whether POS is needed comes from the agent's brand
        // config; if it already has one, POS is marked not needed.
        if (!"true".equals(content.getValue("isPosIdAvailable")))
            transform.setPosAvailable(AgentManager.getInstance().getAccountData().getBrandConfig().isPosRequired());
        else
            transform.setPosAvailable(false);
        transform.setSource(content.getValue("source"));

        String consignmentStatusToOms = content.getValue("consignmentStatusToOms");
        // Must come before super.map, since the base mapper maps the order items using this status
        // and the QC result.
        orderItemMapper.setOrderStatus(consignmentStatusToOms, transform.isQcPassed());
        super.map(from);

        String dispatchAfterDate = content.getValue("dispatchAfterDate");

        // The banner is taken only when sourceMetadata is a map with a non-null "banner" entry;
        // otherwise it is left unset.
        if (content.get(SOURCE_META_DATA) != null) {
            if (content.get(SOURCE_META_DATA) instanceof Map
                    && ((Map) content.get(SOURCE_META_DATA)).get("banner") != null) {
                String banner = ((Map) content.get(SOURCE_META_DATA)).get("banner").toString();
                transform.setSourceBanner(banner);
            }
        }

        // An empty value or the literal text "null" skips the dispatch date.
        if (!dispatchAfterDate.isEmpty() && !"null".equalsIgnoreCase(dispatchAfterDate))
            try {
                transform.setDispatchAfterDate(dispatchAfterDate);

            } catch (Exception e) {
                e.printStackTrace();
            }
        return transform;
    }

    @Override
    public ConsignmentDetailsResponse reverseMap(ConsignmentDetailsTransform from) {
        throw new UnsupportedOperationException();
    }
}
