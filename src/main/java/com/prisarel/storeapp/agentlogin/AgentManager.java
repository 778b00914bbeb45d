/*
 * Singleton holder of the logged-in store's account data. When data is set, it copies brand
 * settings into app preferences, image sizing and the config repository. On logout it clears user
 * preferences, cached PIN codes and the held data.
 */
package com.prisarel.storeapp.agentlogin;

import com.prisarel.appui.manager.AbstractAccountManager;
import com.prisarel.appui.math.image.ImageCrossMeasure;
import com.prisarel.appui.product.pdp.delivery.pincode.business.PINCodeDataSourceDB;
import com.prisarel.storeapp.agentlogin.login.business.ImageConfig;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfo;
import com.prisarel.storeapp.fulfilment.config.ConfigRepository;
import com.daldelia.arvind.CoreLib;

public class AgentManager extends AbstractAccountManager<StoreInfo> {

    protected static AgentManager instance;

    public static AgentManager getInstance() {
        if (instance == null) {
            instance = new AgentManager();
        }
        return instance;
    }

    @Override
    public StoreInfo getAccountData() {
        return accountData;
    }

    public void setAccountData(StoreInfo accountData) {
        // The parent's setter runs first, because the lines below read the brand config back
        // through getInstance().getAccountData() rather than from the parameter.
        super.setAccountData(accountData);
        if (accountData != null) {
            // The default geography is set up before anything else reads the store data.
            accountData.setUpDefaultGeography();
            CoreLib.getAppPreferences().put("PREF_FC_ID", accountData.getStoreDetails().fcId);
            CoreLib.getAppPreferences().put("SAME_STORE_FLOW", accountData.getBrandConfig().isSameStoreFlow());
            CoreLib.getAppPreferences().put("COLOR_LABEL", accountData.getBrandConfig().getColorLabel());
            CoreLib.getAppPreferences().put("SIZE_LABEL", accountData.getBrandConfig().getSizeLabel());
            CoreLib.getAppPreferences().put("STYLE_LABEL", accountData.getBrandConfig().getStyleLabel());
            CoreLib.getAppPreferences().put("IS_LOYALTY", AgentManager.getInstance().getAccountData().getBrandConfig().isIsloyaltyEnabled());
            ImageConfig imageConfig = getInstance().getAccountData().getBrandConfig().getImageConfig();
            ImageCrossMeasure.getInstance().setBrandImageConfigs(imageConfig.getTypes(), imageConfig.getTypesWidth(), imageConfig.getScaleFactor());
            // The config repository loads last, after the preferences above have been written.
            ConfigRepository.getInstance().load();
        }
    }

    public void onLogOut(boolean schedule) {
        // Clears user preferences and cached PIN codes before dropping the account data; the app
        // preferences written in setAccountData are left in place.
        CoreLib.getUserPreferences().clear();
        PINCodeDataSourceDB.getInstance().clear();
        accountData = null;
    }


    @Override
    public Class<StoreInfo> getDataClass() {
        return StoreInfo.class;
    }
}
