/*
 * Fetches the training-video list over HTTP and maps it into the result the presenter displays.
 * The API request takes a Boolean, the same type the constructor receives as isTablet. The
 * response's data is handed to the main mapper, and a response without data is reported as empty
 * with the empty-videos message.
 */
package com.prisarel.appui.trainingvideos.business;

import com.prisarel.appui.R;
import com.prisarel.appui.trainingvideos.business.mapper.MainMapper;
import com.prisarel.appui.trainingvideos.business.model.ApiClient;
import com.prisarel.appui.trainingvideos.business.model.TrainingVideosResponse;
import com.prisarel.appui.trainingvideos.business.transform.ResultTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class TrainingVideoInteractor extends AbstractHttpInteractorWithMapper<TrainingVideosResponse, ResultTransform, Boolean, MainMapper> {

    public TrainingVideoInteractor(Boolean isTablet) {
        super(isTablet);
    }


    @Override
    protected ResultTransform map(TrainingVideosResponse trainingVideosResponse) {
        return mapper.map(trainingVideosResponse.getData());
    }

    @Override
    protected Call<TrainingVideosResponse> fetch(Boolean o) {
        return ApiClient.getInstance().getTrainingVideos(o);
    }

    @Override
    protected void initiateMapper() {
        mapper = new MainMapper();
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(TrainingVideosResponse o) {
        // Only a null data field counts as empty here; data that is present is not flagged by this
        // check.
        return new AbstractHTTPInteractor.EmptyResult(CoreLib.getAppContext().getResources().getString(R.string.empty_videos), o.getData() == null);
    }
}
