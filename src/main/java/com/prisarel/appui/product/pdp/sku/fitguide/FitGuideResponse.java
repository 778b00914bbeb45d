/*
 * Response model for the size-chart endpoint, with Data as its payload type; the interactor reads
 * that payload through getData.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class FitGuideResponse extends BaseResponseModel<Data> {


}
