/*
 * Loads a product detail page over the network and turns it into a view transform. Two request
 * builders, one keyed by SKU and one by style, both go through the shared ApiClient singleton, and
 * map hands the response data to the PdpMapper made in initiateMapper. The lite flag sets both the
 * mapper's type string and the SKU request's first argument, so lite and full pages are fetched
 * and mapped the same way.
 */
package com.prisarel.storeapp.product.pdp.usecase;

import com.prisarel.appui.product.pdp.business.BasePdpResponse;
import com.prisarel.appui.product.pdp.business.PdpModel;
import com.prisarel.appui.product.pdp.business.SkuRequest;
import com.prisarel.appui.product.pdp.business.StyleRequest;
import com.prisarel.appui.product.pdp.usecase.AbstractPdpInteractor;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.usecase.PdpInteractorParams;
import com.prisarel.storeapp.product.pdp.business.ApiClient;

import retrofit2.Call;

public class PdpInteractor
        extends AbstractPdpInteractor<BasePdpResponse<PdpModel>, BasePdpItemTransform, PdpInteractorParams, PdpMapper> {

    public PdpInteractor(PdpInteractorParams interactorParams) {
        super(interactorParams);
    }

    @Override
    protected Call<BasePdpResponse<PdpModel>> fetchWithSku(PdpInteractorParams interactorParams) {
        // Passes "lite" as the first argument when the lite flag is set and an empty string
        // otherwise; the style-based fetch below takes no such argument.
        return ApiClient.getInstance().getStyle(interactorParams.isLite() ? "lite" : "",
                new SkuRequest(interactorParams.getSkuId()));
    }

    @Override
    protected BasePdpItemTransform map(BasePdpResponse<PdpModel> response) {
        // Only the data payload of the response is mapped; the rest of the response is not used.
        return mapper.map(response.getData());
    }

    @Override
    protected Call<BasePdpResponse<PdpModel>> fetchWithStyle(PdpInteractorParams interactorParams) {
        return ApiClient.getInstance().getStyle(new StyleRequest(interactorParams.getStyleId()));
    }

    @Override
    protected void initiateMapper() {
        // Reads the param field rather than a method argument, so the interactor's params must
        // already be set when this runs.
        mapper = new PdpMapper(param.isLite() ? "pdp_lite" : "pdp");
    }
}
