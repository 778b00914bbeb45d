/*
 * Response envelope whose payload, read back through getData, is a CardType.
 */
package com.prisarel.appui.payment.cards.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class CardTypeResponse extends BaseResponseModel<CardType> {
}
