/*
 * Fetches a page of leaderboard data through the shared ApiClient and converts it with a
 * LeaderBoardMapper, by filling in the fetch, initiateMapper, map, isEmpty and checkSuccess steps
 * of the base HTTP interactor. The mapper is built from the request's page type and from the
 * request itself. A response is never reported as empty; an empty page instead reaches the mapper,
 * which turns it into an error row. An HTTP 400 becomes an InteractionException carrying the
 * server's error message.
 */
package com.prisarel.storeapp.leaderboardstore.buisness;

import com.prisarel.storeapp.leaderboardstore.ApiClient;
import com.prisarel.storeapp.leaderboardstore.buisness.mapper.LeaderBoardMapper;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;
import com.daldelia.arvind.business.interactors.ErrorResponseModel;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class LeaderBoardInteractor extends AbstractHttpInteractorWithMapper<LeaderboardStoreResponse, LeaderBoardTransform, LeaderBoardRequest, LeaderBoardMapper> {
    public LeaderBoardInteractor(LeaderBoardRequest param) {
        super(param);
    }

    @Override
    protected LeaderBoardTransform map(LeaderboardStoreResponse responseModel) {
        // Only the response's data payload is mapped, and the mapper appends its rows to a
        // transform it keeps across calls.
        return mapper.map(responseModel.getData());
    }

    @Override
    protected Call<LeaderboardStoreResponse> fetch(LeaderBoardRequest interactionParam) {
        return ApiClient.getInstance().getLeaderBoardList(interactionParam);
    }

    @Override
    protected void initiateMapper() {
        // The mapper needs the page type for ConsignmentMapper, and it needs the request for the
        // filters and the selected filter shown in the page-one header.
        mapper = new LeaderBoardMapper(param.getPageType(),getParam());
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(LeaderboardStoreResponse responseModel) {
        // This returns "not empty" with an empty message, so empty results still go through map
        // and show the nothing-in-here row.
        return new AbstractHTTPInteractor.EmptyResult("",false);
    }


    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        // A successful response is passed to the base check, and the base check's result is
        // returned.
        if (response.isSuccessful()) {
            return super.checkSuccess(response);
        } else {
            switch (response.raw().code()) {
                case 400:
                    String remoteResponseString = null;
                    try {
                        // For a 400 the error body is read as a string. If reading fails, the base
                        // check is run and null is returned.
                        remoteResponseString = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        super.checkSuccess(response);
                        return null;
                    }
                    // The body is parsed with Gson into ErrorResponseModel, and its nested error
                    // message becomes the exception text, with 3 as the second argument.
                    ErrorResponseModel errors = AbstractHTTPInteractor.constructUsingGson(ErrorResponseModel.class, remoteResponseString);
                    throw new InteractionException(errors.getData().message.errorMessage, 3);

                default:
                    // Other failure codes are left to the base check. If it returns without
                    // throwing, the method falls through and returns null.
                    super.checkSuccess(response);
            }
        }
        return null;
    }

}
