/*
 * Drives the delivery-details section of a product page. It builds a single-sku
 * DeliveryDetailsRequest from the selected size and the current pincode, runs it through a
 * DeliveryDetailsInteractor on the io scheduler, and pushes the result or the error to the bound
 * DeliveryDetailsView. bindView creates the request and adapter once; after that,
 * setProductVOTransform, updateSize and updatePin refill the request and go through
 * validateRequestAndLoad, which cancels any running interactor before loading. When hyper-local is
 * enabled and the account has an id, saved addresses are also fetched, and a default first address
 * becomes the recent pincode stored in app preferences.
 */
package com.prisarel.appui.product.pdp.delivery;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.product.pdp.business.SkuBaseModel;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryDetailsInteractor;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryDetailsRequest;
import com.prisarel.appui.product.pdp.delivery.productinfo.ProductInfoAdapter;
import com.prisarel.appui.product.pdp.delivery.usecase.DeliveryDetailsResult;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.address.ApiClient;
import com.prisarel.appui.useraccount.address.ShippingAddressResponse;
import com.prisarel.appui.useraccount.mapper.AddressMapper;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.client.RequestLogger;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryDetailsPresenter extends InteractorPresenter<DeliveryDetailsView, DeliveryDetailsResult, DeliveryDetailsRequest, DeliveryDetailsInteractor> {


    public final static int ACTION_API_NORMAL = 0;
    public final static int ACTION_API_HYPER_LOCAL = 1;


    private
    ProductInfoAdapter adapter;
    private BasePdpItemTransform productVOTransform;

    /**
     * Holds a pin chosen as default through changePinCode. When it is non-empty it overrides the
     * stored recent pin in updatePin; empty means fall back to the preference.
     */
    String pincode="";

    @Override
    protected void createInteractor(DeliveryDetailsRequest parameter) {
        this.interactor = new DeliveryDetailsInteractor(parameter, Schedulers.io());
    }

    @Override
    protected void onComplete() {
        // Results that arrive after the view detached are dropped. With hyper-local enabled, the
        // not-available view shows only when the result is not hyper-local yet the request has
        // usable coordinates; otherwise showHyperLocalView gets the result's flag. With the
        // preference off, the not-available view always shows.
        if (didViewAttached()){
            if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED",false)) {
                if (!getResult().isHyperLocal() && isCoordinateAvailable()){
                    getView().showHyperLocalNotAvailView();
                } else {
                    getView().showHyperLocalView(getResult().isHyperLocal());
                }
            }else {
                getView().showHyperLocalNotAvailView();
            }
            getView().show();
            NowAnalytics.getInstance().logEvent("pdp_del_pc_success");
            getView().update(getResult());
        }
    }
    // A missing, empty or zero latitude counts as no coordinates.
    boolean isCoordinateAvailable(){
        boolean isAvailable = false;
        String latitude = "";
        if (requestParams.getCoordinates() != null){
            latitude = requestParams.getCoordinates().latitude;
        }
        latitude= latitude.isEmpty()?"0.0":latitude;
        // An unparsable latitude throws inside the try and leaves the result false; e.g. "12.97"
        // gives true, while "0" or "abc" give false.
        try {
            isAvailable = Double.parseDouble(latitude) !=0;
        } catch (Exception e){
        }
        return isAvailable;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        if (didViewAttached()){
            getView().showError(errorMessage, errorCode);
        }
    }
    @Override
    protected void retry() {
    }
    @Override
    public void bindView(DeliveryDetailsView view) {
        super.bindView(view);
        // requestParams is null only on the first bind, so the adapter and the placeholder request
        // are created once and kept across later binds; each bind still attaches the adapter to
        // the current view's list.
        if (requestParams == null){
            adapter = new ProductInfoAdapter(getView().getView().getContext());
            setRequest();
        }
        getView().getProductInfoView().getProductInfoList().setAdapter(adapter);
        checkProductAndUpdate();
        // Addresses are fetched only when hyper-local is enabled and the account data has a
        // non-null id.
        if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED",false) && UserManager.getInstance().getAccountData()!=null
                && UserManager.getInstance().getAccountData().getId()!=null){
            fetchAddress();
        }
    }

    private void setRequest(){
        // The request always holds one placeholder sku with an empty id and quantity -1, which
        // updateSize overwrites in place at index 0. Calling this again discards the earlier size
        // and pincode.
        requestParams = new DeliveryDetailsRequest(null,new ArrayList<SkuBaseModel>());
        requestParams.skus.add(new SkuBaseModel("", -1));
    }

    public void updateSize(SkuTransform selectedSize){
        // Only the first sku is changed, and the new size immediately triggers a reload through
        // validateRequestAndLoad.
        requestParams.skus.get(0).skuId = selectedSize.getSkuId();
        requestParams.skus.get(0).qty = selectedSize.getSelectedQuantity().getQuantity();
        validateRequestAndLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePin();
    }
    public void updatePin(){
        String pinCode = CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
        // A default pin set through changePinCode wins over the stored one; e.g. with "110001"
        // stored and pincode "560001", the request gets 560001. An empty result still goes into
        // the request, and the view shows a pincode error instead of a value.
        pinCode = pincode!=null&&!pincode.isEmpty()?pincode:pinCode;
        requestParams.setPincode(pinCode);
        if (pinCode!=null && !pinCode.isEmpty()) {
            getView().setPincode(pinCode);
        }else {
            getView().showPinCodeError("",true);
        }
        validateRequestAndLoad();
    }


    public void changePinCode(String pin, boolean isDefault){
        // A default pin is persisted as the recent pin and kept in pincode. A non-default one
        // clears pincode, and the view shows the stored recent pin instead of the argument.
        // Nothing reloads here; the pin reaches the request on the next updatePin.
        if (isDefault){
            CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", pin);
            pincode=pin;
        } else {
            pincode="";
            pin = CoreLib.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
        }
        if (pin != null && !pin.isEmpty()) {
            getView().setPincode(pin);
        }
    }


    private void checkProductAndUpdate(){
        if (productVOTransform!=null){
            getView().showView();
            updateView();
        }else {
            getView().hideView();
        }
    }

    private void validateRequestAndLoad(){
        // Cancelling first keeps a response to an earlier request from arriving after the new one
        // starts.
        if (interactor!= null)
            interactor.cancel();
        if (requestParams.valid()) {
            load(requestParams);
        }else if(!requestParams.hasQuantity() && requestParams.hasPinCode()) {
            getView().hideProgress();
            if (productVOTransform!=null && !productVOTransform.isInStock()){
                getView().showPinCodeError("", true);
            }else {
                getView().showPinCodeError(String.format(getView().getResources().getString(R.string.select_size_del_opts),
                        CoreLib.getAppPreferences().getString("SIZE_LABEL", "")), true);
            }
        }
    }

    public void setProductVOTransform(BasePdpItemTransform basePdpItemTransform) {
        this.productVOTransform = basePdpItemTransform;
        updateView();
    }

    private void updateView(){
        getView().showView();
        // Resetting the request first keeps a previous product's sku from carrying over.
        // updateSize and updatePin each call validateRequestAndLoad, so when a size is selected
        // the second call cancels the first load.
        setRequest();
        // The selected size is applied only when the product is in stock.
        getView().setEnabled(productVOTransform.isInStock());
        if (productVOTransform.isInStock() && productVOTransform.isSizeSelected()){
            updateSize(productVOTransform.getSelectedSize());
        }
        updatePin();
        if  (productVOTransform.hasProductInfo()){
            getView().getProductInfoView().show();
            adapter.setDataprovider(productVOTransform.getProductInfoTransforms());
        }else {
            getView().getProductInfoView().hide();
        }

    }

     public void fetchAddress() {
        // The callback runs asynchronously, so didViewAttached is rechecked before each view
        // update.
        Call<ShippingAddressResponse> call = ApiClient.getInstance().getShippingAddress();
        call.enqueue(new Callback<ShippingAddressResponse>() {


            @Override
            public void onResponse(Call<ShippingAddressResponse> call, Response<ShippingAddressResponse> response) {
                System.out.println("DBG_fetch_address onResponse");
                logRequest(response.raw().request());
                if (response.isSuccessful()) {
                    List<MyAddressVO> addressList = new AddressMapper().map(response.body().getData());
                    // Only the first address is checked. When it is the default, its pincode is
                    // saved as the recent pin, which updatePin reads on the next resume. An empty
                    // list hides the section and the address label, and a non-successful response
                    // only gets logged.
                    if (addressList.size()>0) {
                        if (addressList.get(0).isDefault())
                            CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", addressList.get(0).getPincode());
                        if (didViewAttached())
                            getView().updateAddressList(addressList);
                        System.out.println("DBG_fetch_address success");
                    }else if (didViewAttached()) {
                        getView().hideView();
                        getView().hideAddressLabel();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShippingAddressResponse> call, Throwable t) {
                logRequest(call.request());
                System.out.println("DBG_fetch_address onFailure");
            }
        });
    }
    void logRequest(Request requestObj){
        // An IOException from the logger is rethrown unchecked, so a logging failure surfaces
        // inside the Retrofit callback.
        try {
            new RequestLogger("RequestLogger").log(requestObj);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
