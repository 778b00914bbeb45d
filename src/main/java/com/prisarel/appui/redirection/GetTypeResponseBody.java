/*
 * Wraps the GetTypeResponse whose data the interactor unwraps.
 */
package com.prisarel.appui.redirection;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class GetTypeResponseBody extends BaseResponseModel<GetTypeResponse> {
}
