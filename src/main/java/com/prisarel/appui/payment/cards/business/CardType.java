/*
 * Plain data holder for a card-type lookup result, with the bank code nested under
 * paymentTypeInfo.
 */
package com.prisarel.appui.payment.cards.business;

public class CardType {

    public String id;

    public String binNumber;

    public String typeCode;

    public CardInfo paymentTypeInfo;

    public static final class CardInfo {

        public String bankCode;

    }
}
