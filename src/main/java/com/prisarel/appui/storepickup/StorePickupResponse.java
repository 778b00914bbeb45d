/*
 * Response model whose data maps each SKU key to the list of stores near it.
 */
package com.prisarel.appui.storepickup;

import com.prisarel.appui.storepickup.model.Store;
import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

public class StorePickupResponse extends BaseResponseModel<StorePickupResponse.StoreData> {

    public static final class StoreData {
        public HashMap<String,List<Store>> skuToNearByStores;
    }

}
