/*
 * Carries the parameters of one UploadInteractor request: the action picks fetch URL, upload or
 * acknowledge, the input value and type identify the item, and the RequestBody fields hold the
 * video and jpg for the upload step. The fragment fills one instance per step and passes it to the
 * presenter's load. Only base-class state takes part in parcelling, because writeToParcel and the
 * Parcel constructor just call super. An instance rebuilt from a Parcel therefore has every field
 * declared here at its initial value.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoUploadModuleArguments extends BaseComponentArguments {


    /**
     * Holds one of the ACTION_ values below; its default of 0 matches none of them.
     */
    private int action;

    private String imageUploadPath;
    private String videoUploadPath;
    MultipartBody.Part fileNameImage;
    RequestBody requestBodyImage;
    private String inputValue;
    private String inputType;

    public String getInputValue() {
        return inputValue;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String input) {
        this.inputType = input;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public VideoUploadModuleArguments() {
    }

    MultipartBody.Part fileName;
    RequestBody requestBody;

    /**
     * Values 1, 2 and 3 select fetching the upload URL, sending the acknowledgement and uploading
     * the files; the fragment sets one of them before each load.
     */
    public static int ACTION_FETCH_URL = 1;
    public static int ACTION_SEND_ACKNOWLEDGE = 2;
    public static int ACTION_UPLOAD = 3;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getImageUploadPath() {
        return imageUploadPath;
    }

    public void setImageUploadPath(String imageUploadPath) {
        this.imageUploadPath = imageUploadPath;
    }

    public String getVideoUploadPath() {
        return videoUploadPath;
    }

    public void setVideoUploadPath(String videoUploadPath) {
        this.videoUploadPath = videoUploadPath;
    }

    public MultipartBody.Part getFileNameImage() {
        return fileNameImage;
    }

    public void setFileNameImage(MultipartBody.Part fileNameImage) {
        this.fileNameImage = fileNameImage;
    }

    public RequestBody getRequestBodyImage() {
        return requestBodyImage;
    }

    public void setRequestBodyImage(RequestBody requestBodyImage) {
        this.requestBodyImage = requestBodyImage;
    }

    public MultipartBody.Part getFileName() {
        return fileName;
    }

    public void setFileName(MultipartBody.Part fileName) {
        this.fileName = fileName;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * Android rebuilds instances through the Parcel constructor, so only what the base class reads
     * comes back.
     */
    public static final Parcelable.Creator<VideoUploadModuleArguments> CREATOR = new Parcelable.Creator<VideoUploadModuleArguments>() {
        @Override
        public VideoUploadModuleArguments createFromParcel(Parcel in) {
            return new VideoUploadModuleArguments(in);
        }

        @Override
        public VideoUploadModuleArguments[] newArray(int size) {
            return new VideoUploadModuleArguments[size];
        }
    };

    public VideoUploadModuleArguments(Parcel in) {
        super(in);
    }

    /**
     * Sets only the video part and body; every other field keeps its initial value.
     */
    public VideoUploadModuleArguments(MultipartBody.Part fileName, RequestBody requestBody) {
        this.fileName = fileName;
        this.requestBody = requestBody;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    /**
     * A Boolean-keyed map holds at most one string for true and one for false. It starts empty,
     * and the setter stores the given map itself, which getStoreDetails returns.
     */
    private HashMap<Boolean,String> storeOrCustomerMap = new HashMap<>();

    public void setStoreOrCustomer(HashMap<Boolean,String> storeOrCustomerMap) {
        this.storeOrCustomerMap = storeOrCustomerMap;
    }

    public HashMap<Boolean,String> getStoreDetails() {
        return storeOrCustomerMap;
    }
}
