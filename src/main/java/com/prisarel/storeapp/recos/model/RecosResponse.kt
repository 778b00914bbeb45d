/*
 * Gson model for the recommendation blocks response. It matches AllRecosResponse and adds
 * pageDetail, from which RecosMapper copies totalPages and totalElements into RecosTransform.
 */
package com.prisarel.storeapp.recos.model

import com.prisarel.appui.product.plp.business.model.PageDetail
import com.prisarel.appui.product.plp.business.model.StyleItem
import com.daldelia.arvind.business.models.BaseResponseModel
import com.google.gson.annotations.SerializedName

class RecosResponse : BaseResponseModel<List<RecosResponse.RecosObject>>() {
    class RecosObject{
        @SerializedName("header")
        var header:String?=null

        @SerializedName("pageType")
        var pageType:String?=null

       @SerializedName("isViewAllEnable")
        var isViewAllEnable: Boolean=false

        /**
         * May be absent; RecosMapper then uses 0 for both totals.
         */
        @SerializedName("pageDetail")
        var pageDetail:PageDetail?=null

        @SerializedName("content")
        var content:ArrayList<StyleItem>?=null
    }

}
