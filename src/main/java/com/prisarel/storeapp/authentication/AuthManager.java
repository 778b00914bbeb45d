/*
 * Singleton session manager for Keycloack account data, stored under PREF_BLACK_BOLT_NEW with
 * encryption turned on. Logging out cascades to the user and agent managers, clears the cached
 * account data and then logs the FCM token if one is present. Before the parent restores a
 * session, a value left under PREF_BLACK_BOLT is encrypted and moved to the new key. The token
 * getters return null unless the manager is logged in and its account data holds a data object.
 */
package com.prisarel.storeapp.authentication;

import com.prisarel.appui.manager.AbstractAccountManager;
import com.prisarel.appui.manager.Keycloack;
import com.prisarel.appui.notification.FCMTokenLogger;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.client.AesEncryptorUtil;

/**
 * Manage authentication session
 */
public class AuthManager extends AbstractAccountManager<Keycloack> {

    /**
     * Created lazily by getInstance and shared by every caller after that.
     */
    static AuthManager instance;

    private AuthManager() {
        // Set for every instance; the flag belongs to the parent class.
        isEncryptionRequired = true;
    }

    public static AuthManager getInstance() {
        if (instance == null) instance = new AuthManager();
        return instance;
    }

    @Override
    public Class<Keycloack> getDataClass() {
        return Keycloack.class;
    }

    @Override
    public Keycloack getAccountData() {
        return accountData;
    }

    @Override
    public void onLogOut(boolean forced) {
        // UserManager is logged out only when it is logged in, but AgentManager is always told to
        // log out. Both receive the same forced flag.
        if (UserManager.getInstance().isLoggedIn())
            UserManager.getInstance().logOut(forced);
        AgentManager.getInstance().logOut(forced);
        // Cleared so that getAccountData returns null after logout.
        accountData= null;
        FCMTokenLogger.getInstance().logTokenIfPresent(CoreLib.getAppContext());
    }

    public String getAccessToken() {
        // Returns null either when not logged in or when the account data has no data object.
        if (isLoggedIn() && getAccountData().getData() != null) {
            return getAccountData().getData().getAccess_token();
        }
        return null;
    }

    public String getRefreshToken() {
        if (isLoggedIn() && getAccountData().getData() != null) {
            return getAccountData().getData().getRefresh_token();
        }
        return null;
    }

    @Override
    public Keycloack restoreSession() {

        // One-time move: a value still under the old key is passed through
        // AesEncryptorUtil.encryptor and stored under the new key, and the old key is cleared. This
        // runs before super.restoreSession so that the value is already in place.
        if (accountData == null && CoreLib.getUserPreferences().getString("PREF_BLACK_BOLT",null) != null) {
            String accountData =  CoreLib.getUserPreferences().getString("PREF_BLACK_BOLT",null);
            // The old plain string is encrypted with the new preference key as the key argument
            // before it is stored.
            CoreLib.getUserPreferences().put(getPreferenceKey(),AesEncryptorUtil.encryptor(accountData,getPreferenceKey()));
            // Writing null to the old key stops the move from repeating on the next restore.
            CoreLib.getUserPreferences().put("PREF_BLACK_BOLT",null);
        }

        return super.restoreSession();
    }

    @Override
    public String getPreferenceKey() {
        return "PREF_BLACK_BOLT_NEW";
    }
}
