/*
 * Typed response envelope whose payload is a SearchFilterResponseBody.
 */
package com.prisarel.appui.search.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class SearchFilterResponse extends
        BaseResponseModel<SearchFilterResponseBody> {
}
