/*
 * Holds the signed-in account as one shared instance and ties login and logout to server session
 * logging. Storing account data also saves the cart quantity as the bag count and opens a login
 * session when no login transaction id is stored and no session request is running. Logging out
 * clears the saved coupon, captures the current transaction id, runs the base logout and then
 * closes that session with a manual or auto reason. restoreSession first discards account details
 * saved under the legacy preference key.
 */
package com.prisarel.appui.useraccount;

import com.prisarel.appui.manager.AbstractAccountManager;
import com.prisarel.appui.search.datastore.RecentSearchDb;
import com.prisarel.appui.useraccount.customervisit.SessionLoggerInteractor;
import com.prisarel.appui.useraccount.customervisit.SessionResult;
import com.prisarel.appui.useraccount.customervisit.business.SessionParams;
import com.prisarel.appui.useraccount.model.MyAccount;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.logging.AppLogger;

public class UserManager extends AbstractAccountManager<MyAccount> {

    public static final String TAG = "UserManager";
    static UserManager instance;
    private UserManager() {
        isEncryptionRequired = true;
    }

    /**
     * Created on the first call and reused afterwards; the constructor is private, so this is the
     * only way to get an instance.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    @Override
    public MyAccount getAccountData() {
        return accountData;
    }

    public void refreshUserData() {

    }

    @Override
    public void onLogOut(boolean isManual) {
        setBagCount(0);
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("LOG_OUT_EVENT", null));
        RecentSearchDb.getInstance().clearAll();
    }

    @Override
    public Class<MyAccount> getDataClass() {
        return MyAccount.class;
    }

    @Override
    public void setBagCount(int count) {
        // Stored under PREF_MY_BAG_COUNT in user preferences; getBagCount reads the same key with
        // a default of 0, so an unset count reads as an empty bag.
        CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT", count);
    }

    @Override
    public int getBagCount() {
        return CoreLib.getUserPreferences().getInteger("PREF_MY_BAG_COUNT", 0);
    }

    @Override
    public void setAccountData(MyAccount accountData) {
        // A null cart quantity is stored as 0. The count is written before the base class stores
        // the account, and the session check runs only after both.
        CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT", accountData.getCartQuantity()!= null ? accountData.getCartQuantity().intValue() : 0);
        super.setAccountData(accountData);
        // Opens a session only when no login transaction id is stored and no session request is
        // already subscribed, so repeated setAccountData calls do not stack requests.
        fetchSessionInfoIfRequired();
    }

    @Override
    public void logOut(boolean isManual) {
        CoreLib.getAppPreferences().put("PREF_KEY_RECENT_COUPON", "");
        // Read before the base logout runs, so the close request uses the id that was stored when
        // logout began, whatever the base steps then do to preferences.
        sessionTransactionId = getLoginTransactionId();
        super.logOut(isManual);
        closeSessionIfRequired(isManual);
    }

    /**
     * Written by logOut and read by closeSessionIfRequired; an empty value means there is no
     * session to close.
     */
    String sessionTransactionId;

    private String getLoginTransactionId() {
        // Defaults to an empty string, so a missing id counts as no session in both the open check
        // and the close check.
        return CoreLib.getUserPreferences().getString("PREF_LOGIN_TRANSACTION_ID", "");
    }

    private void fetchSessionInfoIfRequired() {
        final SessionLoggerInteractor interactor = SessionLoggerInteractor.getInstance(null);
        if (getLoginTransactionId().isEmpty() && !interactor.hasActiveSubscription()) {
            final SessionParams params = new SessionParams(null, "login", null);
            // Completion and error both cancel the shared interactor; onNext only logs, so the
            // returned SessionResult is not kept here.
            interactor.subscribe(new AbstractInteractor.InteractorSubscriber<SessionResult>() {
                @Override
                public void onComplete() {
                    AppLogger.debug(TAG, "Session Open Finished");
                    interactor.cancel();
                }

                @Override
                public void onNext(final SessionResult data) {
                    AppLogger.debug(TAG, "Session Opened");
                }

                @Override
                public void onError(final InteractionException ex) {
                    AppLogger.debug(TAG, "Session Open Error");
                    interactor.cancel();
                }
            }, params);
        }
    }

    private void closeSessionIfRequired(boolean isManual) {
        final SessionLoggerInteractor interactor = SessionLoggerInteractor.getInstance(null);
        if (!sessionTransactionId.isEmpty()) {
            // The reason is manual when isManual is true and auto otherwise; the legacy cleanup in
            // restoreSession passes false, so it is reported as auto.
            final SessionParams params = new SessionParams(sessionTransactionId, "logout", isManual ? "manual" : "auto");
            interactor.subscribe(new AbstractInteractor.InteractorSubscriber<SessionResult>() {
                @Override
                public void onComplete() {
                    AppLogger.debug(TAG, "Session Close Finished");
                    interactor.cancel();
                }

                @Override
                public void onNext(final SessionResult data) {
                    AppLogger.debug(TAG, "Session Closed");
                }

                @Override
                public void onError(final InteractionException ex) {
                    AppLogger.debug(TAG, "Session Close Error");
                    interactor.cancel();
                }
            }, params);
        }
    }

    public void clearAccountDataOnLogout() {
        // Drops the in-memory account and the stored login transaction id that
        // fetchSessionInfoIfRequired and logOut read.
        accountData = null;
        CoreLib.getUserPreferences().put("PREF_LOGIN_TRANSACTION_ID", null);
    }

    @Override
    public MyAccount restoreSession() {
        // To support users getting upgraded on older login details.
        if (accountData == null && CoreLib.getUserPreferences().getString("PREF_USER_ACCOUNT_DETAILS", null) != null) {
            // The legacy key is cleared before logOut(false) runs, and the base restore follows
            // whether or not this branch ran.
            CoreLib.getUserPreferences().put("PREF_USER_ACCOUNT_DETAILS", null);
            logOut(false);
        }
        return super.restoreSession();
    }

    @Override
    public String getPreferenceKey() {
        // Differs from the legacy PREF_USER_ACCOUNT_DETAILS key that restoreSession clears.
        return "PREF_USER_ACCOUNT_DETAILS_NEW";
    }
}
