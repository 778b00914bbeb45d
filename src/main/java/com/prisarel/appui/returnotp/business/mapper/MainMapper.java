/*
 * Turns a whole all-sources response into a ResultTransform whose view-type list holds the mapped
 * items, delegating to one ReturnOTPMapper created with this mapper; reverse mapping is not
 * supported.
 */
package com.prisarel.appui.returnotp.business.mapper;

import com.prisarel.appui.returnotp.business.model.ReturnOTP;
import com.prisarel.appui.returnotp.business.transform.ResultTransform;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;

public class MainMapper extends Mapper<ReturnOTP, ResultTransform> {
    final ReturnOTPMapper returnOTPMapper;

    public MainMapper() {
        this.returnOTPMapper = new ReturnOTPMapper();
    }

    @Override
    public ResultTransform map(ReturnOTP _response) {
        ResultTransform returnOTPS = new ResultTransform();
        returnOTPS.setiViewTypes(new ArrayList<>());
        // The whole data list goes to the base Mapper's list form of map, and that mapper instance
        // is reused for every response.
        returnOTPS.getiViewTypes().addAll(returnOTPMapper.map(_response.getData()));
        return returnOTPS;
    }

    @Override
    public ReturnOTP reverseMap(ResultTransform _transform) {
        throw new UnsupportedOperationException();
    }
}
