/*
 * Copies one OTP item's source, otp, date, error and found flag into a view transform with span 1,
 * stamping it with a sequence number from a counter held by this mapper instance.
 */
package com.prisarel.appui.returnotp.business.mapper;

import com.prisarel.appui.returnotp.business.model.ReturnOTPItem;
import com.prisarel.appui.returnotp.business.transform.ReturnOTPTransform;
import com.daldelia.arvind.business.data.Mapper;

public class ReturnOTPMapper extends Mapper<ReturnOTPItem, ReturnOTPTransform> {

    /**
     * Never reset, so a reused mapper keeps counting: three items map to indexes 0, 1, 2 and the
     * next item gets 3.
     */
    private int index = 0;

    @Override
    public ReturnOTPTransform map(ReturnOTPItem _response) {
        ReturnOTPTransform allSourceOTPTransform = new ReturnOTPTransform();
        allSourceOTPTransform.setSpan(1);
        allSourceOTPTransform.setSourceName(_response.getSource());
        allSourceOTPTransform.setOtp(_response.getOtp());
        allSourceOTPTransform.setLastModifiedDate(_response.getLastModifiedDate());
        allSourceOTPTransform.setErrorMessage(_response.getErrorMessage());
        allSourceOTPTransform.setOtpFound(_response.isOtpFound());
        // Post-increment: the item gets the current value and the counter moves on.
        allSourceOTPTransform.setIndex(index++);
        return allSourceOTPTransform;
    }

    @Override
    public ReturnOTPItem reverseMap(ReturnOTPTransform _transform) {
        throw new UnsupportedOperationException();
    }
}
