/*
 * A payment list entry that holds one CardTransform plus a nested map of card type strings. Both
 * are written to the Parcel after the superclass fields and read back in the same order.
 */
package com.prisarel.appui.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;

import java.util.HashMap;

public class CardPaymentOption extends PaymentListTransformAbstract<CardTransform> {
  public static final Parcelable.Creator<CardPaymentOption> CREATOR = new Parcelable.Creator<CardPaymentOption>() {
    @Override public CardPaymentOption createFromParcel(Parcel in) {
      return new CardPaymentOption(in);
    }

    @Override public CardPaymentOption[] newArray(int size) {
      return new CardPaymentOption[size];
    }
  };

  public HashMap<String, HashMap<String, String>> getCardType() {
    return cardType;
  }

  public void setCardType(HashMap<String, HashMap<String, String>> cardType) {
    this.cardType = cardType;
  }

  /**
   * Written with writeSerializable and read back with readSerializable, then cast without any
   * check of the map's key and value types.
   */
  private HashMap<String,HashMap<String,String>> cardType;

  public CardPaymentOption() {
  }

  protected CardPaymentOption(Parcel parcel) {
    super(parcel);
    setValue(parcel.readParcelable(CardTransform.class.getClassLoader()));
    //noinspection unchecked
    cardType = (HashMap<String, HashMap<String, String>>) parcel.readSerializable();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.getValue(), flags);
    dest.writeSerializable(this.cardType);
  }

  @Override public void setValue(CardTransform value) {
    super.setValue(value);
    // Setting a value marks the option selected, and setting null deselects it. The Parcel
    // constructor also goes through setValue, so a restored option is selected whenever its card
    // is non-null.
    selected = value != null;
  }
}
