/*
 * Parcelable holder for the PDF file and display title used by the PDF viewer and by the open and
 * print helpers. The parcel constructor must read fields in the order writeToParcel writes them:
 * base-class fields first, then the file as a Serializable, then the title.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.io.File;

public class PdfModuleArguments extends BaseComponentArguments implements Parcelable {
    private File file;
    private String title;

    public PdfModuleArguments(File file, String title) {
        this.file = file;
        this.title = title;
    }

    protected PdfModuleArguments(Parcel in) {
        super(in);
        // The File travels as a Serializable and is restored with a cast; a null file round-trips
        // as null.
        file = (File) in.readSerializable();
        title = in.readString();
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public PdfModuleArguments() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.file);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<PdfModuleArguments> CREATOR = new Parcelable.Creator<PdfModuleArguments>() {
        @Override
        public PdfModuleArguments createFromParcel(Parcel source) {
            return new PdfModuleArguments(source);
        }

        @Override
        public PdfModuleArguments[] newArray(int size) {
            return new PdfModuleArguments[size];
        }
    };

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
