/*
 * Holds a message and a list of source entries, and implements Parcelable through a nested Creator
 * class exposed as the static CREATOR field.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn.model

import android.os.Parcel
import android.os.Parcelable

class FetchReturnTransform() : Parcelable {

    var message: String = ""
    var sources: ArrayList<SourceListResponse.SourceObject> = ArrayList()

    // Only a presence marker is parcelled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FetchReturnTransform> {
        override fun createFromParcel(parcel: Parcel): FetchReturnTransform? {
            // A non-zero marker gives a new instance with the default message and empty sources; a
            // zero gives null. Since writeToParcel always writes 1, restoring always produces a
            // fresh object.
            return if (parcel.readInt() != 0) {
                FetchReturnTransform()
            } else null
        }

        override fun newArray(size: Int): Array<FetchReturnTransform?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FetchReturnTransform> = Creator()
    }
}
