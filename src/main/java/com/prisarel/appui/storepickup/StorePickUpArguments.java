/*
 * Parcelable bundle that tells the store screens which list to show and carries the request for
 * it. Each public constructor fixes one mode. Details plus a request give view-stores (14), a
 * request alone gives store pickup (12), and a fulfillment-centers request gives shop-a-store
 * (13). Fields that do not belong to the chosen mode are null. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them.
 */
package com.prisarel.appui.storepickup;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.storepickup.model.FulfillmentCentersRequest;
import com.prisarel.appui.storepickup.model.ShippingAndStoreDetails;
import com.prisarel.appui.storepickup.model.ShippingAndStoreDetailsRequest;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class StorePickUpArguments extends BaseComponentArguments {
    private final ShippingAndStoreDetails shippingAndStoreDetails;
    /**
     * Holds one of the presenter codes 12, 13 or 14, set as plain literals. The interactor and the
     * activity branch on it.
     */
    protected final int viewType;
    private final ShippingAndStoreDetailsRequest storePickupRequest;
    private final FulfillmentCentersRequest shopAStoreRequest;

  public StorePickUpArguments(ShippingAndStoreDetails shippingAndStoreDetails, ShippingAndStoreDetailsRequest storeDetailsRequest) {
    this.shippingAndStoreDetails=shippingAndStoreDetails;
    this.storePickupRequest =storeDetailsRequest;
    this.shopAStoreRequest=null;
    this.viewType=14;
  }

  public StorePickUpArguments(ShippingAndStoreDetailsRequest storeDetailsRequest) {
    this.storePickupRequest =storeDetailsRequest;
    this.shippingAndStoreDetails=null;
    this.shopAStoreRequest=null;
    this.viewType=12;

  }
  public StorePickUpArguments(FulfillmentCentersRequest fulfillmentCentersRequest) {
    this.shippingAndStoreDetails=null;
    this.storePickupRequest =null;
    this.shopAStoreRequest=fulfillmentCentersRequest;
    this.viewType=13;

  }
    protected StorePickUpArguments(Parcel in) {
        shippingAndStoreDetails = in.readParcelable(ShippingAndStoreDetails.class.getClassLoader());
        storePickupRequest = in.readParcelable(ShippingAndStoreDetailsRequest.class.getClassLoader());
        shopAStoreRequest=in.readParcelable(FulfillmentCentersRequest.class.getClassLoader());
      // Any stored value other than 12 or 14 is restored as 13. For example, a stored 0 comes back
      // as shop-a-store mode.
      int viewType=in.readInt();
      if(viewType==12){
        this.viewType=12;
      }else if(viewType==14)
      {
        this.viewType=14;
      }  else{
        this.viewType=13;
      }

    }

    public static final Parcelable.Creator<StorePickUpArguments> CREATOR = new Parcelable.Creator<StorePickUpArguments>() {
        @Override
        public StorePickUpArguments createFromParcel(Parcel in) {
            return new StorePickUpArguments( in);
        }

        @Override
        public StorePickUpArguments[] newArray(int size) {
            return new StorePickUpArguments[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as well, so the reader always finds three parcelable slots
        // followed by the int.
        dest.writeParcelable(shippingAndStoreDetails, flags);
        dest.writeParcelable(storePickupRequest,flags);
        dest.writeParcelable(shopAStoreRequest,flags);
        dest.writeInt(viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

  public ShippingAndStoreDetailsRequest getStorePickupRequest() {
    return storePickupRequest;
  }
  public FulfillmentCentersRequest getShopAStoreRequest() {
    return shopAStoreRequest;
  }

  public int getViewType() {
    return viewType;
  }
}
