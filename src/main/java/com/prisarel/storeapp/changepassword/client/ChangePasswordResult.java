/*
 * Response model for the password change, a BaseResponseModel typed with String.
 */
package com.prisarel.storeapp.changepassword.client;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ChangePasswordResult extends BaseResponseModel<String> {
}
