/*
 * Fetches one size chart over HTTP and turns it into the fit-guide view model. fetch builds the
 * Retrofit call from the params' chart id. isEmpty flags responses that lack the nested guide. map
 * hands that guide to the FitGuideMapper created in initiateMapper.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class FitGuideInteractor extends AbstractHttpInteractorWithMapper<FitGuideResponse, FitGuideVOTransform, FitGuideParams, FitGuideMapper> {


    public FitGuideInteractor(FitGuideParams params) {
        super(params);
    }

    @Override
    protected Call<FitGuideResponse> fetch(FitGuideParams params) {
        return ApiClient.getInstance().getFitGuide(params.mSizeChartId);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(FitGuideResponse result) {
        // The response counts as empty when it, its payload or the inner guide is null. map
        // dereferences this same chain, so each step it uses is covered.
        return new AbstractHTTPInteractor.EmptyResult("Empty Response", result == null || result.getData() == null || result.getData().data == null);
    }

    @Override
    protected FitGuideVOTransform map(FitGuideResponse responseModel) {
        return mapper.map(responseModel.getData().data);
    }

    @Override
    protected void initiateMapper() {
        this.mapper = new FitGuideMapper();
    }
}
