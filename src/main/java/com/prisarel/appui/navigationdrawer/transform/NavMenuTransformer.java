/*
 * Builds the drawer's NavigationTransform from a list of Menu groups. Each menu becomes a
 * NavMenuTransform whose children are converted MenuItems; filter drops, renames or selects
 * entries by id using the interactor params. A group containing a selected child is expanded and
 * its index recorded. The first child of the first group then becomes the customer entry, and a
 * bag entry is added to that group. transform sets the params and navigationTransform fields that
 * transformMenu and filter read, so those helpers depend on transform running first.
 */
package com.prisarel.appui.navigationdrawer.transform;

import com.prisarel.appui.Constants;
import com.prisarel.appui.navigationdrawer.business.NavigationInteractorParams;
import com.prisarel.appui.navigationdrawer.business.model.Menu;
import com.prisarel.appui.navigationdrawer.business.model.MenuItem;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

import java.util.ArrayList;
import java.util.List;

public class NavMenuTransformer extends
        AbstractTransformer<NavigationTransform, List<Menu>, NavigationInteractorParams> {

    /**
     * Per-call state: transform assigns params and navigationTransform before any group is
     * converted, and filter sets defaultSelection when it meets a "shop_all" item.
     */
    NavigationTransform navigationTransform;
    NavigationInteractorParams params;
    NavItemTransform defaultSelection;

    @Override
    public NavigationTransform transform(List<Menu> menus, NavigationInteractorParams presenter) {
        this.params = presenter;
        navigationTransform = new NavigationTransform();
        List<NavMenuTransform> items = new ArrayList<>();
        // Tracks the group position; if several groups are expanded, the last one wins, and if
        // none is, selectedGroup stays at its default 0.
        int index = 0;
        for (Menu menu : menus) {
            NavMenuTransform item = transformMenu(menu);
            items.add(item);
            if (item.isExpanded()) {
                navigationTransform.setSelectedGroup(index);
            }
            ++index;
        }
        // Requires at least one menu, and the first menu must have at least one child, because
        // appendCustomerMenus takes element 0 of each.
        appendCustomerMenus(presenter.isLoggedIn(), items.get(0), presenter.getUserName());
        navigationTransform.setItems(items);
        // Falls back to the "shop_all" item when no child was marked selected.
        if (navigationTransform.getSelectedChild() == null) {
            navigationTransform.setSelectedChild(defaultSelection);
        }
        return navigationTransform;
    }

    protected void appendCustomerMenus(boolean loggedIn, NavMenuTransform customerItem,
                                       String userName) {
        NavItemTransform customer = customerItem.getChildren().get(0);
        customer.setCustomer(true);
        // Bag label example: a stored count of 3 gives Constants.BAG + "(3)", while 0 or a
        // negative count gives plain Constants.BAG.
        int itemCount = CoreLib.getUserPreferences().getInteger("PREF_MY_BAG_COUNT", 0);
        String name = Constants.BAG + (itemCount <= 0 ? "" : ("(" + itemCount + ")"));
        // Logged out: the first child becomes the login entry with id "login", and the bag is
        // appended at the end. Logged in: the group is renamed with the user name, and the bag is
        // inserted at the top.
        if (!loggedIn) {
            customer.setName(Constants.LOGIN_A_CUSTOMER);
            customer.setId("login");
            NavItemTransform myBag = new NavItemTransform(name, false, -1,
                    false, false, "bag");
            myBag.setModule("com.prisarel.storeapp.product.checkout.bag.BagActivity");
            myBag.setMainAction(true);
            customerItem.getChildren().add(myBag);
        } else {
            customerItem.setName("Customer : " + userName);
            NavItemTransform myBag = new NavItemTransform(name, false, -1,
                    false, false, "bag");
            myBag.setModule("com.prisarel.storeapp.product.checkout.bag.BagActivity");
            myBag.setMainAction(true);
            customerItem.getChildren().add(0, myBag);
        }
    }

    protected NavMenuTransform transformMenu(Menu menu) {
        NavMenuTransform navMenu = new NavMenuTransform();
        navMenu.setName(menu.getName());
        // A menu without children gets no children list set here.
        if(menu.hasChildren()) {
            navMenu.setChildren(new ArrayList<NavItemTransform>(menu.getItems().size()));
            navMenu.setExpanded(false);
            for (MenuItem menuItem : menu.getItems()) {
                NavItemTransform navItem = transformMenuItem(menuItem);
                if(!filter(navItem)) {
                    navMenu.getChildren().add(navItem);
                }
                // filter runs first, so a selection it makes is seen here and expands the group.
                if (navItem.isSelected()) {
                    navMenu.setExpanded(true);
                    navigationTransform.setSelectedChild(navItem);
                }
            }
        }
        return navMenu;
    }

    /**
     * Every item starts unselected with icon -1; selection is decided later by filter.
     */
    protected NavItemTransform transformMenuItem(MenuItem item) {
        NavItemTransform navItem = new NavItemTransform(item.getName(), false, -1,
                false, item.isSelectable(), item.getId());
        navItem.setMainAction(item.isMainAction());
        navItem.setModule(item.getModule());
        return navItem;
    }

    /**
     * Returns true to drop the item. model.getId() must be non-null. Example: "whats_new" is
     * dropped when isHasHome is false, "switch_language" is dropped unless there is more than one
     * language, and "shop_all" gets the brand name appended and becomes the default selection.
     */
    private boolean filter(NavItemTransform model){
        boolean filtered = false;
        if (params.getSelectedChildId() != null) {
            if (model.getId().equalsIgnoreCase("whats_new")) {
                if (params.isHasHome()) {
                    model.setName(model.getName() + params.getBrandName());
                } else {
                    filtered = true;
                }
            } else if (model.getId().equalsIgnoreCase("switch_language")) {
                filtered = !params.isLangGreaterThanOne();
            } else if (model.getId().equalsIgnoreCase("shop_all")) {
                model.setName(model.getName() + params.getBrandName());
                this.defaultSelection = model;
            } else if (model.getId().equalsIgnoreCase("search_by_style")) {
                filtered = !params.isShowSearchByStyle();
            }

            // With a selected child id in the params, the matching item is marked selected, even
            // when it is not one of the special ids.
            if (model.getId().equalsIgnoreCase(params.getSelectedChildId())) {
                model.setSelected(true);
            }
        } else {
            // Without a selected child id, "whats_new" is selected when a home exists. The early
            // returns skip the home-type match below for "whats_new" and "switch_language".
            if (model.getId().equalsIgnoreCase("whats_new")) {
                if (params.isHasHome()) {
                    model.setSelected(true);
                    model.setName(model.getName() + params.getBrandName());
                    return false;
                } else {
                    return true;
                }
            } else if (model.getId().equalsIgnoreCase("switch_language")) {
                return !params.isLangGreaterThanOne();
            } else if (model.getId().equalsIgnoreCase("shop_all")) {
                model.setName(model.getName() + params.getBrandName());
                this.defaultSelection = model;
            } else if (model.getId().equalsIgnoreCase("search_by_style")) {
                filtered = !params.isShowSearchByStyle();
            }
            // When there is no home, the item whose id matches the home type is selected instead.
            if (!params.isHasHome() && model.getId().equalsIgnoreCase(params.getHomeType())) {
                model.setSelected(true);
            }
        }
        return filtered;
    }
}
