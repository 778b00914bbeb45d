/*
 * HTTP use case that loads the checkout payment options and turns the response into a
 * PaymentResultTransformNew. It supplies three steps to the base interactor: fetch builds the call
 * through ApiClient from the params, isEmpty reports whether any payment option came back, and map
 * fills a new result using PaymentTransformer. The PaymentMethodParams held in the params are
 * passed on to the transformer. No PaymentResponseMapper is built here.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import com.prisarel.appui.product.checkout.payment.newclasses.PaymentOptionResponseNew;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentResultTransformNew;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentTransformer;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.ApiClient;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class PaymentOptionInteractor extends AbstractHttpInteractorWithMapper<PaymentOptionResponseNew, PaymentResultTransformNew, PaymentOptionInteractorParams, PaymentResponseMapper> {
    /**
     * One transformer per interactor, reused for every response it maps.
     */
    PaymentTransformer transformer=new PaymentTransformer();

    public PaymentOptionInteractor(PaymentOptionInteractorParams param) {
        super(param);
    }


    /**
     * Left empty: mapping goes through the transformer, not a PaymentResponseMapper instance.
     */
    @Override
    public void initiateMapper() {

    }

    @Override
    protected PaymentResultTransformNew map(PaymentOptionResponseNew paymentOptionResponse) {

      // A fresh inherited result is created per response, so the transformer fills a new object
      // and never appends to an earlier one.
      result=new PaymentResultTransformNew();

        transformer.transform(result,paymentOptionResponse,param.getPaymentMethodParams());
        return result;
    }

    @Override
    protected Call<PaymentOptionResponseNew> fetch(PaymentOptionInteractorParams paymentOptionInteractorParams) {
        return ApiClient.getInstance().getPaymentOptionsNew(paymentOptionInteractorParams);

    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(PaymentOptionResponseNew paymentOptionResponse) {
        // The response counts as empty when its payment option list is null or has no entries; the
        // message is an empty string.
        return new AbstractHTTPInteractor.EmptyResult("",paymentOptionResponse.getData().paymentOptions==null || paymentOptionResponse.getData().paymentOptions.size()==0);
    }
}
