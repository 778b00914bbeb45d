/*
 * Gson model for the data of a consignment detail response. ConsignmentListDeatilsResponseMapper
 * builds its rows from the content map, which holds the returnItems list, and from the fields
 * column list. It also copies totalElements, totalPages and pageNumber onto the transform.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.Column;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.FilterGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsignmentListDetails {
    public double aggregateOrderValue;
    @SerializedName("data")
    private String data;
    /**
     * Read from the JSON key content. It holds the header values and the returnItems list, which
     * the mapper removes from it while mapping.
     */
    @SerializedName("content")
    public BaseConsignment contentBase;
    /**
     * Named-field form of consignment values. ConsignmentListDeatilsResponseMapper reads
     * contentBase instead.
     */
    public contents contents;
    //    pagination
    public int totalElements;
    /**
     * The mapper copies totalPages, pageNumber and the totalElements above onto the transform;
     * pageSize is not copied.
     */
    public int totalPages;
    public int pageSize;
    public int pageNumber;

    //    filters
    @SerializedName(value = "filters", alternate = {"filter"})
    public List<FilterGroup> filters;
    //attributes
    public List<Column> fields;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ConsignmentListDetails.
     */
    public class contents {
        public String orderId;
        public String orderedBy;
        public String awbNumber;
        public String forwardPosInvoice;
        public String source;
        public String courier;
        public String expectedTime;
        public String expectedProcessingTime;

        public BaseConsignment content;
        public List<BaseConsignment> returnItems;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderedBy() {
            return orderedBy;
        }

        public void setOrderedBy(String orderedBy) {
            this.orderedBy = orderedBy;
        }

        public String getAwbNumber() {
            return awbNumber;
        }

        public void setAwbNumber(String awbNumber) {
            this.awbNumber = awbNumber;
        }

        public String getForwardPosInvoice() {
            return forwardPosInvoice;
        }

        public void setForwardPosInvoice(String forwardPosInvoice) {
            this.forwardPosInvoice = forwardPosInvoice;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCourier() {
            return courier;
        }

        public void setCourier(String courier) {
            this.courier = courier;
        }

        public String getExpectedTime() {
            return expectedTime;
        }

        public void setExpectedTime(String expectedTime) {
            this.expectedTime = expectedTime;
        }

        public String getExpectedProcessingTime() {
            return expectedProcessingTime;
        }

        public void setExpectedProcessingTime(String expectedProcessingTime) {
            this.expectedProcessingTime = expectedProcessingTime;
        }

    }
}
