/*
 * Retrofit client for the v4 shipping endpoints, keyed by pin code in the path. A shared instance
 * wraps the service interface; get fetches shipping data, while remove and update copy fields from
 * a ShippingRequest into a body map and post it. Every call sends the isPromotionDetails header as
 * true.
 */
package com.prisarel.storeapp.product.checkout.shipping.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.product.checkout.shipping.business.ShippingRequest;
import com.prisarel.appui.product.checkout.shipping.business.ShippingResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private static ApiClient client;

    /**
     * Created on the first call and returned unchanged on later calls.
     */
    public static ApiClient getClient(){
        if(client == null)
            client = new ApiClient();
        return client;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }


    /**
     * Plain fetch: applicable promotions are not requested (false) while promotion details are
     * (true).
     */
    public Call<ShippingResponse> get(String pinCode){
        return service.get(pinCode, false, true);
    }

    /**
     * The applicable-promotions header follows the request's flag, and the body always declares
     * isPromotionPaymentConstraintSupported as true.
     */
    public Call<ShippingResponse> remove(ShippingRequest request){
        HashMap<String,Object> body = new HashMap<>();
        body.put("couponCode",request.getCouponCode());
        body.put("addressId",request.getAddressId());
        body.put("shippingMethods",request.getShippingMethods());
        body.put("products",request.getProducts());
        body.put("isPromotionPaymentConstraintSupported",true);
        return service.remove(request.getPinCode(),request.isFetchApplicablePromotion(),true, body);
    }

    public Call<ShippingResponse> update(ShippingRequest request){
        HashMap<String,Object> body = new HashMap<>();
        body.put("couponCode",request.getCouponCode());
        body.put("addressId",request.getAddressId());
        body.put("shippingMethods",request.getShippingMethods());
        // Unlike remove, update sends the request's update product list rather than its plain
        // product list.
        body.put("products",request.getUpdateProducts());
        body.put("isPromotionPaymentConstraintSupported",true);
        return service.update(request.getPinCode(),request.isFetchApplicablePromotion(),true, body);
    }


    interface ApiService {
        @GET("shipping/v4/{pincode}")
        Call<ShippingResponse> get(@Path("pincode")String pincode,
                                   @Header("isApplicablePromotions")boolean isApplicablePromotions,
                                   @Header("isPromotionDetails")boolean isPromotionDetails);

        @POST("shipping/remove/v4/{pincode}")
        Call<ShippingResponse>  remove(@Path("pincode")String pinCode,@Header("isApplicablePromotions")boolean isApplicablePromotions, @Header("isPromotionDetails")boolean isPromotionDetails, @Body HashMap<String, Object> body);

        @POST("shipping/update/v4/{pincode}")
        Call<ShippingResponse>  update(@Path("pincode")String pinCode,@Header("isApplicablePromotions")boolean isApplicablePromotions,@Header("isPromotionDetails")boolean isPromotionDetails, @Body HashMap<String, Object> body);
    }
}
