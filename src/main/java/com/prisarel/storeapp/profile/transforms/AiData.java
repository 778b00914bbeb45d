/*
 * One preference entry that Gson parses from an "aiPreferenceInfo" section: a title, image, key
 * and a list of TitleValue pairs. getMainTitle returns the title passed through
 * Utils.setFirstCharacterUpperCase.
 */
package com.prisarel.storeapp.profile.transforms;

import com.prisarel.appui.Utils;
import com.prisarel.appui.profileinterface.IProfile;
import com.prisarel.storeapp.profile.business.ProfileResponse;

import java.util.List;

public class AiData implements IProfile {
    private String title;
    private String image;
    private String key;
    private List<ProfileResponse.TitleValue> value;

    public String getMainTitle() {
        return Utils.setFirstCharacterUpperCase(title);
    }

    public List<ProfileResponse.TitleValue> getValue() {
        return value;
    }

    public String getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }
}
