/*
 * Carries one price row's label and value as nullable strings, so the row can be written to and
 * rebuilt from an Android Parcel.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.pricedetails

import android.os.Parcel
import android.os.Parcelable

class ConsignmentPriceDetailsTransform() : Parcelable {
    var displayName: String? = null
    var value: String? = null
    /**
     * Reads in the same order writeToParcel writes; swapping either side would put the label into
     * value and the value into the label.
     */
    constructor(parcel: Parcel) : this() {
        displayName = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsignmentPriceDetailsTransform> {
        override fun createFromParcel(parcel: Parcel): ConsignmentPriceDetailsTransform {
            return ConsignmentPriceDetailsTransform(parcel)
        }

        override fun newArray(size: Int): Array<ConsignmentPriceDetailsTransform?> {
            return arrayOfNulls(size)
        }
    }

}
