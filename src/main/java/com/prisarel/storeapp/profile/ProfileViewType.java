/*
 * String keys and integer view-type ids for the profile sections, plus the title that every row
 * type must expose.
 */
package com.prisarel.storeapp.profile;

import com.daldelia.arvind.adapter.IViewType;

public interface ProfileViewType extends IViewType {
    String profile_info = "profileInfo";
    String ai_preference_info = "aiPreferenceInfo";
    String last_visit_info = "lastVisitInfo";
    String recent_item_type = "productListingInfo";
     /**
      * The ids are the distinct values 3 to 7.
      */
     int USER_PROFILE = 3;
     int CHILD_USER_PREF = 4;
     int USER_LAST_VISIT = 5;
     int USER_RECENT_TYPE = 6;
     int CHILD_BOUGHT_AT_STORE = 7;

    String getTitle();

    void setTitle(String title);
}
