/*
 * Gathers a store's configuration: main brand, store details, brand configuration, fulfilment
 * flag, consignment configuration and supported geographies, and passes it between components as a
 * Parcelable. Currency display depends on defaultGeoGraphy, which setUpDefaultGeography fills from
 * supportedGeographies. That call must therefore come before getCurrencyDisplayText and isPrefix
 * can give values for a geography. consignmentConfig is not written to the Parcel, so a copy
 * rebuilt from one has it null until setConsignmentConfig is called.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.Utils;
import com.prisarel.storeapp.fulfilment.config.ConfigTransform;
import com.daldelia.arvind.business.i18n.geo.Geography;

import java.util.List;

public class StoreInfo implements Parcelable
{
    MainBrand mainBrand;
    StoreDetails storeDetails;
    BrandConfig brandConfig;
    /**
     * Defaults to true for objects built without a Parcel.
     */
    boolean fulfillmentEnabled = true;
    ConfigTransform consignmentConfig;
    List<Geography> supportedGeographies;
    Geography defaultGeoGraphy;

    public StoreInfo()
    {
    }

    /**
     * The read order must match writeToParcel; consignmentConfig is absent from both.
     */
    protected StoreInfo(Parcel in)
    {
        mainBrand = in.readParcelable(MainBrand.class.getClassLoader());
        storeDetails = in.readParcelable(StoreDetails.class.getClassLoader());
        brandConfig = in.readParcelable(BrandConfig.class.getClassLoader());
        fulfillmentEnabled = in.readByte() != 0;
        supportedGeographies = in.createTypedArrayList(Geography.CREATOR);
        defaultGeoGraphy = in.readParcelable(Geography.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mainBrand, flags);
        dest.writeParcelable(storeDetails, flags);
        dest.writeParcelable(brandConfig, flags);
        dest.writeByte((byte) (fulfillmentEnabled ? 1 : 0));
        dest.writeTypedList(supportedGeographies);
        dest.writeParcelable(defaultGeoGraphy, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel in) {
            return new StoreInfo(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return new StoreInfo[size];
        }
    };

    public String getFcName()
    {
        if (storeDetails != null)
        {
            return storeDetails.getFcName();
        }

        return null;
    }

    public String getTheme()
    {
        // Returns null when there is no brand configuration or Utils.checkEmpty reports the theme
        // empty.
        if (brandConfig != null && !Utils.checkEmpty(brandConfig.getTheme()))
        {
            return brandConfig.getTheme();
        }

        return null;
    }

    public MainBrand getMainBrand()
    {
        return mainBrand;
    }

    public StoreDetails getStoreDetails()
    {
        return storeDetails;
    }

    public boolean hasHome()
    {
        // Requires brandConfig to be non-null; hasBrandConfig checks this.
        return brandConfig.isHasHome();
    }

    public BrandConfig getBrandConfig()
    {
        return brandConfig;
    }

    public boolean isFulfillmentEnabled()
    {
        return fulfillmentEnabled;
    }

    public boolean validate()
    {
        // Valid only with a main brand that has a non-empty legal brand name and a non-null brand
        // id; store details and brand config are not checked.
        return mainBrand != null &&
                mainBrand.getLegalBrandName() != null &&
                !mainBrand.getLegalBrandName().isEmpty() &&
                mainBrand.getBrandId() != null;
    }

    public ConfigTransform getConsignmentConfig()
    {
        return consignmentConfig;
    }

    public void setConsignmentConfig(ConfigTransform consignmentConfig)
    {
        this.consignmentConfig = consignmentConfig;
    }

    public String getCurrencyDisplayText()
    {
        // Without a default geography, the text falls back to "Rs. ".
        return defaultGeoGraphy != null ? defaultGeoGraphy.getDefaultCurrency().getPriceDisplayText() : "Rs. ";
    }

    public boolean isPrefix()
    {
        // Compares the default currency's display type with PREFIX; with no default geography, the
        // symbol is treated as a prefix.
        return defaultGeoGraphy != null ? defaultGeoGraphy.getDefaultCurrency().getDisplayType().equals("PREFIX") :true ;
    }

    public Geography getDefaultGeoGraphy()
    {
        return defaultGeoGraphy;
    }

    public void setUpDefaultGeography()
    {
        // Takes the first geography flagged as default and stops; if none is flagged,
        // defaultGeoGraphy keeps its previous value. supportedGeographies must be non-null.
        for(Geography geography : supportedGeographies)
        {
            if(geography.isDefault())
            {
                defaultGeoGraphy = geography;
                geography.setDefaultCurrencyAndLanguage();
                break;
            }
        }
    }

    public List<Geography> getSupportedGeographies()
    {
        return supportedGeographies;
    }

    public boolean hasBrandConfig()
    {
        return brandConfig != null;
    }
}
