/*
 * Callback contract with three no-argument outcomes for an API call: response fail, success and
 * failure.
 */
package com.prisarel.appui.manager;

public interface CommonApiResponseListener {
    void onResponseFail();

    void onSuccess();

    void onFailure();
}
