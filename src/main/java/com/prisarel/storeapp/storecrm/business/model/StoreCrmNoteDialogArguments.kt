/*
 * Carries a note, title and action string to a dialog component by way of an Android Parcel.
 * writeToParcel writes the base class data first and then the three strings, the parcel
 * constructor reads three strings into the fields, and CREATOR rebuilds instances from a parcel.
 */
package com.prisarel.storeapp.storecrm.business.model

import android.os.Parcel
import android.os.Parcelable

import com.daldelia.arvind.communication.BaseComponentArguments

class StoreCrmNoteDialogArguments : BaseComponentArguments {
    var note: String = ""
    var title: String = ""
    var action: String = ""

    constructor()

    /**
     * The three reads must stay in the same order as the writes in writeToParcel; swapping two
     * would put, for example, the title into note.
     */
    constructor(parcel: Parcel) : this() {
        note = parcel.readString().toString()
        title = parcel.readString().toString()
        action = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        with(parcel) {
            writeString(note)
            writeString(title)
            writeString(action)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreCrmNoteDialogArguments> {
        override fun createFromParcel(parcel: Parcel): StoreCrmNoteDialogArguments {
            return StoreCrmNoteDialogArguments(parcel)
        }

        override fun newArray(size: Int): Array<StoreCrmNoteDialogArguments?> {
            return arrayOfNulls(size)
        }
    }
}
