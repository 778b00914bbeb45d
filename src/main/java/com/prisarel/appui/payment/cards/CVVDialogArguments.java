/*
 * Carries the settings for a code entry dialog through a Parcel. The card number, the
 * proceed-to-place-order flag, the digit limit and the request type are fixed at construction. The
 * title, the secondary action text, the empty-input error and the hint are set afterwards through
 * setters. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * the two must change together.
 */
package com.prisarel.appui.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class CVVDialogArguments extends BaseComponentArguments {
  /**
   * Values for requestType. CVVDialogView copies the chosen value into the input's event extras
   * under "TYPE".
   */
  public static final int EDIT_CARD = 0x01;
  public static final int ENTER_CVV = 0x02;
  public static final int ENTER_OTP = 0x03;
  public static final int ENTER_OTP_LOYALTY = 0x04;

  private final String cardNumber;
  private final boolean proccedToPlaceOrder;
  private final int maxDigits;
  private final int requestType;
  private String title;
  private String secondaryCta;
  private String emptyError;
  private String hint;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setSecondaryCta(String secondaryCta) {
    this.secondaryCta = secondaryCta;
  }

  public void setEmptyError(String emptyError) {
    this.emptyError = emptyError;
  }

  public String getEmptyError() {
    return emptyError;
  }

  public String getHint() {
    return hint;
  }

  public String getSecondaryCta() {
    return secondaryCta;
  }

  public int getRequestType() {
    return requestType;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public boolean isProccedToPlaceOrder() {
    return proccedToPlaceOrder;
  }

  public int getMaxDigits() {
    return maxDigits;
  }

  public void setHint(String hint) {
    this.hint = hint;
  }

  protected CVVDialogArguments(Parcel in) {
    // Reads the four constructor values first and then the four optional strings. Any order
    // mismatch with writeToParcel would shift every later field.
    this(in.readString(), in.readByte() != 0, in.readInt(), in.readInt());
    title = in.readString();
    secondaryCta = in.readString();
    emptyError = in.readString();
    hint = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(cardNumber);
    // The boolean goes into the Parcel as one byte, 1 or 0, and is read back as true for any
    // non-zero byte.
    dest.writeByte((byte) (proccedToPlaceOrder ? 1 : 0));
    dest.writeInt(maxDigits);
    dest.writeInt(requestType);
    dest.writeString(title);
    dest.writeString(secondaryCta);
    dest.writeString(emptyError);
    dest.writeString(hint);
  }

  /**
   * The optional strings stay null until their setters are called, and they are written to the
   * Parcel as null in that case.
   */
  public CVVDialogArguments(String cardNumber, boolean proccedToPlaceOrder, int maxDigits, int requestType) {
    this.cardNumber = cardNumber;
    this.proccedToPlaceOrder = proccedToPlaceOrder;
    this.maxDigits = maxDigits;
    this.requestType = requestType;
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CVVDialogArguments> CREATOR = new Parcelable.Creator<CVVDialogArguments>() {
    @Override public CVVDialogArguments createFromParcel(Parcel in) {
      return new CVVDialogArguments(in);
    }

    @Override public CVVDialogArguments[] newArray(int size) {
      return new CVVDialogArguments[size];
    }
  };
}
