/*
 * Carries the outcome of an agent login as one of four int status codes, together with either the
 * retrofit Response of a failed call or the StoreInfo that was loaded; each constructor fills only
 * one of those two.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import retrofit2.Response;

public class AgentLoginResult {
    public static final int SUCCESS = 0;
    public static final int AUTH_FAIL = 1;
    public static final int API_FAIL = 2;
    public static final int INVALID_USER = 3;
    private int status;
    private Response response;
    private StoreInfo storeInfo;

    public AgentLoginResult(int status, Response response) {
        this.status = status;
        this.response = response;
    }

    /**
     * Derives the status from the argument: a non-null StoreInfo gives SUCCESS (0), and null gives
     * API_FAIL (2).
     */
    public AgentLoginResult(StoreInfo storeInfo) {
        if (storeInfo != null) {
            status = SUCCESS;
        } else {
            status = API_FAIL;
        }

        this.storeInfo = storeInfo;
    }

    public AgentLoginResult(StoreInfo storeInfo, int status) {
        this.status = status;
        this.storeInfo = storeInfo;
    }

    public int getStatus() {
        return status;
    }

    public Response getResponse() {
        return response;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }
}
