/*
 * App-wide shared values: list page size and a category source tag.
 */
package com.prisarel.appui.utils;

public final class Constants {
    public static final int ITEMS_PER_PAGE = 20;
    public static final String CATEGORIES_GLOBAL_SOURCE="globalSearch";
}
