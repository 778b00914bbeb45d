/*
 * Mapper specialised from Menu to NavMenuTransform; the reverse direction throws
 * UnsupportedOperationException.
 */
package com.prisarel.appui.navigationdrawer.mapper;

import com.prisarel.appui.navigationdrawer.business.model.Menu;
import com.prisarel.appui.navigationdrawer.transform.NavMenuTransform;
import com.daldelia.arvind.business.data.Mapper;

/**
 * Specific mapper to perform operations of menu.
 *
 */

public class NavigationMenuMapper extends Mapper<Menu,NavMenuTransform> {

    @Override
    public Menu reverseMap(NavMenuTransform type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NavMenuTransform map(Menu menu) {
        return null;
    }
}
