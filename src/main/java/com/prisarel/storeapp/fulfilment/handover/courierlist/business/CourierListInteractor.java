/*
 * Fetches the courier list in one blocking HTTP call and returns the list from the response body,
 * turning an empty list into a failure instead of a result.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist.business;

import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.List;

import retrofit2.Response;

public class CourierListInteractor extends AbstractHTTPInteractor<List<CourierItem>, Void> {

    public CourierListInteractor(Void params) {
        super(params);
    }

    @Override
    protected List<CourierItem> process(Void params) throws InteractionException {
        Response<CourierResponse> response = execute(ApiClient.getInstance().getCouriers());
        // An empty list is raised as an InteractionException that carries the nothing_in_here
        // string and code 2, so callers never receive an empty list from here.
        if (response.body().getData().isEmpty()) throw new InteractionException(CoreLib.getAppContext().getString(R.string.nothing_in_here), 2);
        return response.body().getData();
    }
}
