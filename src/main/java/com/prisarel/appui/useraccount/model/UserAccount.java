/*
 * Holds account data in a map-based shape: nested string maps for address and a two-level map of
 * SavedCard for savedCard, alongside lists of emails, mobile numbers and identity mappings. Apart
 * from bagTotalItemCount, every field has only a getter here.
 */
package com.prisarel.appui.useraccount.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class UserAccount {


    private Integer bagTotalItemCount;
    private String typeOfUser;
    private String id;
    private List<Email> emails = new ArrayList<>();
    private UserInfo userInfo;
    private List<MobileNumber> mobileNumbers = new ArrayList<>();
    private List<Idmmapping> idmmappings = new ArrayList<>();
    /**
     * Three levels of String keys ending in String values; it starts null, unlike the list fields,
     * which start empty.
     */
    private HashMap<String, HashMap<String, HashMap<String, String>>> address;
    /**
     * Two levels of String keys ending in SavedCard values; it is also null until assigned.
     */
    private HashMap<String, HashMap<String, SavedCard>> savedCard;

    public Integer getBagTotalItemCount() {
        return bagTotalItemCount;
    }

    public void setBagTotalItemCount(Integer bagTotalItemCount) {
        this.bagTotalItemCount = bagTotalItemCount;
    }

    public String getTypeOfUser() {
        return typeOfUser;
    }

    public String getId() {
        return id;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<MobileNumber> getMobileNumbers() {
        return mobileNumbers;
    }

    public List<Idmmapping> getIdmmappings() {
        return idmmappings;
    }

    public HashMap<String, HashMap<String, HashMap<String, String>>> getAddress() {
        return address;
    }

    public HashMap<String, HashMap<String, SavedCard>> getSavedCard() {
        return savedCard;
    }
}
