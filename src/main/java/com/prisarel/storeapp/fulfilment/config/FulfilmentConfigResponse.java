/*
 * Response envelope whose data is a FulfilmentConfig, used for both the network reply and the
 * cached JSON.
 */
package com.prisarel.storeapp.fulfilment.config;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class FulfilmentConfigResponse extends BaseResponseModel<FulfilmentConfig> {
}
