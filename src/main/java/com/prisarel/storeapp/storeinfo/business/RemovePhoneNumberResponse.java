package com.prisarel.storeapp.storeinfo.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

/**
 * Reply to a number removal: the status, the server's message and the numbers the store still has.
 */
public class RemovePhoneNumberResponse extends BaseResponseModel<RemovePhoneNumberResponse.Data> {

    public static class Data {
        private String message;
        public List<RemovePhoneNumberParams.PhoneNumber> data;

        public String getMessage() {
            return message;
        }
    }
}
