/*
 * Maps bottom-navigation entries, each identified by a string id, to the launch arguments or
 * direct actions behind them, and logs analytics for many of those taps. The framework base class
 * asks getComponentParams for a Parcelable to pass to the target component; entries it routes to
 * handleNavClick are opened here by explicit intents instead. Both paths read store, brand and
 * account data from the AgentManager singleton, so agent account data must be loaded before any
 * entry is used. The contact-support listener must be registered with addEventListeners and later
 * removed with removeEventListeners, or onEvent never receives it.
 */
package com.prisarel.storeapp.bottomnav;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.activity.fragmentstack.FragmentStackActivityArguments;
import com.prisarel.appui.bottomnavigation.AbstractBottomNavNavigator;
import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.prisarel.appui.master.MasterArguments;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.appui.returnotp.ReturnOtpRequestParam;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.address.UserAddressActivity;
import com.prisarel.appui.useraccount.address.UserAddressArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentFragmentArguments;
import com.prisarel.storeapp.leaderboardstore.LeaderBoardRequestParam;
import com.prisarel.storeapp.lookbook.LookBookActivity;
import com.prisarel.storeapp.lookbook.LookBookParam;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivityArguments;
import com.prisarel.storeapp.product.plp.PlpActivityArguments;
import com.prisarel.storeapp.product.plp.PlpFragmentArguments;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.scanandshop.ScanActivity;
import com.prisarel.storeapp.search.SearchComponentArgument;
import com.prisarel.storeapp.userlogin.UserLoginActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.google.gson.Gson;

public class BottomNavNavigator extends AbstractBottomNavNavigator {

    public BottomNavNavigator(AtomicActivity navigator, BaseComponentArguments baseComponentArguments) {
        super(navigator, baseComponentArguments);
    }

    @Override
    public Parcelable getComponentParams(NavChildTransform childTransform) {
        BaseComponentArguments arguments = null;

        // Logging comes first and is independent of the argument choice below, so an id can be
        // logged here and still yield null if no argument branch matches it.
        String childId = childTransform.getId();
        if (childId.equalsIgnoreCase("profile")) {
            NowAnalytics.getInstance().logEvent(12, null, "Login_cust_profile__click", null);
        } else if (childId.equalsIgnoreCase("Reccomendation")) {
            NowAnalytics.getInstance().logEvent(12, null, "Login_cust_reco__click", null);
        } else if (childId.equalsIgnoreCase("ONHOLD")) {
            NowAnalytics.getInstance().logEvent(12, null, "Hld_orders__click", null);
        } else if (childId.equalsIgnoreCase("UPCOMING")) {
            NowAnalytics.nowAnalyticsClickEvents("Return_RTO_Upcoming_click");
        } else if (childId.equalsIgnoreCase("DELIVERED_NOT_PROCESSED")) {
            NowAnalytics.nowAnalyticsClickEvents("Returns_RTO_Del_not_pro_click");
        } else if (childId.equalsIgnoreCase("hyper_local") && childTransform.getModule().equalsIgnoreCase("com.prisarel.storeapp.userlogin.UserLoginActivity")) {
            NowAnalytics.getInstance().logEvent(12, null, "HL_banner_nl__click", null);
        }

        // Ids are matched ignoring case, so "SHOP_ALL" and "shop_all" build the same arguments.
        // Example: shop_all gives isShopAll true, the label "All Stores" and a PLP fragment
        // flagged as shop-all; shop_store gives "In Store" and false.
        if (childId.equalsIgnoreCase("shop_all") || childId.equalsIgnoreCase("shop_store")) {
            boolean isShopAll = childId.equalsIgnoreCase("shop_all");
            // The two status strings filter which styles are requested; the search_by_style branch
            // below passes a longer list of four statuses.
            StoreStyleRequest storeStyleRequest = new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(),
                    isShopAll ? "All Stores" : "In Store", new String[]{"content_image_done", "image_done"});
            arguments = new PlpActivityArguments(new PlpFragmentArguments(storeStyleRequest, isShopAll), childTransform.getName());

            if (childId.equalsIgnoreCase("shop_store")) {
                NowAnalytics.getInstance().logEvent(12, null, "nav_shop_this_click", null);
            } else if (childId.equalsIgnoreCase("shop_all")) {
                NowAnalytics.getInstance().logEvent(12, null, "nav_shop_all_click", null);
            }

        } else if (childId.equalsIgnoreCase("similar_complementary") || childId.equalsIgnoreCase("scan") || childId.equalsIgnoreCase("SCAN_V2")) {
            // The scan arguments also carry the raw id, so the scan screen can tell
            // similar_complementary, scan and SCAN_V2 apart even though only the first sets the
            // boolean.
            boolean isSimilarComp = childTransform.getId().equalsIgnoreCase("similar_complementary");
            ScanAndShopArgument similarComplementaryArgument = new ScanAndShopArgument(isSimilarComp, childTransform.getName());
            similarComplementaryArgument.setId(childId);
            arguments = similarComplementaryArgument;


            if (childId.equalsIgnoreCase("similar_complementary")) {
                NowAnalytics.getInstance().logEvent(12, null, "nav_find_sim_click", null);
            } else if (childId.equalsIgnoreCase("scan")) {
                NowAnalytics.getInstance().logEvent(12, null, "nav_find_diff_click", null);
            } else if (childId.equalsIgnoreCase("SCAN_V2")) {
                NowAnalytics.getInstance().logEvent(12, null, "Return_RTO_scan_click", null);
            }

        } else if (childId.equalsIgnoreCase("search")) {
            arguments = new SearchComponentArgument(childTransform.getName());
        } else if (childId.equalsIgnoreCase("contact_support")) {
            // Contact support from the nav bar passes an empty string; contactSupport() below
            // builds its own subject and message for the event path.
            arguments = new ContactUsArguments("");
        } else if (childId.equalsIgnoreCase("search_by_style")) {
            arguments = new SearchComponentArgument(childTransform.getName(), new String[]{"content_image_done", "image_done", "content_done", "content_image_pending"}, false);
        } else if (childId.equalsIgnoreCase("whats_new")) {
            // Every value comes from the agent's account data, so a null main brand, store details
            // or brand config throws NullPointerException here.
            arguments = new MasterArguments(new BrandParams(AgentManager.getInstance().getAccountData().getMainBrand().getParentBrand(),
                    AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(),
                    20, AgentManager.getInstance().getAccountData().getBrandConfig().getBrandTempleteType()), childTransform.getName());
        } else if (ConsignmentFragmentArguments.TYPES.containsKey(childId)) {
            ConsignmentFragmentArguments frgmtArgs = new ConsignmentFragmentArguments(childId, ConsignmentFragmentArguments.TYPES.get(childId));
            // The consignment arguments travel as a Gson JSON string next to the fragment's fully
            // qualified class name, so the named fragment has to parse that JSON back; the TYPES
            // value doubles as the screen title.
            String frgmtArgsJson = new Gson().toJson(frgmtArgs);
            FragmentStackActivityArguments.FragmentArguments fragmentArguments = new FragmentStackActivityArguments.FragmentArguments("com.prisarel.storeapp.fulfilment.order.listing.ConsignmentListFragment",
                    frgmtArgsJson, childId);
            arguments = new FragmentStackActivityArguments(null, ConsignmentFragmentArguments.TYPES.get(childId), fragmentArguments);
        } else if (childId.equals("COURIER")) {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_NEW__CLICK, null);
            FragmentStackActivityArguments.FragmentArguments fragmentArguments = new FragmentStackActivityArguments.FragmentArguments("com.prisarel.storeapp.fulfilment.handover.readyforcouriers.ReadyForCourierMasterFragment",
                    "", childId);
            arguments = new FragmentStackActivityArguments(null, "Ready for courier", fragmentArguments);
        } else if (childId.equalsIgnoreCase("RETURN")) {
            // Only the id RETURN reaches this branch, so isReturn is true whenever it runs.
            boolean isReturn = childTransform.getId().equalsIgnoreCase("RETURN");
            ScanAndShopArgument returnOrderArgument = new ScanAndShopArgument(isReturn, navigator.getResources().getString(R.string.returns_scan_title));
            returnOrderArgument.setHintLargeTextSize(false);
            arguments = returnOrderArgument;
        } else if (childId.equalsIgnoreCase("INVENTORY")) {
            arguments = new ScanAndShopArgument(true, navigator.getString(R.string.txt_scan_product));
        } else if (childId.equalsIgnoreCase("LEADER_BOARD_AGENT")) {
            arguments = new LeaderBoardRequestParam("agent");
        } else if (childId.equalsIgnoreCase("LEADER_BOARD_STORE")) {
            arguments = new LeaderBoardRequestParam("store");
        } else if (childId.equalsIgnoreCase("RETURN_OTP")) {
            // The fulfilment-centre id read from the store details is the only value the
            // return-OTP request carries.
            arguments = new ReturnOtpRequestParam(AgentManager.getInstance().getAccountData().getStoreDetails().fcId);
        }
        // Null is returned for any id not matched above.
        return arguments;
    }

    @Override
    protected void handleNavClick(NavChildTransform diffrentialNavArguments) {

        // Customer entries and agent entries share ids such as "logout" but map to different
        // actions, so the customer flag is checked before the id.
        if (diffrentialNavArguments.isCustomer()) {
            if (diffrentialNavArguments.getId().equalsIgnoreCase("logout")) {
                // Customer logout goes through UserManager only; the agent session and the current
                // screen are left in place.
                UserManager.getInstance().logOut(true);
                NowAnalytics.getInstance().logEvent(12, null, "nav_cus_logout_click", null);
            } else if (diffrentialNavArguments.getId().equalsIgnoreCase("hyper_local")) {
                startAddressActivity();
            } else {
                startUserLogin();
            }
        } else {
            if (diffrentialNavArguments.getId().equalsIgnoreCase("logout")) {
                startAgentLogin();
                NowAnalytics.getInstance().logEvent(12, null, "nav_logout_click", null);
            } else if (diffrentialNavArguments.getId().equalsIgnoreCase("checkout")) {
                startCheckout(diffrentialNavArguments);
            } else if (diffrentialNavArguments.getId().equalsIgnoreCase("look_book")) {
                startLookBook();
            } else {
                // Any agent id not handled above only shows a "working on it" toast and opens
                // nothing.
                Toast.makeText(navigator, CoreLib.getAppContext().getResources().getString(R.string.working_on_it), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startLookBook() {
        // Throws NullPointerException if the brand config has no look-book config.
        LookBookParam lookBookParam = new LookBookParam(AgentManager.getInstance().getAccountData().getBrandConfig().getLookBookConfig().getLookBookId());
        Intent intent = new Intent(navigator, LookBookActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", lookBookParam);
        navigator.startActivity(intent);
    }

    private void startCheckout(NavChildTransform childTransform) {
        // The cached bag count decides the target: with a count of 3 the bag opens; with 0, or
        // with no stored value, the scanner opens instead so the agent can add a product first.
        if (CoreLib.getUserPreferences().getInteger("PREF_MY_BAG_COUNT", 0) > 0) {
            BagActivityArguments bArgs = new BagActivityArguments(null, 1);
            Intent intent = new Intent(navigator, BagActivity.class);
            intent.putExtra("COMPONENT_ARGUMENTS", bArgs);
            // REORDER_TO_FRONT brings an existing bag or scanner activity in the task forward
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            navigator.startActivity(intent);
        } else {
            Intent scanIntent = new Intent(navigator, ScanActivity.class);
            ScanAndShopArgument scannerArgument = new ScanAndShopArgument(false, CoreLib.getAppContext().getString(R.string.txt_scan_product));
            scanIntent.putExtra("COMPONENT_ARGUMENTS", scannerArgument);
            scanIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            navigator.startActivity(scanIntent);
        }
    }

    public void startAddressActivity() {
        UserAddressArgument argument = new UserAddressArgument("", 101);
        Intent addressIntent = new Intent(CoreLib.getAppContext(), UserAddressActivity.class);
        addressIntent.putExtra("COMPONENT_ARGUMENTS", argument);
        // Request code 2 is the value a result handler must match to pick up the chosen address.
        navigator.startActivityForResult(addressIntent, 2);
    }

    private void startUserLogin() {
        Intent userLoginIntent = new Intent(navigator, UserLoginActivity.class);
        // Request code 17 identifies the login result; both customer entries and the
        // Reccomendation event path in onEvent start this same request.
        navigator.startActivityForResult(userLoginIntent, 17);
    }

    private void startAgentLogin() {
        Intent mStartActivity = new Intent(navigator, AgentLoginActivity.class);
        // finishAffinity closes this activity and those below it with the same affinity, so after
        // agent logout the back button cannot return to screens of the old session.
        navigator.finishAffinity();
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigator.startActivity(mStartActivity);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        // Registered alongside the base class's listeners; removeEventListeners must remove it
        // again or the dispatcher keeps a reference to this navigator.
        CoreLib.getmDispatcher().addEventListener("CONTACT_SUPPORT_EVENT", this);
    }


    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        CoreLib.getmDispatcher().removeEventListener("CONTACT_SUPPORT_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // Contact-support events carry no nav entry, so they are handled before the cast below,
        // which needs a CoreEvent with an EVENT_ARGUMENTS parcelable.
        if (event.getType().equals("CONTACT_SUPPORT_EVENT")) {
            contactSupport();
        } else {
            NavChildTransform navChildTransform = ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");

            // Recommendations need a logged-in customer; without one the login screen opens and
            // the base class never sees the event.
            if (navChildTransform.getId().equalsIgnoreCase("Reccomendation") && !UserManager.getInstance().isLoggedIn()) {
                startUserLogin();
            } else {
                super.onEvent(event);
            }
        }
    }

    @Override
    protected boolean isBaseTemplate() {
        // The template type is compared ignoring case, and a null brand config or template type
        // throws NullPointerException.
        return AgentManager.getInstance().getAccountData().getBrandConfig().getBrandTempleteType().equalsIgnoreCase("BaseTemplate");
    }

    public void contactSupport() {
        String fcId = AgentManager.getInstance().getAccountData().getStoreDetails().fcId;
        Intent contactUsIntent = new Intent(navigator, ContactUsActivity.class);
        // The subject string is a format pattern filled with the store's fcId, so the resulting
        // message names the store it comes from.
        contactUsIntent.putExtra("COMPONENT_ARGUMENTS", new ContactUsArguments(String.format(navigator.getString(R.string.subject_store_disabled), fcId),
                navigator.getString(R.string.message_store_disabled)));
        navigator.startActivity(contactUsIntent);
    }
}
