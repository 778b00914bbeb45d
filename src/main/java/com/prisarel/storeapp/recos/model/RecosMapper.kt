/*
 * Converts a RecosResponse into one RecosTransform per recommendation block, formatting the header
 * with the user name, mapping products through PlpItemMapper and copying paging totals. Each call
 * builds its own list and keeps no state between calls, so the same mapper can be reused for any
 * response.
 */
package com.prisarel.storeapp.recos.model

import com.prisarel.appui.useraccount.UserManager
import com.prisarel.storeapp.product.plp.business.mapper.PlpItemMapper
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform
import com.daldelia.arvind.business.data.Mapper

public class RecosMapper : Mapper<RecosResponse,ArrayList<RecosTransform>>() {
    var plpItemMapper = PlpItemMapper("similar products",true)

    override fun map(data: RecosResponse?):ArrayList<RecosTransform> {
        // A null response yields an empty list, not null.
        var recosArray:ArrayList<RecosTransform> = ArrayList()

        if (data != null) {
             for (recosObject in data.data) {

                 var recos = RecosTransform()
                 // The header acts as the format string, so a %s in it is filled with the user
                 // name; a null header becomes the text "null".
                 recos.header = String.format(
                     recosObject.header.toString(),
                     UserManager.getInstance().accountData.userName
                 )
                 recos.isViewAllEnable = recosObject.isViewAllEnable
                 recos.pageType = recosObject.pageType.toString()
                 recos.products =
                     plpItemMapper.map(recosObject.content) as ArrayList<PlpItemTransform>
                 // A missing pageDetail gives 0 totals, which makes RecosViewholder hide the
                 // view-all button.
                 recos.totalPages = recosObject.pageDetail?.totalPages?:0
                 recos.totalItems =recosObject.pageDetail?.totalElements?:0
                 recosArray.add(recos)
             }

            }

       return  recosArray



    }

    override fun reverseMap(data: ArrayList<RecosTransform>): RecosResponse {
        TODO("Not yet implemented")
    }


}
