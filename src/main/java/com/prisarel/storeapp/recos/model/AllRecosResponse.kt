/*
 * Gson model whose data is a list of recommendation blocks, each with a header, page type,
 * view-all flag and StyleItem content, which AllRecosMapper turns into PlpItemTransform lists.
 */
package com.prisarel.storeapp.recos.model

import com.prisarel.appui.product.plp.business.model.StyleItem
import com.daldelia.arvind.business.models.BaseResponseModel
import com.google.gson.annotations.SerializedName

class AllRecosResponse : BaseResponseModel<List<AllRecosResponse.RecosObject>>() {
    class RecosObject{
        @SerializedName("header")
        var header:String?=null

        @SerializedName("pageType")
        var pageType:String?=null

       /**
        * Gson keeps this default of false when the key is absent.
        */
       @SerializedName("isViewAllEnable")
        var isViewAllEnable: Boolean=false

        @SerializedName("content")
        var content:ArrayList<StyleItem>?=null
    }

}
