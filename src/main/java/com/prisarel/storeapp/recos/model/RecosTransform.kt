/*
 * Carries a recommendations block: product items, a header, a view-all flag, a page type and
 * paging counts. Parceling writes only one marker int, and the creator rebuilds a fresh default
 * instance when that marker is nonzero, so none of the fields survive a trip through a Parcel.
 */
package com.prisarel.storeapp.recos.model

import android.os.Parcel
import android.os.Parcelable

import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform

class RecosTransform() : Parcelable {
    var products= arrayListOf<PlpItemTransform>()
    var header: String =""
    var isViewAllEnable: Boolean = false
    var pageType: String =""
    var totalPages: Int = 0
    var totalItems: Int = 0


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((1))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecosTransform> = Creator()
    }

    class Creator : Parcelable.Creator<RecosTransform> {
        override fun createFromParcel(source: Parcel): RecosTransform? {
            return if (source.readInt() != 0) {
                RecosTransform()
            } else null
        }

        override fun newArray(size: Int): Array<RecosTransform?> {
            return arrayOfNulls(size)
        }
    }
}
