package com.prisarel.storeapp.profile.transforms;

import com.prisarel.storeapp.profile.ProfileViewType;

/**
 * Base of the profile list's items: the view type (ProfileViewType codes 3 to 7) and the heading.
 */
public class CommonProfileItem implements ProfileViewType {
    private int type;
    private String title;

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
