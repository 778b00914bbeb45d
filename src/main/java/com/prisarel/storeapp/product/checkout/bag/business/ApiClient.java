/*
 * Builds the Retrofit calls that read, remove from and update the shopping bag, using GET, POST
 * and PUT on the same "myBag/{couponCode}" endpoint. Callers get one shared client through
 * getClient. Its wrapper methods turn request objects into IService argument lists, fill in fixed
 * header values and wrap the product list in a body map. The returned Call is not run here; the
 * caller decides when to execute it.
 */
package com.prisarel.storeapp.product.checkout.bag.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.product.checkout.base.business.BagRemoveRequest;
import com.prisarel.appui.product.checkout.base.business.BagUpdateRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.IService> {
    private static ApiClient client;
    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ApiClient getClient() {
        if (client == null)
            client = new ApiClient();
        return client;
    }

    /**
     * Tells the base client which interface to build its service from; the inherited service field
     * used by the wrappers below has this type.
     */
    @Override
    protected Class<IService> getAPIServiceClass() {
        return IService.class;
    }

    /**
     * The wrapper takes promotionDetails before fetchApplicablePromotion, while IService.get takes
     * them the other way round. The arguments are matched by meaning, not by position, so
     * reordering either signature means changing this call too. The payment-constraint header is
     * always sent as true.
     */
    public Call<BagResponse> getBag(String couponCode,boolean promotionDetails, boolean fetchApplicablePromotion) {
        return service.get(couponCode, fetchApplicablePromotion, promotionDetails, true);
    }

    public Call<BagResponse> removeFromBag(BagRemoveRequest bagRemoveRequest) {
        // Only the product list goes in the body, under the key "products"; the coupon code and
        // flags travel in the path and headers. Promotion details and the payment-constraint
        // header are always requested on removal.
        HashMap<String, Object> body = new HashMap<>();
        body.put("products",bagRemoveRequest.getProducts());
        return service.remove(bagRemoveRequest.getCouponCode(),
                bagRemoveRequest.isFetchApplicablePromotion(),
                true,
                body,
                true);
    }

    public Call<BagResponse> updateBag(BagUpdateRequest bagUpdateRequest) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("products",bagUpdateRequest.getProducts());
        // Promotion details, pricing overview and the payment-constraint header are always true.
        // Only applicable promotions and bag details follow the request object.
        return service.update(bagUpdateRequest.getCouponCode(),
                bagUpdateRequest.isFetchApplicablePromotion(),
                true,
                bagUpdateRequest.isFetchBagDetails(),
                true,
                body,
                true);
    }

    /**
     * Each boolean header is sent in its string form, so true goes out as "true", and the coupon
     * code fills the path segment of the URL.
     */
    interface IService {
        @GET("myBag/{couponCode}")
        Call<BagResponse> get(@Path("couponCode") String couponCode,
                              @Header("isApplicablePromotions") boolean fetchApplicablePromotion,
                              @Header("isPromotionDetails") boolean promotionDetails,
                              @Header("isPromotionPaymentConstraintSupported") boolean nownowPaymentOption);

        @POST("myBag/{couponCode}")
        Call<BagResponse> remove(@Path("couponCode") String couponCode,
                                 @Header("isApplicablePromotions") boolean fetchApplicablePromotion,
                                 @Header("isPromotionDetails") boolean promotionDetails,
                                 @Body HashMap<String, Object> body,
                                 @Header("isPromotionPaymentConstraintSupported") boolean nownowPaymentOption);


        @PUT("myBag/{couponCode}")
        Call<BagResponse> update(@Path("couponCode") String couponCode,
                                 @Header("isApplicablePromotions") boolean fetchApplicablePromotion,
                                 @Header("isPromotionDetails") boolean promotionDetails,
                                 @Header("isBagDetails") boolean fetchBagDetails,
                                 @Header("isPricingOverview") boolean pricingOverview,
                                 @Body HashMap<String, Object> body,
                                 @Header("isPromotionPaymentConstraintSupported") boolean nownowPaymentOption);
    }
}
