package com.prisarel.appui.redirection;

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import retrofit2.Response;

public class RedirectionInteractor extends AbstractHTTPInteractor<GetTypeResponse,GetTypeRequest> {
    public RedirectionInteractor(GetTypeRequest params) {
        super(params);
    }

    @Override
    protected GetTypeResponse process(GetTypeRequest request) throws InteractionException {

        Response<GetTypeResponseBody> response = execute(RedirectionRetrofitClient.getInstance().getType(request));

        // A non-2xx status or an empty body throws InteractionException with code 1, and only a
        // successful call with a body returns the unwrapped GetTypeResponse.
        if(!response.isSuccessful() || response.body() == null)
            throw new InteractionException("Not able to connect", 1);

        return response.body().getData();

    }
}
