package com.prisarel.appui.navigationdrawer.business.model;

import java.util.List;

/**
 * Represents the response for navigation JSON.
 *
 */

public class NavigationResponse  {
    /**
     * Filled by Gson from the JSON; stays null if the key is absent.
     */
    private List<Menu> menus;

    public List<Menu> getMenus() {
        return menus;
    }
}
