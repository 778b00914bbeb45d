/*
 * Response model for consignment details, whose data carries the consignment content together with
 * the column definitions used to label it. The generic bound lets subclasses narrow the data type.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts;

import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.Column;
import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class AbstractConsignmentDetailsResponse<T extends AbstractConsignmentDetailsResponse.ConsignmentDetails> extends BaseResponseModel<T> {
    @Override
    public T getData() {
        return super.getData();
    }

    public static class ConsignmentDetails {
        public BaseConsignment content;
        /**
         * Column keys that the mapper receives through setKeys before mapping the content.
         */
        public List<Column> fields;
    }
}
