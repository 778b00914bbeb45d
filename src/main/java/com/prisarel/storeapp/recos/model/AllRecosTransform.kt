/*
 * Holds one recommendation block built by AllRecosMapper: header, page type, view-all flag and its
 * accumulated product list. Parcelling writes only the int 1, so an unparcelled instance has
 * default field values.
 */
package com.prisarel.storeapp.recos.model

import android.os.Parcel
import android.os.Parcelable

import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform

class AllRecosTransform : BasePlpItemTransform(),Parcelable {
    var isViewAllEnable:Boolean=false
    var products=  ArrayList<PlpItemTransform>()
    var header:String=""
    var pageType:String=""



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AllRecosTransform> {
        override fun createFromParcel(parcel: Parcel): AllRecosTransform? {
            // A 0 marker yields null; any other value yields an empty AllRecosTransform.
            return if (parcel.readInt() == 0) null else AllRecosTransform()
        }

        override fun newArray(size: Int): Array<AllRecosTransform?> {
            return arrayOfNulls(size)
        }
    }
}
