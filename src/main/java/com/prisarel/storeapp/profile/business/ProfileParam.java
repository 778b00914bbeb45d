/*
 * Request parameters for a profile lookup: a mobile number and paging fields, where Gson writes
 * the number under "mobile_number" and the other fields under their own names.
 */
package com.prisarel.storeapp.profile.business;

import com.google.gson.annotations.SerializedName;

public class ProfileParam {
    @SerializedName(value = "mobile_number")
    String mobileNumber;
    String pageType;
    int pageSize;
    int pageNumber;

    public ProfileParam(String mobileNumber, int pageSize, int pageNumber, String pageType) {
        this.mobileNumber = mobileNumber;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.pageType = pageType;
    }
}
