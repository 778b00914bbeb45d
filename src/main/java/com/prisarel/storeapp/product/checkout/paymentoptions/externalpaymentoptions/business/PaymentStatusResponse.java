/*
 * Payment status response. Data holds the status string, and isPending compares it null-safely, so
 * a missing status reads as not pending.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class PaymentStatusResponse extends BaseResponseModel<PaymentStatusResponse.Data> {

    /**
     * Holds the payment status: SUCCESS, FAILED or PENDING.
     */
    public final static class Data {
        public String status;

        public boolean isPending() {
            return "PENDING".equals(status);
        }
    }
}
