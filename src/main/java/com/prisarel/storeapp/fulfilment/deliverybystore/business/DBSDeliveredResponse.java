/*
 * Response of the delivered call, whose data is a list. Through Gson's SerializedName,
 * Data.message is read from the JSON key "Message" with a capital M.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.business.models.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DBSDeliveredResponse extends BaseResponseModel<List<DBSDeliveredResponse.Data>> {

	public static class Data {
		@SerializedName("Message")
		public String message;
	}

}
