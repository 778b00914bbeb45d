/*
 * Loads delivery charge sections with no input. fetch issues the GET, and isEmpty flags a null or
 * empty data list with the no_delivery_info string as its message. map turns the data list into
 * display rows through DeliveryInfoMapper.
 */
package com.prisarel.appui.product.pdp.delivery.charges.usecase;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.delivery.charges.business.ApiClient;
import com.prisarel.appui.product.pdp.delivery.charges.business.DeliveryChargesResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import java.util.List;

import retrofit2.Call;

public class DeliveryChargesInteractor extends AbstractHttpInteractorWithMapper<DeliveryChargesResponse, List<DeliveryInfoTransform>, Void, DeliveryInfoMapper> {

    /**
     * The input type is Void, so the only value callers can pass is null.
     */
    public DeliveryChargesInteractor(Void aVoid) {
        super(aVoid);
    }

    @Override
    protected List<DeliveryInfoTransform> map(DeliveryChargesResponse deliveryChargesResponse) {
        return mapper.map(deliveryChargesResponse.getData());
    }

    @Override
    protected void initiateMapper() {
        mapper = new DeliveryInfoMapper();
    }

    @Override
    protected EmptyResult isEmpty(DeliveryChargesResponse deliveryChargesResponse) {
        // The message is looked up from the app context on every check, even when the response is
        // not empty.
        return new EmptyResult(CoreLib.getAppContext().getString(R.string.no_delivery_info), deliveryChargesResponse.isEmpty());
    }

    @Override
    protected Call<DeliveryChargesResponse> fetch(Void aVoid) {
        return ApiClient.getInstance().getDeliveryCharges();
    }

}
