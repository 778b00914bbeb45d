/*
 * Retrofit client for the contact form endpoint, built on the shared SSL base class with
 * ContactUsAPIService as its service interface; postContactUs only forwards the request to that
 * service and returns the Call without running it.
 */
package com.prisarel.storeapp.contactus;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;

public class ContactUsRetrofitClient extends AbstractSslRetrofitClient<ContactUsAPIService> {

    private static ContactUsRetrofitClient client = null;

    /**
     * Creates one shared instance on first use and returns that same instance afterwards.
     */
    public static ContactUsRetrofitClient getClient(){
        if(client == null){
            client = new ContactUsRetrofitClient();
        }
        return client;
    }

    @Override
    protected Class getAPIServiceClass() {
        return ContactUsAPIService.class;
    }
    public Call<ContactUsResponse> postContactUs(@Body ContactUsRequest contactUsRequest)
    {
        return service.postContactUs(contactUsRequest);
    }

    @Override
    protected int getRawCertificate() {
        return 0;
    }
}
