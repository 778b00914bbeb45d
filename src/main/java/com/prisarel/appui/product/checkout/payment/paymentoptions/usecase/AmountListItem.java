/*
 * List row whose value is a String; totalAmount puts the formatted payable total in it.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

public class AmountListItem extends PaymentListTransformAbstract<String> {
}
