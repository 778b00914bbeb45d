package com.daldelia.arvind.business.models;

/**
 * Response envelope read by Gson: whether the call succeeded under "status", the payload under
 * "data".
 */
public class BaseResponseModel<T> {

    private boolean status;
    private T data;

    public BaseResponseModel() {
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
