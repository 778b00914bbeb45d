/*
 * Legacy drawer home screen that reads brand and store flags from AgentManager's account data and
 * passes them to the base class's loadData. It reloads when the customer login state or the saved
 * bag count changes between resumes. The agent's StoreInfo is saved to the instance state. On
 * re-creation it is put back into AgentManager before super.onCreate runs, so base-class setup can
 * read account data.
 */
package com.prisarel.storeapp.home;

import android.os.Bundle;

import com.prisarel.appui.navigationdrawer.AbstractDrawerActivity;
import com.prisarel.appui.navigationdrawer.NavigationDrawerAdapter;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfo;
import com.daldelia.arvind.CoreLib;

@Deprecated
public class HomeActivity extends AbstractDrawerActivity<HomeNavigator> {

    /**
     * Bundle key under which the agent's StoreInfo is parcelled.
     */
    private static final String STORE_INFO = "STORE_INFO";
    /**
     * Bag count at the last load, compared in onResume to detect changes made on other screens.
     */
    private int bagCount = 0;

    @Override
    protected HomeNavigator getNavigator() {
        // Replaces a static array shared by all NavigationDrawerAdapter instances. It holds five
        // entries, and the first two use the same user icon.
        NavigationDrawerAdapter.icons =
                new int[]{
                        R.drawable.ic_user,
                        R.drawable.ic_user,
                        R.drawable.ic_save_the_sale,
                        R.drawable.ic_endless_aisle,
                        R.drawable.ic_store

                };
        return new HomeNavigator(this, null);
    }

    @Override
    protected void loadData() {
        // Argument order must match the base loadData signature. checkLoginStateAndLoad passes the
        // same list, so the two calls must be kept in sync. Multi-language is true only when the
        // default geography supports two or more languages.
        loadData(UserManager.getInstance().isLoggedIn(),
                AgentManager.getInstance().getAccountData().getMainBrand().getBrandName(),
                AgentManager.getInstance().getAccountData().getBrandConfig().getHomeType(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isShowSearchByStyle(),
                AgentManager.getInstance().getAccountData().getBrandConfig().hasLookBook(),
                AgentManager.getInstance().getAccountData().isFulfillmentEnabled(),
                AgentManager.getInstance().getAccountData().getDefaultGeoGraphy().getSupportedLanguages().size() > 1,
                AgentManager.getInstance().getAccountData().getBrandConfig().isUpcomingList(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isDeliveryNotProcessedList(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isPendingInventoryUpdateList(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isRtoScanVideoEnabled(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isReturnScanVideoEnabled(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isReverseScanV2(),
                AgentManager.getInstance().getAccountData().getBrandConfig().isReturnOrRtoTab());
    }

    @Override
    protected void checkLoginStateAndLoad() {
        if (UserManager.getInstance().isLoggedIn()) {
            // true is passed directly because the login check above has already succeeded.
            loadData(true,
                    AgentManager.getInstance().getAccountData().getMainBrand().getBrandName(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().getHomeType(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().isShowSearchByStyle(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().hasLookBook(),
                    AgentManager.getInstance().getAccountData().isFulfillmentEnabled(),
                    AgentManager.getInstance().getAccountData().getDefaultGeoGraphy().getSupportedLanguages().size() > 1,
                    AgentManager.getInstance().getAccountData().getBrandConfig().isUpcomingList(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().isDeliveryNotProcessedList(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().isPendingInventoryUpdateList(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().isRtoScanVideoEnabled(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().isReturnScanVideoEnabled(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().isReverseScanV2(),
                    AgentManager.getInstance().getAccountData().getBrandConfig().isReturnOrRtoTab()
            );
        }
    }

    @Override
    protected void checkAddressChange() {
        // An address change triggers a reload only while a customer is logged in.
        if (UserManager.getInstance().isLoggedIn()) {
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Same preference key that HomeNavigator reads to choose between the bag and the scanner.
        int count = CoreLib.getUserPreferences().getInteger("PREF_MY_BAG_COUNT", 0);
        // presenter.isLoggedIn holds the login state from the last load. A login or logout
        // elsewhere, or a bag count moving from 2 to 3, causes one reload and caches the new
        // count.
        if (presenter.isLoggedIn != UserManager.getInstance().isLoggedIn()
                || this.bagCount != count) {
            this.bagCount = count;
            loadData();
        }
    }

    @Override
    protected String getUserName() {
        // Stays null when no customer is logged in.
        String userName = null;
        if (UserManager.getInstance().isLoggedIn()) {
            userName = UserManager.getInstance().getAccountData().getUserName();
        }
        return userName;
    }

    @Override
    protected NavigationDrawerAdapter getAdapter() {
        // The header image is the entry in the main brand's images keyed by its brand id, and the
        // store's street name is shown as the name.
        String brandId = AgentManager.getInstance().getAccountData().getMainBrand().getBrandId();
        return new HomeNavAdapter(getLayoutInflater(),
                true,
                new HomeNavAdapter.BrandInfoItem(
                        AgentManager.getInstance().getAccountData().getMainBrand().images.get(brandId),
                        AgentManager.getInstance().getAccountData().getStoreDetails().streetName));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Parcels the current account data so it survives process death.
        outState.putParcelable(STORE_INFO, AgentManager.getInstance().getAccountData());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        StoreInfo storeInfo = savedInstanceState.getParcelable(STORE_INFO);
        // The saved copy is used only when the singleton is empty, so live account data is never
        // overwritten by an older snapshot.
        if (storeInfo != null && AgentManager.getInstance().getAccountData() == null) {
            AgentManager.getInstance().setAccountData(storeInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the account data before super.onCreate, ahead of any setup the base class does
        // there.
        if (savedInstanceState != null) {
            StoreInfo storeInfo = savedInstanceState.getParcelable(STORE_INFO);
            if (storeInfo != null && AgentManager.getInstance().getAccountData() == null) {
                AgentManager.getInstance().setAccountData(storeInfo);
            }
        }
        super.onCreate(savedInstanceState);
        // Baseline count, so that the first onResume reloads only if the count actually changes.
        bagCount = CoreLib.getUserPreferences().getInteger("PREF_MY_BAG_COUNT", 0);
    }
}
