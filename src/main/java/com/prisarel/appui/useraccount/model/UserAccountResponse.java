/*
 * Binds BaseResponseModel's type parameter to UserAccount and declares nothing else.
 */
package com.prisarel.appui.useraccount.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class UserAccountResponse extends BaseResponseModel<UserAccount> {

}
