/*
 * Binds BaseResponseModel to a StyleList payload type without adding members.
 */
package com.prisarel.appui.product.plp.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public abstract class StyleListResponse<T extends StyleList> extends BaseResponseModel<T> {

}
