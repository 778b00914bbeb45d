/*
 * Loads one page of courier manifests. fetch builds the paging request body and calls ApiClient,
 * isEmpty decides whether the response holds any rows, and map hands the response to
 * ManifestListResponseMapper. map depends on initiateMapper having assigned mapper first.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model.ManifestListResponse;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.mapper.ManifestListResponseMapper;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform.ManifestListTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.RequestBody;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class ManifestListInteractor extends
        AbstractHttpInteractorWithMapper<ManifestListResponse, ManifestListTransform, ManifestInteractorParams, ManifestListResponseMapper> {

    public ManifestListInteractor(ManifestInteractorParams variableParam) {
        super(variableParam);
    }

    @Override
    protected ManifestListTransform map(ManifestListResponse httpResponse) {
        return mapper.map(httpResponse);
    }

    @Override
    protected void initiateMapper() {
        this.mapper = new ManifestListResponseMapper();
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ManifestListResponse manifestListResponse) {
        // The response counts as empty when any level of the data chain is null or the content
        // list has no items; this is the same chain the mapper reads without null checks.
        boolean isEmpty = manifestListResponse.getData() == null ||
                manifestListResponse.getData().getData() == null ||
                manifestListResponse.getData().getData().getContent() == null ||
                manifestListResponse.getData().getData().getContent().isEmpty();
        return new AbstractHTTPInteractor.EmptyResult(CoreLib.getAppContext()
                .getString(R.string.nothing_in_here), isEmpty);
    }

    @Override
    protected Call<ManifestListResponse> fetch(ManifestInteractorParams param) {
        RequestBody requestBody = new RequestBody();
        requestBody.pageNumber = param.getPageNumber();
        requestBody.pageSize = param.getPageSize();
        requestBody.pageType = param.getPageType();
        // Page 0 sends only number, size and type; later pages also send the totals held in param,
        // e.g. a request for page 2 carries totalPages and totalElements.
        if (requestBody.pageNumber > 0) {
            requestBody.totalPages = param.getTotalPages();
            requestBody.totalElements = param.getTotalElements();
        }
        return ApiClient.getInstance().getManifestList(requestBody);
    }
}
