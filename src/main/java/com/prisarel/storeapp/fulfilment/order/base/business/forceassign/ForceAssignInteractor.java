/*
 * Sends a force-assign request through the shared ApiClient and returns the parsed body; the
 * inherited execute runs the call.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.forceassign;

import com.prisarel.storeapp.fulfilment.order.base.business.ApiClient;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import retrofit2.Response;

public class ForceAssignInteractor extends AbstractHTTPInteractor<ForceAssignResponse, ForceAssignRequest> {

    public ForceAssignInteractor(ForceAssignRequest forceAssignRequest) {
        super(forceAssignRequest);
    }

    @Override
    protected ForceAssignResponse process(ForceAssignRequest param) throws InteractionException {

        Response<ForceAssignResponse> response = execute(ApiClient.getInstance().forceAssign(param));
        // Retrofit's body() is null when the response was unsuccessful, and it is returned as is.
        return response.body();
    }
}
