/*
 * Parameterises the shared base response so its body parses as RegUserResponseBody.
 */
package com.prisarel.appui.notification.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class RegisterUserResponse extends BaseResponseModel<RegUserResponseBody> {
}
