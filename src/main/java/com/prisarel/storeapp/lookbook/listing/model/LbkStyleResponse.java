/*
 * A response wrapper whose data payload is a page of look-book styles.
 */
package com.prisarel.storeapp.lookbook.listing.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class LbkStyleResponse extends BaseResponseModel<LbkStyleList>{
}
