/*
 * Carries the arguments for a camera screen as a Parcelable: a type, title, input value, multi
 * flag and input type, plus a file name and path that callers set afterwards. The constructor used
 * by CREATOR reads the fields in the same order writeToParcel writes them, after the base class's
 * own data, so the two methods must change together.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class CameraFragmentArguments extends BaseComponentArguments {
    public static final String CAMERA = "CAMERA";

    /**
     * Lookup from type key to value; it holds one entry, CAMERA mapped to the same string.
     */
    public static HashMap<String, String> TYPES = new HashMap<String, String>(4);

    static {
        CoreLib.getAppContext().getResources();
        TYPES.put(CAMERA, "CAMERA");
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Module {
    }

    private final String type;
    private final String title;
    private final String inputValue;
    private int isMulti;
    private String inputType;
    /**
     * fileName and filePath are never written to or read from the parcel, so an instance rebuilt
     * by CREATOR has both as null until they are set again.
     */
    private String fileName;
    private String filePath;

    public CameraFragmentArguments(String type, String title, String inputValue, int isMulti, String inputType) {
        super();
        this.type = type;
        this.title = title;
        this.inputValue = inputValue;
        this.isMulti = isMulti;
        this.inputType = inputType;

    }

    /**
     * Reads the base data first via super(in), then the five fields in writeToParcel's order; any
     * mismatch would shift every later value.
     */
    protected CameraFragmentArguments(Parcel in) {
        super(in);
        this.type = in.readString();
        this.title = in.readString();
        this.inputValue = in.readString();
        this.isMulti = in.readInt();
        this.inputType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.inputValue);
        dest.writeInt(this.isMulti);
        dest.writeString(this.inputType);
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getType() {
        return type;
    }

    public int getIsMulti() {
        return isMulti;
    }

    public String getTitle() {
        return title;
    }

    public String getInputValue() {
        return inputValue;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    /**
     * Required by Parcelable; the framework calls createFromParcel to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<CameraFragmentArguments> CREATOR = new Parcelable.Creator<CameraFragmentArguments>() {
        @Override
        public CameraFragmentArguments createFromParcel(Parcel in) {
            return new CameraFragmentArguments(in);
        }

        @Override
        public CameraFragmentArguments[] newArray(int size) {
            return new CameraFragmentArguments[size];
        }
    };


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }


}
