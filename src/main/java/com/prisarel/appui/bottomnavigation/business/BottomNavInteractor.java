/*
 * Builds the bottom navigation menu from a JSON raw resource. process parses the resource with
 * Gson into items that each hold groups of children, and setChildName swaps every stored name key
 * for a localized string from the static nameMapper. transform then prunes and relabels groups and
 * children from the flags in NavigationInteractorParams. setChildName must run first because
 * transform matches group names against both English literals and nameMapper values. The per-child
 * helpers read the inherited param field rather than the params argument passed to transform.
 */
package com.prisarel.appui.bottomnavigation.business;

import android.content.res.Resources;
import android.os.Build;

import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.bottomnavigation.transform.BottomNavItemTransform;
import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.prisarel.appui.bottomnavigation.transform.NavGroupTransform;
import com.prisarel.appui.navigationdrawer.JSONResourceReader;
import com.prisarel.appui.navigationdrawer.business.NavigationInteractorParams;
import com.prisarel.appui.useraccount.UserManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Scheduler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomNavInteractor
        extends AbstractInteractor<List<BottomNavItemTransform>, NavigationInteractorParams> {

    /**
     * Lazily created by getInstance; any later call returns this first instance and ignores its
     * own params and scheduler.
     */
    private static BottomNavInteractor instance;
    public static final String HELP = "HELP";
    /**
     * Read once when the class loads, so the language label built from it in nameMapper and in
     * applyTransformNonUser keeps the value that was current at that moment.
     */
    private static final String prefLanguage = CoreLib.getSharedPreferences()
            .getString("LANG_SHARED_PREF", CoreLib.getDeviceDefaultLang());

    /**
     * Only the first call constructs an instance; the constructor is public, so code can still
     * create separate instances directly.
     */
    public static BottomNavInteractor getInstance(NavigationInteractorParams params,
                                                  Scheduler executionThread) {
        if (instance == null) {
            instance = new BottomNavInteractor(params, executionThread);
        }

        return instance;
    }

    public BottomNavInteractor(NavigationInteractorParams params,
                               Scheduler executionThread) {
        super(params, executionThread);
    }

    /**
     * Maps the name keys stored in the JSON (for example "RETURN_RTO") to localized labels;
     * setChildName replaces each key with its mapped value.
     */
    private static final HashMap<String, String> nameMapper;

    static {
        // Runs at class load through getStringFromResource, so the CoreLib application context
        // must already be available before this class is first used.
        nameMapper = new HashMap<>();
        nameMapper.put("ORDER", getStringFromResource(R.string.order));
        nameMapper.put("LOOK_BOOKS", getStringFromResource(R.string.look_book));
        nameMapper.put("CUSTOMER", getStringFromResource(R.string.customer));
        nameMapper.put("CUSTOMER_BAG",
                getStringFromResource(R.string.customer_bag));
        nameMapper.put("LOGOUT", getStringFromResource(R.string.logout));
        nameMapper.put("LOGIN_A_CUSTOMER",
                getStringFromResource(R.string.login_a_customer));
        nameMapper.put("ALREADY_SELECTED",
                getStringFromResource(R.string.already_selected));
        nameMapper.put("FIND_DIFFERENT",
                getStringFromResource(R.string.find_differnt_size_colour));
        nameMapper.put("SEARCH_BY_STYLE",
                getStringFromResource(R.string.search_by_style));
        nameMapper.put("CHECKOUT", getStringFromResource(R.string.checkout));
        nameMapper.put("SHOW_MORE_PRODUCTS",
                getStringFromResource(R.string.show_more_products));
        nameMapper.put("WHATS_NEW", getStringFromResource(R.string.what_new));
        nameMapper.put("SHOP_THIS_STORE",
                getStringFromResource(R.string.shop_this_store));
        nameMapper.put("SHOP_ALL_OF", getStringFromResource(R.string.shop_all));

        nameMapper.put("SEARCH", getStringFromResource(R.string.search));
        nameMapper.put("FIND_SIMILAR_PRODUCTS",
                getStringFromResource(R.string.find_similar_products));

        nameMapper.put("FULFIL", getStringFromResource(R.string.fulfil));
        nameMapper.put("ASSIGNED_TO_THIS_STORE",
                getStringFromResource(R.string.assigned_to_this_store));

        nameMapper.put("ORDERS_ON_HOLD",
                getStringFromResource(R.string.orders_on_hold));
        nameMapper.put("MISSED_ORDERS",
                getStringFromResource(R.string.missed_orders));

        nameMapper.put("REJECTED_ORDERS",
                getStringFromResource(R.string.rejected_orders));
        nameMapper.put("HANDOVER", getStringFromResource(R.string.handover));
        nameMapper.put("READY_FOR_COURIER",
                getStringFromResource(R.string.ready_for_courier));
        nameMapper.put("READY_FOR_PICKUP",
                getStringFromResource(R.string.ready_for_pickup));

        nameMapper.put("REVERSE_RETURN", getStringFromResource(R.string.reverse));
        nameMapper.put("RETURN_RTO", getStringFromResource(R.string.return_rto));

        nameMapper.put("UPCOMING", getStringFromResource(R.string.upcoming));
        nameMapper.put("DELIVERED_NOT_PROCESSED",
                getStringFromResource(R.string.delivered_not_processed));
        nameMapper.put("PENDING_INVENTORY_UPDATE",
                getStringFromResource(R.string.pending_inventory_update));

        nameMapper.put("STORE", getStringFromResource(R.string.store));
        nameMapper.put("CONTACT_SUPPORT",
                getStringFromResource(R.string.contact_support_camel));
        nameMapper.put("STORE_INFO", getStringFromResource(R.string.store_info));
        nameMapper.put("LOGOUT", getStringFromResource(R.string.logout));

        nameMapper.put("TRACK", getStringFromResource(R.string.track_camel));
        nameMapper.put("FULFILLLED_ORDERS",
                getStringFromResource(R.string.fulfilled_orders));
        nameMapper.put("ORDER_PLACED_BY_THIS_STORE",
                getStringFromResource(R.string.order_placed_by));
        nameMapper.put("HELP", getStringFromResource(R.string.help));
        nameMapper.put("TRAINING_VIDEOS",
                getStringFromResource(R.string.training_videos));

        nameMapper.put("RETURN_OTP", getStringFromResource(R.string.courier_otps));
        nameMapper.put("ORDERS", getStringFromResource(R.string.order));

        nameMapper.put("STORE_OPTIONS", getStringFromResource(R.string.store_options));

        // Unlike the other entries, this label is formatted with the preferred language code.
        nameMapper.put("switch_language", CoreLib.getAppContext().getResources().getString(R.string.txt_language, prefLanguage));

        nameMapper.put("INVENTORY", getStringFromResource(R.string.inventoryData));
        nameMapper.put("DELIVERY_BY_STORE",
                getStringFromResource(R.string.delivery_by_store));
        nameMapper.put("LEADER_BOARD_STORE",
                getStringFromResource(R.string.leader_board_store_header));
        nameMapper.put("LEADER_BOARD_AGENT",
                getStringFromResource(R.string.leader_board_agent_header));

        nameMapper.put("CHANGE_PASSWORD",
                getStringFromResource(R.string.change_password));
        nameMapper.put("RECCOMENDATION",
                getStringFromResource(R.string.reccomendation));
        nameMapper.put("PROFILE", getStringFromResource(R.string.customer_profile));
        nameMapper.put("CHANGE_PASSWORD",
                getStringFromResource(R.string.change_password));
        
    }

    @Override
    protected List<BottomNavItemTransform> process(NavigationInteractorParams params) throws InteractionException {
        // Reads the raw JSON text whose resource id comes from params.
        JSONResourceReader jsonResourceReader = new JSONResourceReader(params.getResources(), params.getRawId());
        Type listType = new TypeToken<ArrayList<BottomNavItemTransform>>() {
        }.getType();
        Gson gson = new GsonBuilder().create();
        List<BottomNavItemTransform> items = gson.fromJson(jsonResourceReader.jsonString, listType);
        // Turns name keys into display strings before transform, which compares names against
        // literals and nameMapper values.
        setChildName(items);
        return transform(items, params);
    }

    private List<BottomNavItemTransform> transform(List<BottomNavItemTransform> items,
                                                   NavigationInteractorParams params) {
        // Drops the last top-level item, which relies on the JSON listing the CRM-dependent entry
        // last.
        if (!params.isStoreCrmEnabled())
            items.remove(items.size() - 1);
        // The fulfilment item is only recorded here and removed after the loop, because removing
        // from items inside the for-each would throw ConcurrentModificationException.
        BottomNavItemTransform fulFillment = null;
        // Declared outside the loop, so once set to false it stays false for every later item.
        boolean isReverseOrder = true;
        for (BottomNavItemTransform item : items) {
            item.setIconRes(getIconRes(params.getResources(), item.getIcon()));
            boolean isRTORemovedFromChild = false;
            boolean isScanRemoved = false, isUpcomingRemoved = false, isDeliveredRemoved = false;
            if (item.getId().equalsIgnoreCase("fulfilment")) {

                // The last fulfilment group, the return section, is dropped unless the return/RTO
                // tab is on and at least one reverse feature is enabled.
                if (!params.isReturnOrRtoTab() ||
                        !(params.isReverseScanV2() || params.isUpcomingList() || params.isDeliveryNotProcessedList() || params.isPendingInventoryUpdateList())) {
                    item.getChildren().remove(item.getChildren().size() - 1);
                    isReverseOrder = false;
                }
            }
            if (item.getChildren() != null) {
                int childSize = item.getChildren().size();
                if (item.getId().equalsIgnoreCase("fulfilment") && isReverseOrder) {
                    if (params.isReverseScanV2()) {
                        // The group name may be the English literal or the localized label from
                        // setChildName, so both are checked before removing a RETURN entry at
                        // index 2 of the Handover group.
                        if (item.getChildren().get(1).getName().equalsIgnoreCase("Handover") || item.getChildren().get(1).getName().equalsIgnoreCase(nameMapper.get("HANDOVER"))) {
                            if (item.getChildren().get(1).getItems().get(2).getId().equalsIgnoreCase("RETURN")) {
                                item.getChildren().get(1).getItems().remove(2);
                            }
                        }

                    } else {
                        // Without reverse scan v2, a SCAN entry at the front of the Return/RTO
                        // group is removed; isRTORemovedFromChild records that every later index
                        // in this group has shifted left by one.
                        if ((item.getChildren().get(childSize - 1).getName().equalsIgnoreCase("RETURN_RTO")) || (item.getChildren().get(childSize - 1).getName().equalsIgnoreCase("Return / RTO")) || (item.getChildren().get(childSize - 1).getName().equalsIgnoreCase(nameMapper.get("RETURN_RTO")))) {
                            if (item.getChildren().get(childSize - 1).getItems().get(0).getId().equalsIgnoreCase("SCAN")) {
                                item.getChildren().get(childSize - 1).getItems().remove(0);
                                isRTORemovedFromChild = true;
                            }
                        }
                    }


                    // The Return/RTO group is laid out as SCAN, UPCOMING, DELIVERED_NOT_PROCESSED,
                    // PENDING_INVENTORY_UPDATE; each removal below computes its index from the
                    // removals made before it.
                    if ((item.getChildren().get(childSize - 1).getName().equalsIgnoreCase("RETURN_RTO")) || (item.getChildren().get(childSize - 1).getName().equalsIgnoreCase("Return / RTO")) || (item.getChildren().get(childSize - 1).getName().equalsIgnoreCase(nameMapper.get("RETURN_RTO")))) {
                        if (!params.isUpcomingList()) {
                            // UPCOMING sits at index 1, or at 0 once SCAN is gone.
                            int position = isRTORemovedFromChild ? 0 : 1;
                            if (item.getChildren().get(childSize - 1).getItems().get(position).getId().equalsIgnoreCase("UPCOMING")) {
                                item.getChildren().get(childSize - 1).getItems().remove(position);
                                isUpcomingRemoved = true;
                            }
                        }
                        if (!params.isDeliveryNotProcessedList()) {
                            // Starts at index 2 and subtracts one for each earlier removal, e.g.
                            // SCAN and UPCOMING both removed gives 0, only UPCOMING removed gives
                            // 1.
                            int position = isRTORemovedFromChild ? isUpcomingRemoved ? 0 : 1 : isUpcomingRemoved ? 1 : 2;
                            if (item.getChildren().get(childSize - 1).getItems().get(position).getId().equalsIgnoreCase("DELIVERED_NOT_PROCESSED")) {
                                item.getChildren().get(childSize - 1).getItems().remove(position);
                                isDeliveredRemoved = true;
                            }
                        }
                        if (!params.isPendingInventoryUpdateList()) {
                            // The branches work out to 3 minus the number of earlier removals,
                            // e.g. SCAN and DELIVERED_NOT_PROCESSED removed gives 1, all three
                            // removed gives 0.
                            int position = 3;
                            if ((isRTORemovedFromChild && !isUpcomingRemoved && !isDeliveredRemoved) || (!isRTORemovedFromChild && isUpcomingRemoved && !isDeliveredRemoved) || (!isRTORemovedFromChild && !isUpcomingRemoved && isDeliveredRemoved)
                            ) {
                                position = 2;
                            } else if ((isRTORemovedFromChild && isUpcomingRemoved && !isDeliveredRemoved) || (isRTORemovedFromChild && !isUpcomingRemoved) || (!isRTORemovedFromChild && isUpcomingRemoved)) {
                                position = 1;
                            } else if (isRTORemovedFromChild) {
                                position = 0;
                            }
                            if (item.getChildren().get(childSize - 1).getItems().get(position).getId().equalsIgnoreCase("PENDING_INVENTORY_UPDATE")) {
                                item.getChildren().get(childSize - 1).getItems().remove(position);
                            }
                        }
                        // A further check that drops a SCAN entry still at index 0 when reverse
                        // scan v2 is off.
                        if (!params.isReverseScanV2())
                            if (item.getChildren().get(childSize - 1).getItems().get(0).getId().equalsIgnoreCase("SCAN")) {
                                item.getChildren().get(childSize - 1).getItems().remove(0);
                            }
                    }
                }
                // Groups are removed by index inside this loop, so groupIndex and childSize are
                // both decremented to avoid skipping the next group.
                for (int groupIndex = 0; groupIndex < childSize; groupIndex++) {
                    NavGroupTransform children = (item.getChildren().get(groupIndex));
                    // The view type of the first customer entry depends on login state and, when
                    // logged in, on whether the account has any saved addresses.
                    if (children.isCustomer()) {
                        if (params.isLoggedIn()) {
                            if (UserManager.getInstance().getAccountData().getAddresses() != null && !UserManager.getInstance().getAccountData().getAddresses().isEmpty())
                                children.getItems().get(0).setViewType(293);
                            else
                                children.getItems().get(0).setViewType(292);
                        } else {
                            children.getItems().get(0).setViewType(291);
                        }

                        // Index 2 is removed before index 0, so the later removal of index 0 still
                        // hits the intended entry; in the reverse order the reco entry would have
                        // shifted to index 1.
                        if (params.isLoggedIn()) {
                            if (!params.isRecosEnabled()) {
                                children.getItems().remove(2); // removing reco for user logged in
                            }
                            if (!params.isProfileEnabled()) {
                                children.getItems().remove(0); // removing profile
                            }

                        } else {
                            if (!params.isRecosEnabled()) {
                                children.getItems().remove(2); // removing reco for non-user non-logged in
                            }
                        }

                        // Each customer group is flagged for either the logged-in or logged-out
                        // state; only the group matching the current state is kept and relabelled,
                        // and the other is removed.
                        if (params.isLoggedIn()) {
                            if (children.isLoggedIn()) {
                                children.setName(CoreLib.getAppContext().getString(R.string.customer_colon) + " " + params.getUserName());

                                for (NavChildTransform child : children.getItems()) {
                                    applyTransformUser(child);
                                    if (child.getId().equalsIgnoreCase("RECCOMENDATION")) {
                                        child.setName(CoreLib.getAppContext().getResources().getString(R.string.recomendations, UserManager.getInstance().getAccountData().getUserName()));
                                    }
                                }
                            } else {
                                item.getChildren().remove(groupIndex);
                                groupIndex--;
                                childSize--;
                            }
                        } else {
                            if (!children.isLoggedIn()) {
                                for (NavChildTransform child : children.getItems()) {
                                    applyTransformUser(child);
                                }
                            } else {
                                item.getChildren().remove(groupIndex);
                                groupIndex--;
                                childSize--;
                            }
                        }
                    } else {
                        int groupTransformItemSize = children.getItems().size();
                        // On devices whose manufacturer matches this value the Help group is
                        // removed; continue skips the child processing for the group that is now
                        // gone.
                        if ((Build.MANUFACTURER.equals("PAX") && (children.getName().equalsIgnoreCase(HELP) || children.getName().equalsIgnoreCase(nameMapper.get(HELP))))) {
                            item.getChildren().remove(groupIndex);
                            groupIndex--;
                            childSize--;
                            continue;
                        }
                        // LeaderBoard entries are hidden when the feature is disabled
                        if (!params.isLeaderBoardEnabled() && (children.getName().equalsIgnoreCase("track") || children.getName().equalsIgnoreCase(nameMapper.get("TRACK")))) {
                            // Matches are collected first and removed together with removeAll,
                            // avoiding ConcurrentModificationException; the size is reduced so the
                            // index loop below stays in bounds.
                            List<NavChildTransform> navChildTransformList = item.getChildren().get(groupIndex).getItems();
                            List<NavChildTransform> remove = new ArrayList<>();
                            for (NavChildTransform navChild : navChildTransformList) {
                                String id = navChild.getId();
                                if (id.equalsIgnoreCase("LEADER_BOARD_STORE") || id.equalsIgnoreCase("LEADER_BOARD_AGENT")) {
                                    remove.add(navChild);
                                }
                            }
                            if (remove.size() > 0) {
                                navChildTransformList.removeAll(remove);
                                groupTransformItemSize = groupTransformItemSize - remove.size();
                            }
                        }
                        // When a child is removed, i and the size are both decremented so the
                        // child that moves into slot i is still examined.
                        for (int i = 0; i < groupTransformItemSize; i++) {
                            NavChildTransform navChildTransform = children.getItems().get(i);
                            boolean isRemove = applyTransformNonUser(navChildTransform);
                            if (isRemove) {
                                children.getItems().remove(i);
                                i--;
                                groupTransformItemSize--;

                            }
                        }
                    }
                }

                // Fulfilment is processed in full and then removed after the loop when the feature
                // is off.
                if (item.getId().equalsIgnoreCase("fulfilment")) {
                    if (!params.hasFulfillment()) {
                        fulFillment = item;
                    }
                }
            }

        }
        if (fulFillment != null)
            items.remove(fulFillment);
        return items;
    }


    /**
     * Marks the child as a customer entry and resolves its icon; when logged in, the bag entry is
     * named after the user and the profile entry is formatted with the user name.
     */
    private void applyTransformUser(NavChildTransform customer) {
        customer.setCustomer(true);
        customer.setIconRes(getIconRes(param.getResources(), customer.getIcon()));
        if (param.isLoggedIn()) {
            if (customer.getId().equalsIgnoreCase("bag")) {
                customer.setName(param.getUserName() + getStringFromResource(R.string.user_bag));
            } else if (customer.getId().equalsIgnoreCase("Profile")) {
                customer.setName(CoreLib.getAppContext().getString(R.string.customer_profile, param.getUserName()));
            }
        }
    }

    /**
     * Returns true when the caller should remove the child; other children only get their customer
     * flag cleared, their icon resolved and their label set.
     */
    private boolean applyTransformNonUser(NavChildTransform navChildTransform) {
        boolean isRemove = false;
        navChildTransform.setCustomer(false);
        navChildTransform.setIconRes(getIconRes(param.getResources(), navChildTransform.getIcon()));
        if (navChildTransform.getId().equalsIgnoreCase("whats_new")) {
            if (param.isHasHome())
                navChildTransform.setName(String.format(getStringFromResource(R.string.what_new), param.getBrandName()));
            else
                isRemove = true;
        } else if (navChildTransform.getId().equalsIgnoreCase("shop_all")) {
            navChildTransform.setName(String.format(getStringFromResource(R.string.shop_all), param.getBrandName()));
        } else if (navChildTransform.getId().equalsIgnoreCase("search_by_style")) {
            // The label is set even when the child is about to be removed; the style label comes
            // from app preferences and defaults to an empty string.
            isRemove = !param.isShowSearchByStyle();
            final String s = String.format(getStringFromResource(R.string.search_by_style), CoreLib.getAppPreferences().getString("STYLE_LABEL", ""));
            navChildTransform.setName(s);
        } else if (navChildTransform.getId().equalsIgnoreCase("look_book")) {
            isRemove = !param.hasLookbook();
        } else if (navChildTransform.getId().equalsIgnoreCase("switch_language")) {
            navChildTransform.setName(CoreLib.getAppContext().getString(R.string.txt_language, prefLanguage));
            // Removed when the app does not offer more than one language.
            isRemove = !param.isLangGreaterThanOne();
        } else if (navChildTransform.getId().equalsIgnoreCase("Scan")) {
            navChildTransform.setName(String.format(getStringFromResource(R.string.find_differnt_size_colour),
                    CoreLib.getAppPreferences().getString("SIZE_LABEL", ""), CoreLib.getAppPreferences().getString("COLOR_LABEL", "")));
        } else if (navChildTransform.getId().equalsIgnoreCase("SCAN_V2")) {
            navChildTransform.setName(String.format(getStringFromResource(R.string.scan)));
        }
        return isRemove;
    }

    /**
     * Looks up a drawable by name in the package that owns the fallback icon; getIdentifier
     * returns 0 for an unknown name, and an empty name skips the lookup, so both cases yield the
     * fallback drawable.
     */
    private int getIconRes(Resources resources, String iconRes) {
        int res = 0;
        if (!Utils.checkEmpty(iconRes)) {
            res = resources.getIdentifier(iconRes, "drawable", resources.getResourcePackageName(R.drawable.ic_nav_find_diff_color));
        }
        return res > 0 ? res : R.drawable.ic_nav_find_diff_color;
    }

     /**
      * Only items that have children are renamed, along with all their groups and children; any
      * key missing from nameMapper becomes a null name.
      */
     private void setChildName(List<BottomNavItemTransform> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getChildren() != null) {
                List<NavGroupTransform> navGroupTransformList = items.get(i).getChildren();
                String parentKey = items.get(i).getName();
                items.get(i).setName(nameMapper.get(parentKey));
                for (int s = 0; s < navGroupTransformList.size(); s++) {
                    List<NavChildTransform> navChildTransform = navGroupTransformList.get(s).getItems();
                    String childKey = navGroupTransformList.get(s).getName();
                    navGroupTransformList.get(s).setName(nameMapper.get(childKey));
                    for (int k = 0; k < navChildTransform.size(); k++) {
                        NavChildTransform navChildSubTransform = navChildTransform.get(k);
                        String grandChildKey = navChildSubTransform.getName();
                        navChildSubTransform.setName(nameMapper.get(grandChildKey));
                    }
                }
            }
        }
    }


    /**
     * Uses the application context, so labels follow the app's current resource configuration when
     * this runs.
     */
    private static String getStringFromResource(int resId) {
        return CoreLib.getAppContext().getResources().getString(resId);
    }
}
