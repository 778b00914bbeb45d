package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

/**
 * Payment list row type that carries no value (Void).
 */
public class ErrorListItem extends PaymentListTransformAbstract<Void> {
}
