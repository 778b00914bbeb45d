/*
 * Response wrapper whose data payload is a single OTP item for one source.
 */
package com.prisarel.appui.returnotp.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ReturnOTPIndividual extends BaseResponseModel<ReturnOTPItem> {
}
