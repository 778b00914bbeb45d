/*
 * Event-type names and a query key shared by the lookbook screens; the navigator listens for the
 * adapter-click and back events, and the view dispatches the back event.
 */
package com.prisarel.storeapp.lookbook;

public class LookBookConstants {
    public static final String ADAPTER_CLICK_EVENT = "ADAPTER_CLICK_EVENT";

    public static final String POP_UP_ITEM_SELECTION_EVENT = "POP_UP_ITEM_SELECTION_EVENT";

    public static final String BACK_PRESSED_EVENT = "BACK_PRESSED_EVENT";

    public static final String LOOK_BOOK_QUERY_PARAM = "lookbook";

    public static final String LOOK_BOOK_MORE_MENU_CLICK = "LOOK_BOOK_MORE_MENU_CLICK";
    public static final String LOOK_BOOK_IMAGE_CLICK = "LOOK_BOOK_IMAGE_CLICK";
}
