/*
 * Handles navigation drawer clicks and builds the arguments each drawer screen is opened with.
 * Customer items either log out or open user login. Agent items either return to agent login,
 * start checkout, or show a placeholder toast. getComponentParams maps item ids, compared
 * case-insensitively, to argument objects. Listener registration and destroy are forwarded to a
 * PromotionNavigator built on the same activity.
 */
package com.prisarel.storeapp.home;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import com.prisarel.appui.navigationdrawer.navigator.AbstractNavNavigator;
import com.prisarel.appui.navigationdrawer.transform.NavItemTransform;
import com.prisarel.appui.product.promotion.PromotionNavigator;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivityArguments;
import com.prisarel.storeapp.product.plp.PlpFragmentArguments;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.scanandshop.ScanActivity;
import com.prisarel.storeapp.search.SearchComponentArgument;
import com.prisarel.storeapp.userlogin.UserLoginActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class HomeNavigator extends AbstractNavNavigator {

    /**
     * Created with the same activity, and follows this navigator's listener and destroy lifecycle.
     */
    PromotionNavigator promotionNavigator;

    public HomeNavigator(AtomicActivity navigator, Void feature) {
        super(navigator, feature);
        promotionNavigator = new PromotionNavigator(navigator, null);

    }


    @Override
    public void addEventListeners() {
        super.addEventListeners();
        promotionNavigator.addEventListeners();
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        promotionNavigator.removeEventListeners();
    }

    @Override
    public void destroy() {
        super.destroy();
        promotionNavigator.destroy();
    }

    @Override
    protected void handleNavClick(final NavItemTransform navItemTransform) {
        if (navItemTransform.isCustomer()) {
            if (navItemTransform.getId().equalsIgnoreCase("logout")) {
                // Customer logout is delegated to UserManager, and any other customer item opens
                // the user login screen.
                UserManager.getInstance().logOut(true);
            } else {
                startUserLogin();
            }
        } else {
            if (navItemTransform.getId().equalsIgnoreCase("logout")) {
                // For agent items, logout and checkout have screens, and every other id shows the
                // working-on-it toast.
                startAgentLogin();
            } else if (navItemTransform.getId().equalsIgnoreCase("checkout")) {
                startCheckout(navItemTransform);
            } else {
                Toast.makeText(navigator, CoreLib.getAppContext().getResources().getString(R.string.working_on_it), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startCheckout(final NavItemTransform navItemTransform) {
        Intent intent;
        // A saved bag count above zero opens the bag; otherwise the scanner opens.
        // REORDER_TO_FRONT brings an existing scanner instance forward instead of stacking a new
        // one. Both paths launch through BagActivity.startIntent.
        if (CoreLib.getUserPreferences().getInteger("PREF_MY_BAG_COUNT", 0) > 0) {
            intent = new Intent(navigator, BagActivity.class);
            intent.putExtra("COMPONENT_ARGUMENTS", new BagActivityArguments(null, 1));

        } else {
            intent = new Intent(navigator, ScanActivity.class);
            intent.putExtra("COMPONENT_ARGUMENTS", new ScanAndShopArgument(false, CoreLib.getAppContext().getString(R.string.txt_scan_product)));
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        BagActivity.startIntent(intent, navigator);

    }

    @Override
    protected Parcelable getComponentParams(final NavItemTransform navItemTransform) {
        BaseComponentArguments componentArguments = null;
        String id = navItemTransform.getId();
        // shop_all and shop_store both open the product list, and only shop_all enables
        // scan-and-shop and labels the request "All Store". The action bar title is also set here
        // as a side effect.
        if (id.equalsIgnoreCase("shop_all") || id.equalsIgnoreCase("shop_store")) {
            boolean scanAndShopEnabled = id.equalsIgnoreCase("shop_all");
            navigator.getSupportActionBar().setTitle(navItemTransform.getName());
            StoreStyleRequest request = new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(),
                    scanAndShopEnabled ? "All Store" : "In Store",
                    new String[]{"content_image_done", "image_done"});
            componentArguments = new PlpFragmentArguments(request, scanAndShopEnabled);
        } else if (id.equalsIgnoreCase("similar_complementary") || id.equalsIgnoreCase("scan")) {
            // similar_complementary opens the scanner in similar mode, and scan opens it in plain
            // mode.
            boolean isSimilar = navItemTransform.getId().equalsIgnoreCase("similar_complementary");
            componentArguments = new ScanAndShopArgument(isSimilar, navItemTransform.getName());
        } else if (id.equalsIgnoreCase("search")) {
            componentArguments = new SearchComponentArgument(navItemTransform.getName());
        } else if(id.equalsIgnoreCase("contact_support")){
            componentArguments = new ContactUsArguments("");
        } else if (id.equalsIgnoreCase("search_by_style")) {
            // Style search accepts a wider set of statuses than the product list, including
            // content_done and content_image_pending.
            String[] statuses = new String[]{"content_image_done", "image_done", "content_done", "content_image_pending"};
            componentArguments = new SearchComponentArgument(navItemTransform.getName(), statuses, false);
        }
        // Stays null for ids not matched above.
        return componentArguments;
    }


    private void startUserLogin() {
        Intent intent = new Intent(navigator, UserLoginActivity.class);
        // Request code 17 identifies the user-login result returned to the activity.
        navigator.startActivityForResult(intent, 17);
    }

    private void startAgentLogin() {
        Intent intent = new Intent(navigator, AgentLoginActivity.class);
        // finishAffinity closes this activity and the ones below it in the task before agent login
        // starts.
        navigator.finishAffinity();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigator.startActivity(intent);
    }
}
