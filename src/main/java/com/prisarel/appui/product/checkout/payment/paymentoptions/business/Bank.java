/*
 * Bank entry record; PaymentOptionResponse.Data holds lists of these.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business;

public class Bank
{
    public int id;
    public String bankCode;
    public String bankName;
    public boolean favourite;
}
