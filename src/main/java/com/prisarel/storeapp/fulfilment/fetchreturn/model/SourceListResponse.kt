/*
 * Models the source-list reply as a BaseResponseModel whose payload is a list of SourceObject
 * entries. Gson fills each entry from JSON using the @SerializedName keys. SourceObject is also
 * Parcelable, writing six nullable strings and one selection flag.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn.model

import android.os.Parcel
import android.os.Parcelable
import com.daldelia.arvind.business.models.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SourceListResponse : BaseResponseModel<List<SourceListResponse.SourceObject>>() {

    class SourceObject() : Parcelable {
        @SerializedName("source")
        var source: String? = null

        @SerializedName("channel")
        var channel: String? = null

        @SerializedName("sourceDisplayName")
        var sourceDisplayName: String? = null

        @SerializedName("inventoryType")
        var inventoryType: String? = null

        @SerializedName("sourceImageLink")
        var sourceImageLink: String? = null

        @SerializedName("channelDisplayName")
        var channelDisplayName: String? = null

        var isSelected: Boolean = false

        /**
         * Reads values in exactly the order writeToParcel writes them. Changing the order on one
         * side without the other shifts every later value into the wrong field.
         */
        constructor(parcel: Parcel) : this() {
            source = parcel.readString()
            channel = parcel.readString()
            sourceDisplayName = parcel.readString()
            inventoryType = parcel.readString()
            sourceImageLink = parcel.readString()
            channelDisplayName = parcel.readString()
            // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads
            // back as true.
            isSelected = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
            parcel.writeString(channel)
            parcel.writeString(sourceDisplayName)
            parcel.writeString(inventoryType)
            parcel.writeString(sourceImageLink)
            parcel.writeString(channelDisplayName)
            parcel.writeByte(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
         * Parcelable lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<SourceObject> {
            override fun createFromParcel(parcel: Parcel): SourceObject {
                return SourceObject(parcel)
            }

            override fun newArray(size: Int): Array<SourceObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
