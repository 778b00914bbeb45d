/*
 * Event asking a listener to open the country code picker. Its type is always
 * LAUNCH_COUNTRY_CODE_EVENT, and it carries a theme flag that defaults to dark plus an optional
 * phone input. It has no extra and no source: setSource ignores its argument and getSource returns
 * null.
 */
package com.prisarel.appui.i18n.events;

import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.events.Event;

public class SelectCountryEvent implements Event {

    public static final String LAUNCH_COUNTRY_CODE_EVENT = "LAUNCH_COUNTRY_CODE_EVENT";
    private boolean isDarkTheme = true;
    private PhoneInputTransform data;

    public PhoneInputTransform getData() {
        return data;
    }

    public void setData(PhoneInputTransform data) {
        this.data = data;
    }

    public void setDarkTheme(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
    }

    public boolean isDarkTheme() {
        return isDarkTheme;
    }

    @Override
    public String getType() {
        return LAUNCH_COUNTRY_CODE_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object source) {

    }
}
