/*
 * A lazily created single shared client that forwards each call to the MasterApiService held in
 * the inherited service field; getAPIServiceClass tells the base class which interface to use.
 */
package com.prisarel.appui.master.client;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.master.business.model.BrandMasterRequest;
import com.prisarel.appui.master.business.model.MasterResponse;

import retrofit2.Call;

public class MasterRetrofitClient extends AbstractSslRetrofitClient<MasterApiService> {
    private static MasterRetrofitClient instance;

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static MasterRetrofitClient getInstance() {
        if (instance == null)
            instance = new MasterRetrofitClient();
        return instance;
    }

    @Override
    protected Class<MasterApiService> getAPIServiceClass() {
        return MasterApiService.class;
    }

    /**
     * The request argument is not sent: this GET carries only the brand id and template in its
     * path.
     */
    public Call<MasterResponse> getBrandMasterBase(
            String brandId,
            String brandMasterTemplate,
            BrandMasterRequest request
    ) {
        return service.getBrandMasterBase(brandId, brandMasterTemplate);
    }

    public Call<MasterResponse> getBrandMaster(
            String brandId,
            String brandMasterTemplate,
            BrandMasterRequest request
    ) {
        return service.getBrandMaster(brandId, brandMasterTemplate, request);
    }

    /**
     * Only collectionId reaches the service; the request is not sent.
     */
    public Call<MasterResponse> getCatMaster(
            String collectionId,
            BrandMasterRequest request

    ) {
        return service.getCatMaster(collectionId);
    }
}
