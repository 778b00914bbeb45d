/*
 * Holds per-brand feature flags, labels and layout settings, filled from JSON keys (some renamed
 * through SerializedName) and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same fields in exactly the same order and with the
 * same encodings, because a Parcel carries no field names. Booleans travel as one byte each and
 * lists travel as string lists. Some getters supply fallbacks for absent values: email defaults to
 * mandatory, labels fall back to string resources, and layout falls back to fixed logo heights.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.Utils;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BrandConfig implements Parcelable {

    /**
     * Rebuilds a BrandConfig through the protected Parcel constructor; newArray only allocates an
     * array of the given size with null slots.
     */
    public static final Creator<BrandConfig> CREATOR = new Creator<BrandConfig>() {
        @Override
        public BrandConfig createFromParcel(Parcel in) {
            return new BrandConfig(in);
        }

        @Override
        public BrandConfig[] newArray(int size) {
            return new BrandConfig[size];
        }
    };
    /**
     * The nested parcelables come first in the parcel layout, and each may be null, which
     * writeParcelable and readParcelable carry through.
     */
    ImageConfig imageConfig;
    LayoutProperty layoutProperties;
    LookBookConfig lookBookConfig;
    String homeType;
    String brandTempleteType;
    String theme;
    /**
     * Set to false explicitly here; the other primitive flags also stay false when nothing sets
     * them.
     */
    boolean showSearchByStyle = false;
    boolean sameStoreFlow;
    boolean isPosRequired;
    /**
     * These three labels may be null, in which case getSizeLabel, getColorLabel and getStyleLabel
     * substitute localized string resources.
     */
    String size_label;
    String colour_label;
    String style_label;
    boolean isLeaderboardEnabled;
    /**
     * SerializedName maps the JSON key given in the annotation onto this field; unannotated fields
     * match JSON keys by their own names.
     */
    @SerializedName("item_accept")
    String itemAccept;
    @SerializedName("store_self_delivery_otp")
    boolean storeSelfDeliveryOtp;
    boolean isloyaltyEnabled;
    boolean isRecosEnabled;
    boolean isProfileEnabled;
    boolean isStoreCRMEnabled;
    @SerializedName("store_crm_edit_message")
    boolean storeCrmEditMsg;
    @SerializedName("consumer_email_mandatory")
    private Boolean isEmailMandatory;
    @SerializedName("pay_at_store_ref")
    private boolean payAtStoreRefEnabled;
    @SerializedName("upcomingList")
    boolean isUpcomingList;
    @SerializedName("deliveryNotProcessedList")
    boolean isDeliveryNotProcessedList;
    @SerializedName("pendingInventoryUpdateList")
    boolean isPendingInventoryUpdateList;
    boolean editInventory;
    boolean isReturnScanVideoEnabled;
    boolean packageBarcodeScan;
    boolean isRtoScanVideoEnabled;
    boolean reverseScanV2;
    boolean returnOrRtoTab;
    boolean isQCPassManualEnabled;
    /**
     * Reason lists for rejected return and RTO scans; they travel as string lists near the end of
     * the parcel and may be null.
     */
    ArrayList<String> returnRejectScanReasons;
    ArrayList<String> rtoRejectScanReasons;
    boolean isRTORejectReasonEnabled;
    boolean hyperlocalEnabled;
    boolean isPostypeValidationEnableOnScan;

    /**
     * Reads fields in the exact order writeToParcel writes them, not in declaration order;
     * packageBarcodeScan and editInventory, for example, sit between other values. Moving any line
     * here without the matching line there shifts every later field.
     */
    protected BrandConfig(Parcel in) {
        imageConfig = in.readParcelable(ImageConfig.class.getClassLoader());
        layoutProperties = in.readParcelable(LayoutProperty.class.getClassLoader());
        lookBookConfig = in.readParcelable(LookBookConfig.class.getClassLoader());
        homeType = in.readString();
        brandTempleteType = in.readString();
        theme = in.readString();
        showSearchByStyle = in.readByte() != 0;
        sameStoreFlow = in.readByte() != 0;
        isPosRequired = in.readByte() != 0;
        packageBarcodeScan = in.readByte() != 0;
        size_label = in.readString();
        colour_label = in.readString();
        style_label = in.readString();
        editInventory = in.readByte() != 0;
        isLeaderboardEnabled = in.readByte() != 0;
        itemAccept = in.readString();
        storeSelfDeliveryOtp = in.readByte() != 0;
        isRecosEnabled = in.readByte() != 0;
        isloyaltyEnabled = in.readByte() != 0;
        payAtStoreRefEnabled = in.readByte() != 0;
        isStoreCRMEnabled = in.readByte() != 0;
        storeCrmEditMsg = in.readByte() != 0;
        // After parceling this is never null, because writeToParcel writes isEmailMandatory(); a
        // null from the JSON therefore arrives here as true.
        isEmailMandatory = in.readByte() != 0;
        isProfileEnabled = in.readByte() != 0;
        isUpcomingList = in.readByte() != 0;
        isDeliveryNotProcessedList = in.readByte() != 0;
        isPendingInventoryUpdateList = in.readByte() != 0;
        isRtoScanVideoEnabled = in.readByte() != 0;
        isReturnScanVideoEnabled = in.readByte() != 0;
        reverseScanV2 = in.readByte() != 0;
        returnOrRtoTab = in.readByte() != 0;
        isQCPassManualEnabled = in.readByte() != 0;
        isRTORejectReasonEnabled = in.readByte() != 0;
        // createStringArrayList returns null when a null list was written, so these fields can
        // still be null after a round trip.
        returnRejectScanReasons = in.createStringArrayList();
        rtoRejectScanReasons = in.createStringArrayList();
        hyperlocalEnabled = in.readByte() != 0;
        isPostypeValidationEnableOnScan = in.readByte() != 0;
    }

    public boolean isRTORejectReasonEnabled() {
        return isRTORejectReasonEnabled;
    }

    public void setRTORejectReasonEnabled(boolean RTORejectReasonEnabled) {
        isRTORejectReasonEnabled = RTORejectReasonEnabled;
    }

    public ArrayList<String> getReturnRejectScanReasons() {
        return returnRejectScanReasons;
    }

    public void setReturnRejectScanReasons(ArrayList<String> returnRejectScanReasons) {
        this.returnRejectScanReasons = returnRejectScanReasons;
    }

    public ArrayList<String> getRtoRejectScanReasons() {
        return rtoRejectScanReasons;
    }

    public void setRtoRejectScanReasons(ArrayList<String> rtoRejectScanReasons) {
        this.rtoRejectScanReasons = rtoRejectScanReasons;
    }

    public boolean isProfileEnabled() {
        return isProfileEnabled;
    }

    /**
     * Returns the JSON value when one is present; otherwise email counts as mandatory, so a
     * payload without consumer_email_mandatory gives true.
     */
    public boolean isEmailMandatory() {
        if (isEmailMandatory != null) {
            return isEmailMandatory;
        } else
            return true;
    }

    public boolean isStoreCrmEditMsg() {
        return storeCrmEditMsg;
    }

    public boolean isStoreCRMEnabled() {
        return isStoreCRMEnabled;
    }

    public boolean isStoreSelfDeliveryOtp() {
        return storeSelfDeliveryOtp;
    }

    public boolean isRecosEnabled() {
        return isRecosEnabled;
    }

    public boolean getEditInventory() {
        return editInventory;
    }

    public boolean isLeaderboardEnabled() {
        return isLeaderboardEnabled;
    }

    public boolean isIsloyaltyEnabled() {
        return isloyaltyEnabled;
    }

    public boolean isPayAtStoreRefEnabled() {
        return payAtStoreRefEnabled;
    }

    public boolean isUpcomingList() {
        return isUpcomingList;
    }

    public boolean isDeliveryNotProcessedList() {
        return isDeliveryNotProcessedList;
    }

    public boolean isPendingInventoryUpdateList() {
        return isPendingInventoryUpdateList;
    }

    public boolean isRtoScanVideoEnabled() {
        return isRtoScanVideoEnabled;
    }

    public boolean isReturnScanVideoEnabled() {
        return isReturnScanVideoEnabled;
    }

    public boolean isReverseScanV2() {
        return reverseScanV2;
    }

    public boolean isReturnOrRtoTab() {
        return returnOrRtoTab;
    }

    public boolean isPostypeValidationEnableOnScan() {
        return isPostypeValidationEnableOnScan;
    }

    public boolean isQCPassManualEnabled() {
        return isQCPassManualEnabled;
    }

    public boolean isHyperlocalEnabled() {
        return hyperlocalEnabled;
    }

    /**
     * No file descriptors are stored, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imageConfig, flags);
        dest.writeParcelable(layoutProperties, flags);
        dest.writeParcelable(lookBookConfig, flags);
        dest.writeString(homeType);
        dest.writeString(brandTempleteType);
        dest.writeString(theme);
        dest.writeByte((byte) (showSearchByStyle ? 1 : 0));
        dest.writeByte((byte) (sameStoreFlow ? 1 : 0));
        dest.writeByte((byte) (isPosRequired ? 1 : 0));
        dest.writeByte((byte) (packageBarcodeScan ? 1 : 0));
        dest.writeString(size_label);
        dest.writeString(colour_label);
        dest.writeString(style_label);
        dest.writeByte((byte) (getEditInventory() ? 1 : 0));
        dest.writeByte((byte) (isLeaderboardEnabled ? 1 : 0));
        dest.writeString(itemAccept);
        dest.writeByte((byte) (storeSelfDeliveryOtp ? 1 : 0));
        dest.writeByte((byte) (isRecosEnabled ? 1 : 0));
        dest.writeByte((byte) (isloyaltyEnabled ? 1 : 0));
        dest.writeByte((byte) (payAtStoreRefEnabled ? 1 : 0));
        dest.writeByte((byte) (isStoreCRMEnabled ? 1 : 0));
        dest.writeByte((byte) (storeCrmEditMsg ? 1 : 0));
        dest.writeByte((byte) (isEmailMandatory() ? 1 : 0));
        dest.writeByte((byte) (isProfileEnabled ? 1 : 0));
        dest.writeByte((byte) (isUpcomingList ? 1 : 0));
        dest.writeByte((byte) (isDeliveryNotProcessedList ? 1 : 0));
        dest.writeByte((byte) (isPendingInventoryUpdateList ? 1 : 0));
        dest.writeByte((byte) (isRtoScanVideoEnabled ? 1 : 0));
        dest.writeByte((byte) (isReturnScanVideoEnabled ? 1 : 0));
        dest.writeByte((byte) (reverseScanV2 ? 1 : 0));
        dest.writeByte((byte) (returnOrRtoTab ? 1 : 0));
        dest.writeByte((byte) (isQCPassManualEnabled ? 1 : 0));
        dest.writeByte((byte) (isRTORejectReasonEnabled ? 1 : 0));
        // writeStringList accepts null lists, which the reader turns back into null.
        dest.writeStringList(returnRejectScanReasons);
        dest.writeStringList(rtoRejectScanReasons);
        dest.writeByte((byte) (hyperlocalEnabled ? 1 : 0));
        dest.writeByte((byte) (isPostypeValidationEnableOnScan ? 1 : 0));
    }

    /**
     * True only for the home types brand_master and brand_master_2, matched ignoring case, so
     * "BRAND_MASTER" gives true; a null or any other homeType gives false.
     */
    public boolean isHasHome() {
        if (homeType != null)
            return homeType.equalsIgnoreCase("brand_master") || homeType.equalsIgnoreCase("brand_master_2");
        else
            return false;
    }

    public boolean isPackageBarcodeScan() {
        return packageBarcodeScan;
    }

    public String getBrandTempleteType() {
        return brandTempleteType;
    }

    public String getHomeType() {
        return homeType;
    }

    public boolean isShowSearchByStyle() {
        return showSearchByStyle;
    }

    public ImageConfig getImageConfig() {
        return imageConfig;
    }

    public String getTheme() {
        return theme;
    }

    public boolean isSameStoreFlow() {
        return sameStoreFlow;
    }

    public boolean isPosRequired() {
        return isPosRequired;
    }

    public String getItemAccept() {
        return itemAccept;
    }

    /**
     * Treats null and the empty string alike, so callers need not check both.
     */
    public boolean isItemAcceptNullOrEmpty() {
        return itemAccept == null || itemAccept.isEmpty();
    }

    /**
     * Falls back to the localized size string, read from the app context that CoreLib provides,
     * whenever the config has no label. An empty string is returned as is, because only null
     * triggers the fallback.
     */
    public String getSizeLabel() {
        if (size_label != null)
            return size_label;
        else {
            return CoreLib.getAppContext().getString(R.string.size);
        }
    }

    /**
     * Uses the same null-only fallback as getSizeLabel, with the color string resource.
     */
    public String getColorLabel() {
        if (colour_label != null)
            return colour_label;
        else {
            return CoreLib.getAppContext().getString(R.string.color);
        }
    }

    /**
     * Uses the same null-only fallback, with the style string resource.
     */
    public String getStyleLabel() {
        if (style_label != null)
            return style_label;
        else {
            return CoreLib.getAppContext().getString(R.string.style);
        }
    }

    /**
     * Creates defaults lazily on the first call when the config has none, 40 for mobile and 64 for
     * tablet, and stores them so that later calls return the same object.
     */
    public LayoutProperty getLayoutProperties() {
        if (layoutProperties == null) {
            layoutProperties = new LayoutProperty(40, 64);
        }
        return layoutProperties;
    }

    public LookBookConfig getLookBookConfig() {
        return lookBookConfig;
    }

    /**
     * True only when a lookbook config exists, Utils.checkEmpty does not report its id as empty,
     * and it reports images; it reads the package-private lookBookId field directly.
     */
    public boolean hasLookBook() {
        return lookBookConfig != null && !Utils.checkEmpty(lookBookConfig.lookBookId) && lookBookConfig.isHasImages();
    }

    /**
     * Logo heights for phone and tablet layouts, chosen through getLogoHeight.
     */
    public static class LayoutProperty implements Parcelable {
        public static final Creator<LayoutProperty> CREATOR = new Creator<LayoutProperty>() {
            @Override
            public LayoutProperty createFromParcel(Parcel in) {
                return new LayoutProperty(in);
            }

            @Override
            public LayoutProperty[] newArray(int size) {
                return new LayoutProperty[size];
            }
        };
        int logo_height_mobile;
        int logo_height_tab;

        /**
         * The parcel order is tablet height first, then mobile, matching writeToParcel; the public
         * constructor takes them in the opposite order (mobile, tab).
         */
        protected LayoutProperty(Parcel in) {
            logo_height_tab = in.readInt();
            logo_height_mobile = in.readInt();
        }

        public LayoutProperty(int mobile, int tab) {
            logo_height_mobile = mobile;
            logo_height_tab = tab;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(logo_height_tab);
            dest.writeInt(logo_height_mobile);
        }

        /**
         * With the defaults from getLayoutProperties, true gives 64 and false gives 40.
         */
        public int getLogoHeight(boolean isTab) {
            return isTab ? logo_height_tab : logo_height_mobile;
        }
    }

}
