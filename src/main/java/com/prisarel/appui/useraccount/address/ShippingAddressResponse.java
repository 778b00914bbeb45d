/*
 * Response model for the shipping address call, with a payload that is a list of string-to-string
 * maps.
 */
package com.prisarel.appui.useraccount.address;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

public class ShippingAddressResponse extends BaseResponseModel<List<HashMap<String, String>>> {

}
