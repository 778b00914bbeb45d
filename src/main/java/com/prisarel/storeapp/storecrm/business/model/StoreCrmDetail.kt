/*
 * Holds the mixed list of row models, each reporting its own view type.
 */
package com.prisarel.storeapp.storecrm.business.model

import com.daldelia.arvind.adapter.IViewType

data class StoreCrmDetail(var list: ArrayList<IViewType>? = null)
