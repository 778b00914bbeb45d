package com.prisarel.storeapp.profile.transforms;

/**
 * Last-visit row: the date of the customer's last visit, as the server sent it.
 */
public class ProfileDateItem extends CommonProfileItem {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
