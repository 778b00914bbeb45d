package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.network;

import com.daldelia.arvind.business.models.BaseResponseModel;
import com.google.gson.JsonElement;

/**
 * Response of the POS invoice POST; only its status is read.
 */
public class EnterInvoiceResponse extends BaseResponseModel<JsonElement> {
}
