/*
 * Response model whose data is bag data, adding an emptiness check.
 */
package com.prisarel.appui.product.checkout.base.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class BaseBagResponse<T extends BaseBagData> extends BaseResponseModel<T>
{
    public boolean isEmpty()
    {
        // Delegates to the data's isEmpty; a null getData() throws NullPointerException.
        return getData().isEmpty();
    }

}
