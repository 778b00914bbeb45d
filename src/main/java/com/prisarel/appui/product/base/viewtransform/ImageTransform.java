/*
 * Describes one product image for loading: a main url, placeholder drawables, and a map from size
 * factor to a resized url variant built from the image tag's cross-measure list. The public
 * constructor fills the map and picks the placeholders. writeToParcel and the Parcel constructor
 * carry the same fields across Android parcelling, and readers pick a variant with
 * getAdaptiveImageFor.
 */
package com.prisarel.appui.product.base.viewtransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.R;
import com.prisarel.appui.math.image.CrossMeasureVO;
import com.prisarel.appui.math.image.ImageCrossMeasure;

import java.util.HashMap;
import java.util.List;

public class ImageTransform implements Parcelable {

    //url pointer to load the resource from
    private String url;
    private String preview;
    private int placeHolder;
    private int errorPlaceHolder;
    private boolean isEmptyImage;
    /**
     * A url equal to this marks the image as absent, which makes the constructor switch both
     * placeholders to the no-image drawable.
     */
    public static final String INVALID_URL = "http://xyz.com";

    /**
     * Keyed by the exact float factor, so getAdaptiveImageFor finds an entry only for a value
     * equal to a stored key and returns null otherwise.
     */
    private HashMap<Float, String> adaptiveImages = new HashMap<>();

    public static final Creator<ImageTransform> CREATOR = new Creator<ImageTransform>() {
        @Override
        public ImageTransform createFromParcel(Parcel in) {
            return new ImageTransform(in);
        }

        @Override
        public ImageTransform[] newArray(int size) {
            return new ImageTransform[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel writes them. The loop only counts down the stored
     * pair count, with each pass reading one factor and then its url.
     */
    protected ImageTransform(Parcel in) {
        url = in.readString();
        preview = in.readString();
        placeHolder = in.readInt();
        errorPlaceHolder = in.readInt();
        isEmptyImage = in.readByte() == 1;
        int length = in.readInt();
        adaptiveImages = new HashMap<>();
        for (int i = length - 1; i >= 0; i--) {
            adaptiveImages.put(in.readFloat(), in.readString());
        }

    }

    public ImageTransform(String url, int placeHolder, String tag) {
        this.url = url;
        this.placeHolder = placeHolder;

        try {
            List<CrossMeasureVO> crossMeasureList = ImageCrossMeasure.getInstance().getCrossMeasureFor(tag);
            for (CrossMeasureVO crossMeasureVO : crossMeasureList) {
                if (url != null) {
                    // Each variant replaces every "medium" in the url with the measure's replace
                    // string. For example, factor 1.5 with "large" turns a/medium/b.jpg into
                    // a/large/b.jpg under key 1.5; a url without "medium" is stored unchanged.
                    addAdaptiveImage(crossMeasureVO.getCrossMeasureFactor(), url.replace("medium", crossMeasureVO.getReplaceString()));
                }
            }
            if (url != null && url.equals(INVALID_URL)) {
                isEmptyImage = true;
                errorPlaceHolder = R.drawable.no_image_error_illustration;
                this.placeHolder = R.drawable.no_image_error_illustration;

            } else {
                // Otherwise a load error shows the same drawable as the loading placeholder. If
                // the lookup above throws, the exception is ignored and errorPlaceHolder keeps its
                // default of 0.
                errorPlaceHolder = placeHolder;
            }
        } catch (Exception exception) {
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(preview);
        dest.writeInt(placeHolder);
        dest.writeInt(errorPlaceHolder);
        dest.writeByte((byte) (isEmptyImage ? 1 : 0));
        dest.writeInt(adaptiveImages.keySet().size());
        for (Float width : adaptiveImages.keySet()) {
            dest.writeFloat(width);
            dest.writeString(adaptiveImages.get(width));
        }

    }

    public String getUrl() {
        return url;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public void addAdaptiveImage(float width, String url) {
        adaptiveImages.put(width, url);
    }

    public String getAdaptiveImageFor(float width) {
        return adaptiveImages.get(width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPreview(String preview) {
        this.preview =preview;
    }

    public String getPreview(){
        return preview;
    }

    public boolean isEmptyImage()
    {
        return isEmptyImage;
    }

    public int getErrorPlaceHolder(){
        return errorPlaceHolder;
    }
}
