/*
 * Response wrapper whose data payload is the list of per-source OTP items.
 */
package com.prisarel.appui.returnotp.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class ReturnOTP extends BaseResponseModel<List<ReturnOTPItem>> {
}
