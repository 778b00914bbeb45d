package com.daldelia.arvind.business.interactors;

import com.daldelia.arvind.business.models.BaseResponseModel;

/**
 * Error body in object form: {"omsCode":"...","data":{"message":{"errorMessage":"...",
 * "message":"...","errors":{"errorMessage":"..."}}}}.
 */
public class ErrorResponseModel extends BaseResponseModel<ErrorResponseModel.Data> {

    /**
     * The order service's own error code, e.g. "OMS006", when it sends one.
     */
    private String omsCode;

    public String getOmsCode() {
        return omsCode;
    }

    public static class Data {
        public Message message;
    }

    public static class Message {
        public String errorMessage;
        public String message;
        public Errors errors;
    }

    public static class Errors {
        public String errorMessage;
    }
}
