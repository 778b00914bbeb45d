package com.daldelia.arvind.business.models;

/**
 * Response envelope read by Gson: the payload sits under "data".
 */
public class BaseResponseModel<T> {

    private T data;

    public BaseResponseModel() {
    }

    public T getData() {
        return data;
    }
}
