/*
 * Output of ProfileResponseMapper, holding the ordered list of profile view items. The list stays
 * null unless the response had at least one data entry.
 */
package com.prisarel.storeapp.profile.transforms;

import com.prisarel.storeapp.profile.ProfileViewType;

import java.util.ArrayList;

public class PreferenceTransform {
    private ArrayList<ProfileViewType> profileViewTypesList;

    public void setViewTypes(ArrayList<ProfileViewType> profileViewTypes) {
        this.profileViewTypesList = profileViewTypes;
    }

    public ArrayList<ProfileViewType> getViewTypes() {
        return profileViewTypesList;
    }
}
