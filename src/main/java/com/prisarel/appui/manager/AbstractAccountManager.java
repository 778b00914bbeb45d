/*
 * Holds one account object in memory and mirrors it into user preferences as Gson JSON,
 * AES-encrypted when isEncryptionRequired is set. setAccountData writes the value, and
 * restoreSession reloads the field from preferences only when it is null. isLoggedIn is just a
 * restore attempt. A null preference key disables all storage.
 */
package com.prisarel.appui.manager;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.client.AesEncryptorUtil;
import com.daldelia.arvind.logging.AppLogger;
import com.google.gson.Gson;

/**
 * Note about restoreSession().
 * Not blocking call. If user not logged in restoreSession still it will return null
 */

public abstract class AbstractAccountManager<T> {
    protected T accountData;
    /**
     * Must have the same value when an entry is written and when it is later restored, since
     * restoreSession decrypts only if it is set.
     */
    protected boolean isEncryptionRequired;

    public void setAccountData(T accountData) {
        // A null value first runs logOut(false), which clears the stored entry and calls onLogOut,
        // before the field is replaced and serialized again.
        if (accountData == null) {
            logOut(false);
        }
        this.accountData = accountData;
        if (getPreferenceKey() != null) {
            final String json = new Gson().toJson(accountData).toString();
            // The preference key string doubles as the encryption key.
            final String encryptedString = isEncryptionRequired ? AesEncryptorUtil
                    .encryptor(json, getPreferenceKey()) : json;
            CoreLib.getUserPreferences().put(getPreferenceKey(), encryptedString);
        }

    }

    public abstract T getAccountData();

    public boolean isLoggedIn() {
        return restoreSession() != null;
    }

    public T restoreSession() {
        if (accountData == null
                && getPreferenceKey() != null) {
            if (CoreLib.getUserPreferences().getString(getPreferenceKey(), null) != null) {
                final String storedPrefValue = CoreLib.getUserPreferences().getString(getPreferenceKey(), null);
                final String json = isEncryptionRequired ? AesEncryptorUtil
                        .decryptor(storedPrefValue, getPreferenceKey()) : storedPrefValue;
                // getDataClass supplies the type Gson parses into; a non-null field skips this
                // whole reload and is returned as it is.
                accountData = new Gson().fromJson(json, getDataClass());
                if (accountData == null) {
                    AppLogger.error("Restore", "Failed");
                } else AppLogger.error("Restore", "Succeeded");
            }
        }
        return accountData;
    }

    public void logOut(boolean isCallBackRequire) {
        AppLogger.error("Logout", "Succeeded");
        if (getPreferenceKey() != null) {
            CoreLib.getUserPreferences().put(getPreferenceKey(), null);
        }
        onLogOut(isCallBackRequire);
    }

    public abstract void onLogOut(boolean isCallBackRequire);

    public abstract Class<T> getDataClass();

    public void setBagCount(int bagCount) {
    }

    public int getBagCount() {
        return 0;
    }

    public String getPreferenceKey() {
        return getClass().getName();
    }
}
