/*
 * Response envelope whose data payload is a NavTreeData.
 */
package com.prisarel.storeapp.lookbook.collection.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class NavTreeResponse extends BaseResponseModel<NavTreeData> {
}
