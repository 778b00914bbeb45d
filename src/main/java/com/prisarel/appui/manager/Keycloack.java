/*
 * Response model whose nested Data payload exposes an access token and a refresh token through
 * getters only; nothing here sets them.
 */
package com.prisarel.appui.manager;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class Keycloack extends BaseResponseModel<Keycloack.Data> {

    public static final class Data {
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }


    }


}
