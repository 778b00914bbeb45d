/*
 * Converts a listing response into a list transform. For each customer, it copies the name, image
 * and mobile number into a CustomerDetailTransform. reverseMap always returns null.
 */
package com.prisarel.storeapp.storecrm.business.mapper

import com.prisarel.storeapp.storecrm.business.model.CustomerDetailTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmListTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmListingResponse
import com.daldelia.arvind.business.data.Mapper

open class StoreCrmListFragmentMapper : Mapper<StoreCrmListingResponse, StoreCrmListTransform>(){
    override fun map(data: StoreCrmListingResponse): StoreCrmListTransform {
        return StoreCrmListTransform().apply {
            // The non-null assertion throws if the outer data or inner list is null. An empty list
            // yields empty customerDetails.
            val list = data.data?.data!!
            list.forEach {
                val customerDetailTransform = CustomerDetailTransform()
                customerDetailTransform.apply {
                    name = it.name
                    imageUrl = it.image
                    mobileNumber = it.mobileNumber
                }

                // Entries are appended in the same order as the response.
                customerDetails.add(customerDetailTransform)
            }


        }
    }

    override fun reverseMap(data: StoreCrmListTransform?): StoreCrmListingResponse? {
        return null
    }
}
