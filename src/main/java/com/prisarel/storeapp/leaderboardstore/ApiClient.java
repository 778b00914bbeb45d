/*
 * Lazily creates one shared client whose Retrofit service, built by the base class from the
 * interface that getAPIServiceClass names, posts a leaderboard request as the JSON-style body to
 * the leaderboard endpoint. It hands the caller an unexecuted Call.
 */
package com.prisarel.storeapp.leaderboardstore;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderBoardRequest;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderboardStoreResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {
    private static ApiClient instance;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Only builds the Call; nothing is sent until the caller executes or enqueues it.
     */
    public Call<LeaderboardStoreResponse> getLeaderBoardList(LeaderBoardRequest leaderBoardRequest){
        return service.getLeaderBoardResponse(leaderBoardRequest);
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    interface ApiService{

        /**
         * The relative path is resolved against the base URL configured in the base client.
         */
        @POST("leaderboard")
        Call<LeaderboardStoreResponse> getLeaderBoardResponse(@Body LeaderBoardRequest leaderBoardRequest);
    }
}
