/*
 * Aggregates one user's account data: id, user type, emails, mobile numbers, identity mappings,
 * user info, addresses, saved cards, cart count and an email entered by the user. Beyond plain
 * accessors, it derives display values by scanning the email and mobile lists for the entry typed
 * Primary. getFormattedUserInfo then joins name, phone and email into one label with a localized
 * prefix taken from the app's resources.
 */
package com.prisarel.appui.useraccount.model;

import com.prisarel.appui.R;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class MyAccount {

    private String id;
    private String typeOfUser;
    private List<Email> emails = new ArrayList<>();
    private List<MobileNumber> mobileNumbers = new ArrayList<>();
    private List<Idmmapping> idmmappings = new ArrayList<>();
    private UserInfo userInfo;
    private List<MyAddressVO> addresses = new ArrayList<>();
    private List<SavedCard> savedCards = new ArrayList<>();
    private Integer bagTotalItemCount;
    private String userEnteredEmail;

    public MyAccount() {
        super();
    }

    public String getTypeOfUser() {
        return typeOfUser;
    }

    public void setTypeOfUser(String typeOfUser) {
        this.typeOfUser = typeOfUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Email> getEmails() {
        return emails;
    }

    /**
     * Returns the emailID of the first email whose type equals Primary, or null when the list is
     * empty or no entry matches; the comparison is case-sensitive.
     */
    public String getEmail() {
        String result = null;
        for (Email email : emails) {
            if (email.getType().equals("Primary")) {
                result = email.getEmailID();
                break;
            }
        }
        return result;
    }

    public String getPhone() {
        String result = null;
        MobileNumber primaryMobile = getPrimaryMobile();
        if (primaryMobile != null) {
            // Joins code and number with a hyphen, so code 44 and number 5550100 give 44-5550100;
            // a null part is rendered as the text null by string concatenation.
            result = primaryMobile.getCountryCallingCode() + "-" + primaryMobile.getPhoneNumber();
        }

        return result;
    }


    /**
     * Linear scan that stops at the first Primary match, so with duplicates the earliest entry
     * wins; returns null when none matches.
     */
    public MobileNumber getPrimaryMobile() {
        MobileNumber result = null;
        for (MobileNumber mobileNumber : mobileNumbers) {
            if (mobileNumber.getType().equals("Primary")) {
                result = mobileNumber;
                break;
            }
        }
        return result;
    }

    public String getPrimaryMobileNumber() {
        MobileNumber primaryMobile = getPrimaryMobile();
        return primaryMobile != null ? primaryMobile.getPhoneNumber() : null;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<MobileNumber> getMobileNumbers() {
        return mobileNumbers;
    }

    public void setMobileNumbers(List<MobileNumber> mobileNumbers) {
        this.mobileNumbers = mobileNumbers;
    }

    public List<Idmmapping> getIdmmappings() {
        return idmmappings;
    }

    public void setIdmmappings(List<Idmmapping> idmmappings) {
        this.idmmappings = idmmappings;
    }


    public void setAddress(List<MyAddressVO> addresses) {
        this.addresses = addresses;
    }

    public List<SavedCard> getSavedCards() {
        return savedCards;
    }

    public void setSavedCards(List<SavedCard> savedCards) {
        this.savedCards = savedCards;
    }

    /**
     * Exposes bagTotalItemCount under a cart name; it is an Integer and stays null until set.
     */
    public Integer getCartQuantity() {
        return bagTotalItemCount;
    }

    public void setCartQuantity(Integer bagTotalItemCount) {
        this.bagTotalItemCount = bagTotalItemCount;
    }

    public String getUserName() {
        // Expects userInfo to be set, because getUserInfo() is dereferenced without a check.
        return getUserInfo().getFirstName();
    }

    public String getFormattedUserInfo() {
        String result = String.format("%s, %s, %s", getUserName(), getPhone(), getEmail()).replace("null, ", "").replace(", null", "").replace("null", "");
        if (!result.isEmpty()) {
            // Only a non-empty result gets the customer_details resource text as a prefix and a
            // closing parenthesis appended; an empty result is returned unchanged.
            result = CoreLib.getAppContext().getResources().getString(R.string.customer_details) + " " + result + ")";
        }

        return result;
    }

    public List<MyAddressVO> getAddresses() {
        return addresses;
    }

    public void setUserEmail(String userEmail) {
        this.userEnteredEmail = userEmail;
    }

    public String getUserEnteredEmail() {
        return userEnteredEmail;
    }
}
