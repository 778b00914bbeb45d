/*
 * Response model whose data payload carries the transactionId returned by the session call.
 */
package com.prisarel.appui.useraccount.customervisit.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class SessionResponse extends BaseResponseModel<SessionResponse.Data>{

    public static final class Data {
        public String transactionId;
    }
}
