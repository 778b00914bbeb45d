/*
 * Binds BaseResponseModel's type parameter to StoreInfo and adds no members.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class StoreInfoResponse extends BaseResponseModel<StoreInfo>
{
}
