/*
 * Confirms a courier handover by posting HandoverManifestParams through ApiClient and reducing the
 * JSON reply to a single success flag.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.business;

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.google.gson.JsonObject;

public class HandoverManifestInteractor extends AbstractHTTPInteractor<Boolean, HandoverManifestParams> {

    /**
     * Constructor
     *
     * @param param Request Parameters
     */
    public HandoverManifestInteractor(HandoverManifestParams param) {
        super(param);
    }

    @Override
    protected Boolean process(HandoverManifestParams argument) throws InteractionException {

        JsonObject jsonObject = execute(ApiClient.getInstance().confirmHandover(argument)).body();
        // The result is the reply's "status" member read as a boolean, so the body must contain
        // that key.
        return jsonObject.get("status").getAsBoolean();
    }


}
