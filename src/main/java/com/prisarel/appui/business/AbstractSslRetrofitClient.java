/*
 * Retrofit client base whose base URL is the host name held by CoreLib's interceptor, so it always
 * matches the host the interceptor was given. The raw certificate resource is returned as 0.
 */
package com.prisarel.appui.business;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.client.AbstractRetrofitClient;

public abstract class AbstractSslRetrofitClient<S> extends AbstractRetrofitClient<S> {


    @Override
    protected final String getApiBaseUrl() {
           return CoreLib.getAbstractInterceptor().getHostName();
    }

    @Override
    protected int getRawCertificate() {
        return 0;
    }
}
