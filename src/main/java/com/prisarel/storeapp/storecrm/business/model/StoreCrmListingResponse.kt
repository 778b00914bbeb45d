/*
 * Response type whose payload is the customer list wrapper Data, which may be null.
 */
package com.prisarel.storeapp.storecrm.business.model

import com.daldelia.arvind.business.models.BaseResponseModel

class StoreCrmListingResponse : BaseResponseModel<Data?>()
