/*
 * Holds one store's details as Gson deserialises them from JSON, and carries them between Android
 * components as a Parcelable. Parcel reading and writing use one fixed field order. Two derived
 * strings, the joined contact numbers and the short address, are built lazily on first request and
 * cached in public fields that are not parcelled. addPhoneNumber keeps the contact list and the
 * cached number string in step, and the getters supply defaults for a missing brand or enabled
 * flag.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.business.i18n.geo.PhoneInfo;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreDetails implements Parcelable
{
    public int id;
    public String fcId;
    public String storeBrand;
    public String fcName;
    public String streetName;
    /**
     * Gson fills this field from the JSON key location, not postCode.
     */
    @SerializedName("location")
    public String postCode;
    public String streetNo;
    public String city;
    public String town;
    public String sapCode;
    public List<String> coordinates;
    public List<PhoneInfo> ivrPhoneNumber;
    public List<PhoneInfo> contactNo;
    public String displayName;
    public String storeEmailId;
    public Boolean storeEnabled;
    /**
     * Package-private; it is exposed through getBrandNames and parcelled right after coordinates.
     */
    List<String> legalBrandNames;

    /**
     * Package-private; StoreInfo.getFcName reads the name through this method.
     */
    String getFcName()
    {
        return fcName;
    }

    public List<String> getBrandNames()
    {
        return legalBrandNames;
    }

    public String getStoreBrand()
    {
        // Returns an empty string rather than null when no brand was set.
        return storeBrand != null ? storeBrand : "";
    }

    public String getFcId()
    {
        return fcId;
    }

    public String getPostCode()
    {
        return postCode;
    }

    public String getSapCode()
    {
        return sapCode;
    }

    public List<PhoneInfo> getIvrPhoneNumber()
    {
        return ivrPhoneNumber;
    }

    public boolean hasIVRPhone()
    {
        // Only the first IVR entry is checked; a null or empty list gives false.
        if(ivrPhoneNumber != null && !ivrPhoneNumber.isEmpty())
        {
            return ivrPhoneNumber.get(0).hasPhone();
        }
        else
        {
            return false;
        }
    }

    public List<PhoneInfo> getContactNo()
    {
        return contactNo;
    }

    public String getStoreEmailId()
    {
        return storeEmailId;
    }

    public List<String> getCoordinates()
    {
        return coordinates;
    }

    public Boolean getStoreEnabled()
    {
        // A missing flag counts as enabled, and writeToParcel relies on this to write 1 when the
        // flag is null.
        return storeEnabled == null ? true : storeEnabled;
    }

    public void addPhoneNumber(PhoneInfo phoneNumberInfo)
    {
        // Creates the list on first use so that isNumberExist has a list to iterate.
        this.contactNo = this.contactNo == null ? new ArrayList<PhoneInfo>() : this.contactNo;
        // Duplicates are found by formatted number, so two PhoneInfo objects that format to the
        // same text are added once.
        if(!isNumberExist(phoneNumberInfo))
        {
            this.contactNo.add(phoneNumberInfo);
            String formattedNumber = phoneNumberInfo.getFormattedNumber();
            // If the cache was still null, getContactNumbersAsString builds it from the list that
            // already holds the new number, indexOf finds the number and nothing is appended. Only
            // an already built cache gets the number added, e.g. a cache of "111" and a new "222"
            // give "111, 222".
            if(getContactNumbersAsString().indexOf(formattedNumber) == -1)
                contactNumberString = contactNumberString + (contactNumberString.isEmpty() ? "" : ", ") + formattedNumber;
        }
    }

    public boolean isNumberExist(PhoneInfo phoneNumberInfo)
    {
        // Requires contactNo to be non-null; addPhoneNumber creates the list before it calls this
        // method.
        for (PhoneInfo phoneInfo : contactNo)
        {
            if(phoneInfo.getFormattedNumber().equals(phoneNumberInfo.getFormattedNumber()))
            {
                return true;
            }
        }
        return false;
    }

    public void addRemainingNumber(List<PhoneInfo> phoneNumbers)
    {
        // Replaces the whole list. contactNo must already exist, and the cached
        // contactNumberString is not rebuilt here.
        this.contactNo.clear();
        if(phoneNumbers != null && phoneNumbers.size() > 0)
            this.contactNo.addAll(phoneNumbers);

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with town before city. The
     * two cached strings are not read, so they are rebuilt on first use.
     */
    protected StoreDetails(Parcel in)
    {
        id = in.readInt();
        fcId = in.readString();
        storeBrand = in.readString();
        fcName = in.readString();
        streetName = in.readString();
        postCode = in.readString();
        streetNo = in.readString();
        town = in.readString();
        city = in.readString();
        sapCode = in.readString();
        coordinates = in.createStringArrayList();
        legalBrandNames = in.createStringArrayList();
        storeEmailId = in.readString();
        // Because the byte comes from getStoreEnabled(), an unset flag comes back as true, not
        // null.
        storeEnabled = in.readByte()!=0;
        ivrPhoneNumber = in.createTypedArrayList(PhoneInfo.CREATOR);
        contactNo = in.createTypedArrayList(PhoneInfo.CREATOR);
        displayName = in.readString();
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(fcId);
        dest.writeString(storeBrand);
        dest.writeString(fcName);
        dest.writeString(streetName);
        dest.writeString(postCode);
        dest.writeString(streetNo);
        dest.writeString(town);
        dest.writeString(city);
        dest.writeString(sapCode);
        dest.writeStringList(coordinates);
        dest.writeStringList(legalBrandNames);
        dest.writeString(storeEmailId);
        dest.writeByte((byte) (getStoreEnabled() ? 1 : 0));
        dest.writeTypedList(ivrPhoneNumber);
        dest.writeTypedList(contactNo);
        dest.writeString(displayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreDetails> CREATOR = new Creator<StoreDetails>()
    {
        @Override
        public StoreDetails createFromParcel(Parcel in) {
            return new StoreDetails(in);
        }

        @Override
        public StoreDetails[] newArray(int size) {
            return new StoreDetails[size];
        }
    };

    /**
     * Cache for getContactNumbersAsString; null means it has not been built yet.
     */
    public String contactNumberString;

    public String getContactNumbersAsString()
    {
        if (contactNumberString == null)
        {
            if(getContactNo() != null && !getContactNo().isEmpty())
            {
                StringBuilder val = new StringBuilder();
                for (PhoneInfo number : getContactNo())
                {
                    // Entries without a phone are skipped, and numbers are joined with a bare
                    // comma, e.g. 111 and 222 give "111,222". An absent or empty list caches an
                    // empty string.
                    if (number.hasPhone())
                    {
                        if (val.length() > 0)
                            val.append(',');

                        val.append(number.getFormattedNumber());
                    }
                }
                contactNumberString = val.toString();
            }
            else
                contactNumberString = "";
        }
        return contactNumberString;
    }

    /**
     * Cache for getShortStoreAddress; once set, it is not recomputed when the address fields
     * change.
     */
    public String shortAddressString;

    public String getShortStoreAddress()
    {
        if(shortAddressString == null)
        {
            shortAddressString = "";

            // With a street number, the result is the number, a comma, then the first non-null of
            // street name, town or city, e.g. "12, Main Rd".
            if(streetNo != null)
            {
                shortAddressString = shortAddressString + streetNo;
                shortAddressString = shortAddressString + ", ";

                if(streetName != null)
                    shortAddressString = shortAddressString + streetName;
                else if(town != null)
                    shortAddressString = shortAddressString + town;
                else
                    shortAddressString = shortAddressString + city;
            }
            else
            {
                // Without a street number, a street name is followed by a comma and then the town,
                // else the city, e.g. "Main Rd, Kent".
                if(streetName != null)
                {
                    shortAddressString = shortAddressString + streetName;
                    shortAddressString = shortAddressString + ", ";
                }

                if(town != null)
                    shortAddressString = shortAddressString + town;
                else
                    shortAddressString = shortAddressString + city;
            }

        }

        return shortAddressString;
    }

    public LatLng getLocation()
    {
        // Takes latitude from index 0 and longitude from index 1. Both entries must exist and
        // parse as doubles, or Double.valueOf throws.
        return new LatLng(Double.valueOf(coordinates.get(0)),Double.valueOf(coordinates.get(1)));
    }

}
