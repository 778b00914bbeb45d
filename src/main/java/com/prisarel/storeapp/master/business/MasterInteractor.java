/*
 * Connects the shared master-screen interactor to this app's MasterTransformer.
 * initiateTransformer installs the transformer, and transform uses it to turn a network response
 * into the screen's view object. transform reads the transformer field, so initiateTransformer
 * must already have run when a response arrives.
 */
package com.prisarel.storeapp.master.business;

import com.prisarel.appui.master.business.AbstractMasterInteractor;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.prisarel.appui.master.business.votransform.MasterVOTransform;

import retrofit2.Response;

public class MasterInteractor extends com.prisarel.appui.master.business.AbstractMasterInteractor<MasterVOTransform, BrandParams,MasterTransformer> {

    public MasterInteractor(BrandParams params) {
        super(params);
    }

    @Override
    protected void initiateTransformer() {
        this.transformer = new MasterTransformer();
    }

    @Override
    protected MasterVOTransform transform(Response<MasterResponse> response, BrandParams brandParams) {
        // Only the parsed body and the brand parameters are forwarded; the HTTP status and headers
        // are not looked at here.
        return transformer.transform(response.body(),brandParams);
    }
}
