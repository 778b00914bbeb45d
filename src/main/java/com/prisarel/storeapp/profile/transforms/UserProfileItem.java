/*
 * Profile-info section content: name, mobile number and gender parsed by Gson, plus loyalty
 * TitleValue pairs and an image URL, both of which setters can replace. The class is also a view
 * item that inherits title and type from CommonProfileItem, and the mapper sets both before adding
 * it to the view list.
 */
package com.prisarel.storeapp.profile.transforms;

import com.prisarel.appui.profileinterface.IProfile;
import com.prisarel.storeapp.profile.business.ProfileResponse;

import java.util.ArrayList;

public class UserProfileItem  extends CommonProfileItem implements IProfile {
    private final String firstName;
    private final String lastName;
    private final String mobileNumber;
    private final String gender;
    private ArrayList<ProfileResponse.TitleValue> loyaltyInfo;
    private String image;

    public UserProfileItem(String firstName, String lastName, String mobileNumber, String gender) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileNumber = mobileNumber;
        this.gender = gender;
        // Only objects built through this constructor are guaranteed to start with a non-null,
        // empty loyalty list.
        this.loyaltyInfo = new ArrayList<>();
    }

    public String getFirstName() {
        return firstName;
    }

    public ArrayList<ProfileResponse.TitleValue> getLoyaltyItem() {
        return loyaltyInfo;
    }

    public void setLoyaltyInfo(ArrayList<ProfileResponse.TitleValue> loyaltyInfo){
        this.loyaltyInfo = loyaltyInfo;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setUserImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return image;
    }
}
