/*
 * Parcelable arguments that carry a subject and a message into ContactUsActivity, which prefills
 * its fields with any value that is not null. The base arguments are written to the parcel first,
 * then the subject, then the message. The Parcel constructor and writeToParcel must keep that same
 * order.
 */
package com.prisarel.storeapp.contactus;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class ContactUsArguments extends BaseComponentArguments implements Parcelable {

    private final String subject;
    private final String message;

    public ContactUsArguments(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }

    /**
     * The message defaults to an empty string, which is not null, so the activity still sets the
     * message field, to empty text.
     */
    public ContactUsArguments(String subject) {
        this(subject, "");
    }

    protected ContactUsArguments(Parcel in) {
        super(in);
        subject = in.readString();
        message = in.readString();

    }



    /**
     * Android looks up this static field to rebuild the arguments from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ContactUsArguments> CREATOR = new Creator<ContactUsArguments>() {
        @Override
        public ContactUsArguments createFromParcel(Parcel in) {
            return new ContactUsArguments(in);
        }

        @Override
        public ContactUsArguments[] newArray(int size) {
            return new ContactUsArguments[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(subject);
        dest.writeString(message);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
