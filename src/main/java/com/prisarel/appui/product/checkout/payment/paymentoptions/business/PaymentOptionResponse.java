/*
 * Response model for the payment-methods call. Its Data carries option codes, loyalty data, saved
 * cards, two bank lists and the current month and year.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business;

import com.prisarel.appui.useraccount.model.SavedCard;
import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class PaymentOptionResponse extends BaseResponseModel<PaymentOptionResponse.Data>
{
    public static class Data
    {
        public String[] paymentOptions;
        public LoyaltyData loyalty;
        public List<SavedCard> savedCards;
        public List<Bank> netBankingBanks;
        public List<Bank> pineLab;
        public int currentMonth;
        public int currentYear;


        /**
         * Looks only at paymentOptions: true when it is null or has length 0, even if saved cards
         * or bank lists are present.
         */
        public boolean isEmpty() {

            return null == paymentOptions || 0 == paymentOptions.length;
        }
    }


}
