/*
 * Wraps a Retrofit service with a single GET that looks up card-type data for a card-number
 * prefix. The instance is created lazily and then shared. The superclass builds the inherited
 * `service` field from the interface class that `getAPIServiceClass` returns, and `getCardType`
 * forwards to it.
 */
package com.prisarel.appui.payment;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.payment.cards.business.CardTypeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class CardApiClient extends AbstractSslRetrofitClient<CardApiClient.ApiService> {
    private static CardApiClient instance = null;

    public static CardApiClient getInstance() {
        if (instance == null)
            instance = new CardApiClient();
        return instance;
    }

    public Call<CardTypeResponse> getCardType(String cardPrefix){
        return service.getCardType(cardPrefix);
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    public interface ApiService {
        /**
         * The prefix is placed into the URL path, so a prefix of 411111 requests payment/411111.
         */
        @GET("payment/{cardNumberPrefix}")
        Call<CardTypeResponse> getCardType(@Path("cardNumberPrefix") String cardNumberPrefix);
    }
}
