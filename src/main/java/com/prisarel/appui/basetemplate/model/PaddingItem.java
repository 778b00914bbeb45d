/*
 * Spacer model whose height is a string inside a nested AndroidPadding object, read from the
 * "som", "tablet" or "ios" key. getHeightAsInt turns that string into pixels-agnostic integer
 * units.
 */
package com.prisarel.appui.basetemplate.model;

import com.prisarel.appui.basetemplate.Utils;
import com.google.gson.annotations.SerializedName;

public class PaddingItem extends BaseMasterItem {

    /**
     * Gson fills this field from whichever of the three names appears in the JSON.
     */
    @SerializedName(alternate = {"tablet", "ios"}, value = "som")
    AndroidPadding android;
    String backgroundColor;

    /**
     * Builds a padding in code without JSON; the height string is stored as given.
     */
    public PaddingItem(String height) {
        this.android = new AndroidPadding();
        this.android.height = height;
    }

    public String getHeight() {
        // Null when the JSON had no padding object under any of the accepted keys.
        return android == null ? null : android.getHeight();
    }

    /**
     * A null, empty or non-numeric height gives 0, so "24" gives 24 and "24dp" gives 0.
     */
    public int getHeightAsInt() {
        if(!Utils.checkEmpty(getHeight())) {
            try {
                return Integer.parseInt(getHeight());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    class AndroidPadding {
        String height;

        public String getHeight() {
            return height;
        }

    }
}
