/*
 * Response model for the resend-payment-link call, with Data holding the returned link.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ResendLinkResponse extends BaseResponseModel<ResendLinkResponse.Data> {

    public final static class Data {
        String paymentLink;

        String getPaymentLink() {
            return paymentLink;
        }
    }
}
