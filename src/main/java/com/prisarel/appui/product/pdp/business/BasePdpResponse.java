package com.prisarel.appui.product.pdp.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

/**
 * Response wrapper carrying a product detail page model.
 */
public class BasePdpResponse<T extends PdpModel> extends BaseResponseModel<T> {

}
