package com.prisarel.appui.useraccount.model;

/**
 * The customer's name as the account gives it.
 */
public class UserInfo {
    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    /**
     * The full name, first then last; just the first name when there is no last name.
     */
    public String getUsersName() {
        if (lastName == null || lastName.isEmpty()) {
            return firstName;
        }
        return firstName + " " + lastName;
    }
}
