/*
 * Chooses which master-page endpoint to call from the BrandParams, and treats a null or empty
 * response as an empty result; the response transformer type is left to subclasses through the
 * generic parameter.
 */
package com.prisarel.appui.master.business;

import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.prisarel.appui.master.business.votransform.AbstractMasterTransformer;
import com.prisarel.appui.master.business.votransform.MasterVOTransform;
import com.prisarel.appui.master.client.MasterRetrofitClient;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;

import retrofit2.Call;

public abstract class AbstractMasterInteractor<R extends MasterVOTransform, P extends BrandParams
        , T extends AbstractMasterTransformer>
        extends AbstractHTTPInteractorWithTransformer<MasterResponse, R, P, T> {

    public AbstractMasterInteractor(P params) {
        super(params);
    }

    @Override
    protected Call<MasterResponse> fetch(P param) {
        // Type 2 goes to one of two brand endpoints; every other type uses the category endpoint,
        // which takes no template type.
        if (param.getType() == 2) {
            // The template type must be non-null here; a case-insensitive match of BaseTemplate
            // selects the base brand endpoint.
            if (param.getBrandTemplateType().equalsIgnoreCase("BaseTemplate")) {
                return MasterRetrofitClient.getInstance().getBrandMasterBase(param.getId(),
                        param.getBrandTemplateType(), param.getRequest());
            } else
                return MasterRetrofitClient.getInstance().getBrandMaster(param.getId(),
                        param.getBrandTemplateType(), param.getRequest());
        } else
            return MasterRetrofitClient.getInstance().getCatMaster(param.getId(), param.getRequest());
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(MasterResponse data) {
        // Labelled Empty; it is true when the response or its data is empty, and getData must not
        // return null for a non-null response.
        return new AbstractHTTPInteractor.EmptyResult("Empty", data == null || data.getData().isEmpty());
    }
}
