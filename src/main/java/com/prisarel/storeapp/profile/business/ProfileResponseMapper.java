/*
 * Converts a deserialized ProfileResponse into a PreferenceTransform holding an ordered list of
 * profile view items. Each Data entry's key decides how its content list becomes a view item:
 * product listings go through PlpItemMapper, preference and last-bought lists are wrapped in
 * CommonTransform, the last visit becomes a ProfileDateItem, and the profile info object is reused
 * as it is. Each item gets a numeric view type and the entry's title. Only the forward direction
 * is supported.
 */
package com.prisarel.storeapp.profile.business;

import com.prisarel.appui.product.plp.business.model.StyleItem;
import com.prisarel.storeapp.product.plp.business.mapper.PlpItemMapper;
import com.prisarel.storeapp.profile.ProfileViewType;
import com.prisarel.storeapp.profile.transforms.CommonTransform;
import com.prisarel.storeapp.profile.transforms.LastVisit;
import com.prisarel.storeapp.profile.transforms.PreferenceTransform;
import com.prisarel.storeapp.profile.transforms.ProfileDateItem;
import com.prisarel.storeapp.profile.transforms.UserProfileItem;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class ProfileResponseMapper extends Mapper<ProfileResponse, PreferenceTransform> {
    PlpItemMapper plpItemMapper;

    public ProfileResponseMapper() {
        plpItemMapper = new PlpItemMapper("similar products", false);
    }

    @Override
    public PreferenceTransform map(ProfileResponse profileResponse) {
        PreferenceTransform preferenceTransform = new PreferenceTransform();
        ArrayList<ProfileViewType> profileViewTypeList = new ArrayList<>();
        // The loop condition checks that data is non-null and non-empty, so a response without
        // data returns a PreferenceTransform whose view type list was never set.
        for (int i = 0; checkDataNotEmpty(profileResponse) && i < profileResponse.getData().size(); i++) {
            if (profileResponse.getData().get(i) == null) {
                continue;
            }
            // The title stays an empty string when the entry's title is empty.
            String title = "";
            if (profileResponse.getData().get(i) != null && !profileResponse.getData().get(i).getTitle().isEmpty()) {
                title = profileResponse.getData().get(i).getTitle();
            }
            ProfileResponse.Value value = profileResponse.getData().get(i).getValue();
            if (checkDataNotEmpty(profileResponse)) {
                // Keys outside these four cases add nothing, but the list is still assigned below.
                switch (profileResponse.getData().get(i).getKey()) {
                    case "productListingInfo":
                        CommonTransform mostRecentItem = new CommonTransform();
                        if (value.getContent() != null) {
                            mostRecentItem.setTitle(title);
                            // View type numbers used here: 3 profile info, 4 preferences, 5 last
                            // visit date, 6 product listing, 7 last bought.
                            mostRecentItem.setType(6);
                            // For this key the content was parsed as StyleItem objects, so the
                            // double cast through a raw List lets PlpItemMapper map them to
                            // PlpItemTransform items.
                            mostRecentItem.setRecentTypeList((ArrayList) plpItemMapper.map(
                                    (List<StyleItem>) (List) value.getContent()));
                            profileViewTypeList.add(mostRecentItem);
                        }
                        break;
                    case "aiPreferenceInfo":
                        CommonTransform preferenceItem = new CommonTransform();
                        // For this key the content list holds AiData objects and is handed over as
                        // the same list object.
                        preferenceItem.setPrefList((ArrayList) value.getContent());
                        preferenceItem.setTitle(title);
                        preferenceItem.setType(4);
                        profileViewTypeList.add(preferenceItem);
                        break;
                    case "lastVisitInfo":
                        ProfileDateItem lastVisitedItem = new ProfileDateItem();
                        // Only the first content item is used; for this key the adapter parses the
                        // value as a single LastVisit unless the value has a content array.
                        LastVisit lastVisit = (LastVisit) value.getContent().get(0);
                        lastVisitedItem.setDate(lastVisit.getLastVisitDate());
                        lastVisitedItem.setTitle(title);
                        lastVisitedItem.setType(5);
                        profileViewTypeList.add(lastVisitedItem);

                        // A second item is added right after the date item, only when the visit
                        // has a last-bought list. Its title comes from the LastVisit's own title,
                        // not from the section title.
                        CommonTransform lastBoughtItem = new CommonTransform();
                        if (lastVisit.getLastBought() != null) {
                            lastBoughtItem.setBoughtAtStoreList(lastVisit.getLastBought());
                            lastBoughtItem.setTitle(lastVisit.getTitle());
                            lastBoughtItem.setType(7);
                            profileViewTypeList.add(lastBoughtItem);
                        }
                        break;
                    case "profileInfo":
                        // The parsed UserProfileItem itself becomes the view item, so setting its
                        // type and title changes the object held in the response.
                        UserProfileItem userProfileItem = (UserProfileItem) value.getContent().get(0);
                        userProfileItem.setType(3);
                        userProfileItem.setTitle(title);
                        profileViewTypeList.add(userProfileItem);
                        break;
                }
                // The same list object is set on every pass, so the transform ends up with all
                // items added across iterations.
                preferenceTransform.setViewTypes(profileViewTypeList);
            }
        }
        return preferenceTransform;
    }

    private boolean checkDataNotEmpty(ProfileResponse profileResponse) {
        return profileResponse.getData() != null && !profileResponse.getData().isEmpty();
    }

    @Override
    public ProfileResponse reverseMap(PreferenceTransform preferenceTransform) {
        // Mapping back to a response is not supported and always throws.
        throw new UnsupportedOperationException();
    }
}
