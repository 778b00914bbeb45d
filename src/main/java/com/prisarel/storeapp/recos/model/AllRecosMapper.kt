package com.prisarel.storeapp.recos.model

import com.prisarel.appui.useraccount.UserManager
import com.prisarel.storeapp.product.plp.business.mapper.PlpItemMapper
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform
import com.daldelia.arvind.business.data.Mapper

import kotlin.properties.Delegates

/**
 * Keeps state across calls: first-page calls add entries to recosArray, and later pages extend
 * entry 0.
 */
public class AllRecosMapper : Mapper<AllRecosResponse,ArrayList<PlpItemTransform>>() {
    var plpItemMapper = PlpItemMapper("similar products",true)
    var recosArray:ArrayList<AllRecosTransform> = ArrayList()
    var pageNum by Delegates.notNull<Int>();




    /**
     * Sets pageNum before mapping. Calling map before any mapPage throws, because a notNull
     * delegate read before assignment fails.
     */
    fun mapPage(data: AllRecosResponse?,page:Int):ArrayList<PlpItemTransform>?{
        pageNum=page
        return  map(data)
    }

    override fun map(data: AllRecosResponse?):ArrayList<PlpItemTransform>? {
        if (data != null) {
            // the first page builds the entries, later pages append to the first entry's products
            if(pageNum==1){
                 for (recosObject in data.data) {

                     var recos = AllRecosTransform()
                     // The header is a format string, and the user name fills its placeholder.
                     recos.header = String.format(
                         recosObject.header.toString(),
                         UserManager.getInstance().accountData.userName
                     )
                     recos.isViewAllEnable = recosObject.isViewAllEnable
                     recos.pageType = recosObject.pageType.toString()
                     recos.products =
                         plpItemMapper.map(recosObject.content) as ArrayList<PlpItemTransform>
                     recosArray.add(recos)
                 }
             }else if(pageNum>1){



                 // Only the first block of a later page is read, and its products are appended to
                 // entry 0.
                 var oldArrayList= recosArray.get(0).products
                 var newArrayList= data.data
                 oldArrayList.addAll(plpItemMapper.map(newArrayList.get(0).content) as ArrayList<PlpItemTransform>)
                 recosArray.get(0).products=oldArrayList

             }


            }

       // Returns entry 0's products, or null when recosArray is empty, for example after a first
       // page with no blocks.
       return  recosArray.getOrNull(0)?.products




    }

    override fun reverseMap(data: ArrayList<PlpItemTransform>): AllRecosResponse {
        TODO("Not yet implemented")
    }


}
