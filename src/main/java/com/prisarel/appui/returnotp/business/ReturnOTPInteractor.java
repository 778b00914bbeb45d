/*
 * Fetches the all-sources OTP list for one store and turns it into view items. fetch issues the
 * HTTP call through the shared ApiClient. isEmpty flags a response whose data is null. map hands
 * the response to the MainMapper, so map needs initiateMapper to have set the mapper field first.
 */
package com.prisarel.appui.returnotp.business;

import com.prisarel.appui.returnotp.ReturnOtpRequestParam;
import com.prisarel.appui.returnotp.business.mapper.MainMapper;
import com.prisarel.appui.returnotp.business.model.ApiClient;
import com.prisarel.appui.returnotp.business.model.ReturnOTP;
import com.prisarel.appui.returnotp.business.transform.ResultTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class ReturnOTPInteractor extends AbstractHttpInteractorWithMapper<ReturnOTP, ResultTransform, ReturnOtpRequestParam, MainMapper> {

    public ReturnOTPInteractor(ReturnOtpRequestParam param) {
        super(param);
    }

    @Override
    protected ResultTransform map(ReturnOTP _response) {
        return mapper.map(_response);
    }

    @Override
    protected Call<ReturnOTP> fetch(ReturnOtpRequestParam _param) {
        // Reads the store id from the param field set through the constructor, not from the _param
        // argument passed in.
        return ApiClient.getInstance().getReturnOTPs(this.param.getSoreId());
    }

    @Override
    protected void initiateMapper() {
        this.mapper = new MainMapper();
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ReturnOTP response) {
        // Only a null data list counts as empty; an empty but non-null list is not flagged here.
        return new AbstractHTTPInteractor.EmptyResult(CoreLib.getAppContext().getResources().getString(com.prisarel.appui.R.string.empty_data),
                response.getData() == null);
    }
}
