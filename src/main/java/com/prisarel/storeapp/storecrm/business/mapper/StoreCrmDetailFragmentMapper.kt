/*
 * Builds the detail screen model from a customer detail response. It copies the header fields,
 * then fills a two-row list: a call-script row followed by a message row. Both rows depend on
 * whether the customer was already called. reverseMap always returns null.
 */
package com.prisarel.storeapp.storecrm.business.mapper

import android.view.View
import com.prisarel.storeapp.storecrm.business.model.CustomerDetail
import com.prisarel.storeapp.storecrm.business.model.ScriptDetail
import com.prisarel.storeapp.storecrm.business.model.SmsDetailTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetail
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetailResponse
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetailTransform
import com.daldelia.arvind.adapter.IViewType
import com.daldelia.arvind.business.data.Mapper

open class StoreCrmDetailFragmentMapper : Mapper<StoreCrmDetailResponse.CustomerDetailResponse, StoreCrmDetailTransform>(){
    override fun map(data: StoreCrmDetailResponse.CustomerDetailResponse): StoreCrmDetailTransform {
        return StoreCrmDetailTransform().apply {

            customerDetail = CustomerDetail().apply {
                name = data.customerDetail?.name
                imageUrl = data.customerDetail?.image
                mobileNumber = data.mobileNumber?.phoneNumber
            }

            val storeCrmDetail = StoreCrmDetail()
            // A fresh list is assigned, so the result always holds exactly two rows.
            storeCrmDetail.list = ArrayList<IViewType>()

            val scriptCrmDetail = ScriptDetail().apply {
                countryCallingCode = data.customerDetail?.countryCallingCode
                callScript = data.customerDetail?.callScript
                mobileNumber = data.mobileNumber?.phoneNumber
                // A missing call flag counts as not called.
                isCalled = data.customerDetail?.isCalled ?: false
                // Once the customer has been called, the call button is hidden.
                callButtonVisibility = if(isCalled) View.GONE else View.VISIBLE
            }
            // The script row is added first, so it sits at index 0 and the message row at index 1.
            storeCrmDetail.list?.add(scriptCrmDetail)


            val smsCrmDetail = SmsDetailTransform().apply {
                isMessaged = data.customerDetail?.isMessaged ?: false
                textMessage = data.customerDetail?.textMessage
                // This row reads scriptCrmDetail.isCalled, so it must be built after the script
                // row. For example, isCalled true gives vType 2 with the message button visible,
                // and false gives vType 3 with the button gone.
                vType = if(scriptCrmDetail.isCalled) 2 else 3
                messageButtonVisibility = if(scriptCrmDetail.isCalled) View.VISIBLE else View.GONE
            }
            storeCrmDetail.list?.add(smsCrmDetail)




            this.storeCrmDetail = storeCrmDetail
        }
    }

    override fun reverseMap(data: StoreCrmDetailTransform): StoreCrmDetailResponse.CustomerDetailResponse? {
        return null
    }
}
