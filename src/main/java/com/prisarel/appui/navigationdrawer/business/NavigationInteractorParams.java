/*
 * Immutable bundle of every input needed to build the navigation menu: login state, the Resources
 * and raw resource id that locate the menu JSON, display strings, and many feature flags.
 * NavigationMenuInteractor passes getResources() and getRawId() to JSONResourceReader and hands
 * the whole object to NavMenuTransformer. hasHome is the only derived value, computed once from a
 * template name that is not itself stored. No argument is validated, so strings may be null and
 * are returned exactly as given.
 */
package com.prisarel.appui.navigationdrawer.business;

import android.content.res.Resources;

/**
 * A wrapper over params that are necessary to show the navigation.
 *
 */

public class NavigationInteractorParams {

    private final boolean isLoggedIn;
    private final Resources resources;
    /**
     * Raw resource id that is read together with resources, so the two must come from the same
     * package for the lookup to succeed.
     */
    private final int rawId;
    private final boolean hasHome;
    /**
     * Stored independently of hasHome, so a home type can be present while hasHome is false.
     */
    private final String homeType;
    private final String userName;
    private final String brandName;
    private final boolean showSearchByStyle;
    private final boolean hasLookbook;
    private final String selectedChildId;
    private final boolean hasFulfillment;
    private final boolean isGreaterThanOne;
    private final boolean isLeaderBoardEnabled;
    private final boolean isRecosEnabled;
    private final boolean isStoreCrmEnabled;
    private final boolean isProfileEnabled;
    private final boolean isUpcomingList;
    private final boolean isDeliveryNotProcessedList;
    private final boolean isPendingInventoryUpdateList;
    private final boolean isRtoScanVideoEnabled;
    private final boolean isReturnScanVideoEnabled;
    private final boolean reverseScanV2;
    private  final boolean returnOrRtoTab;
    /**
     * Many adjacent parameters share the type boolean, so swapping two of them still compiles and
     * silently changes which menu entries appear; keep call sites in exact positional order.
     */
    public NavigationInteractorParams(boolean isLoggedIn,
                                      Resources resources,
                                      int rawId, String homeType, String userName, String brandName,
                                      boolean showSearchByStyle,
                                      boolean hasLookbook, String selectedChildId, String homeTemplate,
                                      boolean hasFulfillment,
                                      boolean isGreaterThanOne, boolean isLeaderBoardEnabled,
                                      boolean isRecosEnabled, boolean isStoreCrmEnabled,
                                      boolean isProfileEnabled, boolean isUpcomingList,
                                      boolean isDeliveryNotProcessedList,
                                      boolean isPendingInventoryUpdateList, boolean isRtoScanVideoEnabled,
                                      boolean isReturnScanVideoEnabled,boolean reverseScanV2,boolean returnOrRtoTab) {
        this.isLoggedIn = isLoggedIn;
        this.resources = resources;
        this.rawId = rawId;
        this.homeType = homeType;
        this.userName = userName;
        this.brandName = brandName;
        this.showSearchByStyle = showSearchByStyle;
        this.hasLookbook = hasLookbook;
        // The check is case-insensitive and exact: "brandmastertemplate2" gives true, while
        // "BrandMasterTemplate4", an empty string or null all give false. To support a new
        // template, add it to this list.
        this.hasHome = homeTemplate != null
                && (homeTemplate.equalsIgnoreCase("BrandMasterTemplate")
                || homeTemplate.equalsIgnoreCase("BrandMasterTemplate2")
                || homeTemplate.equalsIgnoreCase("BrandMasterTemplate3")
                || homeTemplate.equalsIgnoreCase("BaseTemplate"));
        this.selectedChildId = selectedChildId;
        this.hasFulfillment = hasFulfillment;
        this.isGreaterThanOne = isGreaterThanOne;
        this.isLeaderBoardEnabled = isLeaderBoardEnabled;
        this.isRecosEnabled = isRecosEnabled;
        this.isStoreCrmEnabled = isStoreCrmEnabled;
        this.isProfileEnabled = isProfileEnabled;
        this.isUpcomingList = isUpcomingList;
        this.isDeliveryNotProcessedList = isDeliveryNotProcessedList;
        this.isPendingInventoryUpdateList = isPendingInventoryUpdateList;
        this.isRtoScanVideoEnabled = isRtoScanVideoEnabled;
        this.isReturnScanVideoEnabled = isReturnScanVideoEnabled;
        this.reverseScanV2 = reverseScanV2;
        this.returnOrRtoTab = returnOrRtoTab;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public Resources getResources() {
        return resources;
    }

    public int getRawId() {
        return rawId;
    }

    /**
     * Returns the derived flag, since the template name it came from is not kept.
     */
    public boolean isHasHome() {
        return hasHome;
    }

    public String getHomeType() {
        return homeType;
    }

    public String getUserName() {
        return userName;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isShowSearchByStyle() {
        return showSearchByStyle;
    }

    public boolean hasLookbook() {
        return hasLookbook;
    }

    public String getSelectedChildId() {
        return selectedChildId;
    }

    public boolean hasFulfillment() {
        return hasFulfillment;
    }

    /**
     * Returns the isGreaterThanOne constructor argument under a different accessor name.
     */
    public boolean isLangGreaterThanOne() {
        return isGreaterThanOne;
    }

    public boolean isLeaderBoardEnabled() {
        return isLeaderBoardEnabled;
    }

    public boolean isRecosEnabled() {
        return isRecosEnabled;
    }

    public boolean isStoreCrmEnabled() {
        return isStoreCrmEnabled;
    }

    public boolean isProfileEnabled() {
        return isProfileEnabled;
    }

    public boolean isUpcomingList() {
        return isUpcomingList;
    }

    public boolean isDeliveryNotProcessedList() {
        return isDeliveryNotProcessedList;
    }

    public boolean isPendingInventoryUpdateList() {
        return isPendingInventoryUpdateList;
    }

    public boolean isRtoScanVideoEnabled() {
        return isRtoScanVideoEnabled;
    }

    public boolean isReturnScanVideoEnabled() {
        return isReturnScanVideoEnabled;
    }

    public boolean isReverseScanV2() {
        return reverseScanV2;
    }

    public boolean isReturnOrRtoTab() {
        return returnOrRtoTab;
    }

}
