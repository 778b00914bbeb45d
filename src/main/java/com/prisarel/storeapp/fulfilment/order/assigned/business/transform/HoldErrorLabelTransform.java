/*
 * Holds strings for a labelled error row of a consignment: consignment and marketplace order ids,
 * a metadata key, and api, request and response text. The row's view type defaults to 6; setType
 * and setViewType both overwrite the same field.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.transform;

import com.daldelia.arvind.adapter.IViewType;

public class HoldErrorLabelTransform implements IViewType {
    private String consignmentId;
    private String metaDataKey;
    private String api;
    private String request;
    private String response;

    private String marketplaceOrderId;
    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void setType(int type) {
        viewType = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The initializer runs at construction even though the field is declared after the methods, so
     * every new instance starts at 6.
     */
    public int viewType = 6;

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public String getMarketplaceOrderId() {
        return marketplaceOrderId;
    }

    public void setMarketplaceOrderId(String marketplaceOrderId) {
        this.marketplaceOrderId = marketplaceOrderId;
    }

    public String getMetaDataKey() {
        return metaDataKey;
    }

    public void setMetaDataKey(String metaDataKey) {
        this.metaDataKey = metaDataKey;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
