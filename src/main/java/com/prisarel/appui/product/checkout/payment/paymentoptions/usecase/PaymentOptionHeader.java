package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

/**
 * Header row with no value. The list mapper sets its view type to 6 and gives it a pluralised
 * title.
 */
public class PaymentOptionHeader extends PaymentListTransformAbstract<Void> {

}
