/*
 * Retrofit client for the training videos endpoint, reached through a shared instance that is
 * created lazily. getTrainingVideos returns an unexecuted Call from the base client's service, so
 * the caller must execute or enqueue it.
 */
package com.prisarel.appui.trainingvideos.business.model;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {
    public static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    /**
     * The flag is sent as the istablet request header, written as true or false, and not as a
     * query parameter.
     */
    public Call<TrainingVideosResponse> getTrainingVideos(final boolean isTablet) {
        return service.getTrainingVideos(isTablet);
    }

    public interface ApiService {
        @GET("trainingVideos")
        Call<TrainingVideosResponse> getTrainingVideos(@Header("istablet") boolean isTablet);
    }
}
