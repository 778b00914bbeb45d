/*
 * Holds the preview screen's inputs and copies them to and from a Parcel: a name for the recorded
 * files, the video path, an input type and a position. The Parcel constructor reads the fields in
 * the order writeToParcel writes them, each after the base class's part: name, input type, path,
 * then position. Reordering either side makes the other read the wrong fields. The HashMap reached
 * through setStoreOrCustomer and getStoreDetails is not part of the parcelled state, so a copy
 * rebuilt through CREATOR starts with an empty map.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.previewupload;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.HashMap;

public class PreviewUploadVideoArguments extends BaseComponentArguments {
    private String fileNameAWBnumber;
    private String filePath,inputType;
    private int pos;
    private HashMap<Boolean, String> map = new HashMap<>();


    public PreviewUploadVideoArguments(){}

    /**
     * super(in) must run first so the base class reads its own part of the Parcel before these
     * four fields are read in writeToParcel's order.
     */
    public PreviewUploadVideoArguments(Parcel in) {
super(in);
        fileNameAWBnumber = in.readString();
        inputType = in.readString();
        filePath = in.readString();
        pos = in.readInt();
    }

    /**
     * The arguments come as name, path, position, then input type. This order differs from the
     * Parcel order, so callers must not mix them up. The map stays empty.
     */
    public PreviewUploadVideoArguments(String fileNameAWBnumber, String filePath, int pos,String inputType) {
        this.fileNameAWBnumber = fileNameAWBnumber;
        this.filePath = filePath;
        this.pos = pos;
        this.inputType = inputType;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fileNameAWBnumber);
        dest.writeString(inputType);
        dest.writeString(filePath);
        dest.writeInt(pos);
    }

    /**
     * Android calls this to rebuild instances. It goes through the Parcel constructor, so the map
     * is never restored.
     */
    public static final Parcelable.Creator<PreviewUploadVideoArguments> CREATOR = new Parcelable.Creator<PreviewUploadVideoArguments>() {
        @Override
        public PreviewUploadVideoArguments createFromParcel(Parcel in) {
            return new PreviewUploadVideoArguments(in);
        }

        @Override
        public PreviewUploadVideoArguments[] newArray(int size) {
            return new PreviewUploadVideoArguments[size];
        }
    };

    public String getFileNameAWBnumber() {
        return fileNameAWBnumber;
    }

    public void setFileNameAWBnumber(String fileNameAWBnumber) {
        this.fileNameAWBnumber = fileNameAWBnumber;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }


    /**
     * The setter and getStoreDetails have different names, but both use the same map field. The
     * setter replaces the map and does not merge into it.
     */
    public void setStoreOrCustomer(HashMap<Boolean, String> map) {
        this.map = map;
    }

    public HashMap<Boolean, String> getStoreDetails() {
        return map;
    }
}
