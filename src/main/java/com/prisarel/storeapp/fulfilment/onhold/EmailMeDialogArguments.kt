/*
 * Carries the email address that prefills the email bottom sheet, as Parcelable component
 * arguments. writeToParcel writes the base class data first and emailID after it; CREATOR rebuilds
 * an instance through the Parcel constructor.
 */
package com.prisarel.storeapp.fulfilment.onhold

import android.os.Parcel
import android.os.Parcelable
import com.daldelia.arvind.communication.BaseComponentArguments

class EmailMeDialogArguments : BaseComponentArguments {

    var emailID: String = ""

    constructor() : super()

    constructor(parcel: Parcel) : this() {
        emailID = parcel.readString().toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(emailID)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static field Android uses to recreate
     * these arguments from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<EmailMeDialogArguments> {
        override fun createFromParcel(parcel: Parcel): EmailMeDialogArguments {
            return EmailMeDialogArguments(parcel)
        }

        override fun newArray(size: Int): Array<EmailMeDialogArguments?> {
            return arrayOfNulls(size)
        }
    }
}
