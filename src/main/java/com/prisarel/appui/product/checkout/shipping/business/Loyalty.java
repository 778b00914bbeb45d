/*
 * Holds the loyalty details that arrive with shipping data and carries them between Android
 * components as a Parcelable. The parcel holds two flags, the type, the total amount and the
 * per-key applicable-loyalty map, written and read back in one fixed order. The points field, with
 * its nested Points and BrandLoyaltyList types, is not part of the parcel, so it exists only on
 * the instance that had it set.
 */
package com.prisarel.appui.product.checkout.shipping.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.payment.newclasses.LoyaltyNew;

import java.util.HashMap;
import java.util.List;

public class Loyalty implements Parcelable {
  public boolean loyaltyEnabled;
  public boolean loyaltyCheck;
  public String type;
  public double totalLoyaltyAmount;

  public HashMap<String, Double> totalApplicableLoyalty;

  public Points getPoints() {
    return points;
  }

  public void setPoints(Points points) {
    this.points = points;
  }

  private Points points;


  /**
   * Reads the fields in exactly the order writeToParcel writes them: two bytes read as booleans
   * (any nonzero byte is true), a string, a double, then the map. Changing the order on either
   * side breaks the other.
   */
  protected Loyalty(Parcel in) {
    loyaltyEnabled = in.readByte() != 0;
    loyaltyCheck = in.readByte() != 0;
    type = in.readString();
    totalLoyaltyAmount = in.readDouble();
    // The map is read with String's class loader, which is enough for String keys and Double
    // values.
    totalApplicableLoyalty = in.readHashMap(String.class.getClassLoader());
  }

  public static final Creator<Loyalty> CREATOR = new Creator<Loyalty>() {
    @Override
    public Loyalty createFromParcel(Parcel in) {
      return new Loyalty(in);
    }

    @Override
    public Loyalty[] newArray(int size) {
      return new Loyalty[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Each boolean takes one byte, 1 for true and 0 for false.
    parcel.writeByte((byte) (loyaltyEnabled ? 1 : 0));
    parcel.writeByte((byte) (loyaltyCheck ? 1 : 0));
    parcel.writeString(type);
    parcel.writeDouble(totalLoyaltyAmount);
    parcel.writeMap(totalApplicableLoyalty);
  }

  public String getType() {
    return type;
  }

  public double getTotalLoyaltyAmount() {
    return totalLoyaltyAmount;
  }

  public boolean isLoyaltyEnabled() {
    return loyaltyEnabled;
  }

  public boolean isLoyaltyChecked() {
    return loyaltyCheck;
  }

  public HashMap<String, Double> getTotalApplicableLoyalty() {
    return totalApplicableLoyalty;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Only the brand list has a setter here; loyaltyValue and totalPoints are package-private with
   * no setters, and totalPoints also has no getter. The list holds LoyaltyNew.BrandLoyaltyList
   * entries, not the BrandLoyaltyList type declared below.
   */
  public static class Points {
    List<LoyaltyNew.BrandLoyaltyList> brandLoyaltyList;


    double loyaltyValue;

    double totalPoints;

    public double getLoyaltyValue() {
      return loyaltyValue;
    }

    public List<LoyaltyNew.BrandLoyaltyList> getBrandLoyaltyList() {
      return brandLoyaltyList;
    }

    public void setBrandLoyaltyList(
        List<LoyaltyNew.BrandLoyaltyList> brandLoyaltyList) {
      this.brandLoyaltyList = brandLoyaltyList;
    }
  }

  /**
   * One brand's tier, value and points; brand and value can be read and set, while loyaltyTier and
   * totalPoints can only be reached from within the package.
   */
  public static class BrandLoyaltyList {
    String brand;

    String loyaltyTier;

    double loyaltyValue;

    double totalPoints;

    public String getBrand() {
      return brand;
    }

    public double getLoyaltyValue() {
      return loyaltyValue;
    }

    public void setBrand(String brand) {
      this.brand = brand;
    }

    public void setLoyaltyValue(double loyaltyValue) {
      this.loyaltyValue = loyaltyValue;
    }
  }
}
