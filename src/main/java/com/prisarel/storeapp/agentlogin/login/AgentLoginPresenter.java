/*
 * Presenter for the agent login screen. It reacts to dispatcher events while resumed: DONE_EVENT
 * checks both fields and runs AgentLoginInteractor, and LANGUAGE_SET_EVENT relabels the language
 * row. Once the interactor finishes, the result status decides between success handling, dialogs
 * and a logout. It also loads the supported geographies, either from the JSON cached under
 * GEOS_PRELOGIN or from the network. When the list comes fresh from the network, it chooses the
 * app language and may ask for a restart.
 */
package com.prisarel.storeapp.agentlogin.login;

import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.StoreApp;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.GeoAILOrgConnector;
import com.prisarel.storeapp.agentlogin.login.business.AgentLoginResult;
import com.prisarel.storeapp.agentlogin.login.business.GeosPreLoginResponse;
import com.prisarel.storeapp.agentlogin.login.business.SignInParams;
import com.prisarel.storeapp.agentlogin.login.business.SupportedGeographiesArguments;
import com.prisarel.storeapp.authentication.AuthManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.LocaleStore;
import com.daldelia.arvind.business.i18n.geo.Language;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentLoginPresenter extends InteractorPresenter<AgentLoginView, AgentLoginResult, SignInParams, AgentLoginInteractor> {
    /**
     * This preference store holds the GEOS_PRELOGIN key that the fragment also reads.
     */
    private LocaleStore prefs;
    private ArrayList<SupportedGeographiesArguments> supportedGeographiesArguments;

    public AgentLoginPresenter() {
        prefs = CoreLib.getAppPreferences();
    }

    @Override
    protected void createInteractor(SignInParams requestParams) {
        interactor = new AgentLoginInteractor(requestParams);
    }

    @Override
    protected void onFail(int cause, final String error) {
        // Cause 4 shows the fixed invalid email/password dialog, causes 7 and 1 show the given
        // error text in a dialog, and any other cause goes to the view's own error display.
        if (cause == 4) {
            authFailed();
        } else if (cause == 7 || cause == 1) {
            showCustomDialog(error);
        } else {
            getView().showError(error, cause);
        }
    }

    @Override
    protected void onComplete() {

            // On status 0 the analytics user id becomes the store's fcName, an underscore and the
            // device ANDROID_ID; a null fcName with id "abc" gives "_abc". The agent account is
            // stored and AGENT_LOGIN_SUCCESS_EVENT is dispatched.
            switch (getResult().getStatus()) {
                case 0:
                    getView().hideProgress();
                    String storeId = getResult().getStoreInfo().getStoreDetails().fcName;
                    if (storeId == null) {
                        storeId = "";
                    }
                    storeId += "_" + Settings.Secure.getString(CoreLib.getAppContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    NowAnalytics.getInstance().getFirebaseAnalyticsInstance().setUserId(storeId);
                    CoreLib.getAppPreferences().put("IS_GA_USER_ID_SENT",true);
                    AgentManager.getInstance().setAccountData(getResult().getStoreInfo());
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("AGENT_LOGIN_SUCCESS_EVENT",null));
                    break;
                // Status 2 reuses the cause-1 path, so the generic failed text appears in a
                // dialog.
                case 2:
                    onFail(1, getView().getResources().getString(R.string.failed));
                    break;
                case 1:
                    authFailed();
                    break;
                case 3:
                    getView().hideProgress();
                    // Logging out means the next attempt signs in to Keycloak again, because the
                    // interactor authenticates only when no one is logged in.
                    AuthManager.getInstance().logOut(false);
                    showToast(getView().getResources().getString(R.string.use_proper_credentials));
                    break;
            }
    }
    /**
     * Shows a dialog and hides the progress view, which is how failures started by a DONE_EVENT
     * clear their spinner.
     */
    private void authFailed() {
        final AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getView().getView().getContext());
        builder.setTitle(getView().getResources().getString(R.string.oops));
        builder.setMessage(getView().getResources().getString(R.string.invalid_email_pwd));
        builder.setPositiveButton(getView().getResources().getString(R.string.ok), null);
        builder.show();
        getView().hideProgress();
    }

    private void showCustomDialog(String error) {
        final AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getView().getView().getContext());
        builder.setTitle(getView().getResources().getString(R.string.oops));
        builder.setMessage(error);
        builder.setPositiveButton(getView().getResources().getString(R.string.ok), null);
        builder.show();
        getView().hideProgress();
    }

    @Override
    protected void retry() {
        // Repeats the request with the parameters of the last load.
        load(requestParams);
        getView().showProgress("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // These removals pair with the listeners added in onResume, so events are not handled
        // while the screen is paused.
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("LANGUAGE_SET_EVENT", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("LANGUAGE_SET_EVENT", this);
    }

    public void getSupportedGeosPrelogin(boolean isSilentRefresh) {
        String geoString = prefs.getString("GEOS_PRELOGIN", null);
        // A fetch happens when nothing is cached or when a silent refresh is asked for; otherwise
        // the cached JSON is parsed and shown without choosing a language.
        if (geoString == null || geoString.isEmpty() || isSilentRefresh) {
            GeoAILOrgConnector.getGeoInstance().getSupportedGeographiesPrelogin().enqueue(new Callback<GeosPreLoginResponse>() {
                @Override
                public void onResponse(Call<GeosPreLoginResponse> call, Response<GeosPreLoginResponse> response) {
                    if (response.body() != null && response.isSuccessful()) {

                        GeosPreLoginResponse geosPreLoginResponse = response.body();
                        Gson gson = new Gson();
                        String geoString = gson.toJson(geosPreLoginResponse);
                        // The whole response is cached as JSON so the cache branch below can
                        // rebuild it with Gson.
                        prefs.put("GEOS_PRELOGIN", geoString);

                        supportedGeographiesArguments = response.body().getData().getSupportedGeographies();
                        // A silent refresh only rewrites the cache; the view keeps its current
                        // list until the next load.
                        if (!isSilentRefresh) {
                            updateView(supportedGeographiesArguments, true);
                        }
                    } else {
                        // Only server errors (500 and up) and transport failures hide the language
                        // row and the spinner; other unsuccessful codes change nothing.
                        if (response.code() >= 500)
                            doOnFailure();
                    }
                }

                @Override
                public void onFailure(Call<GeosPreLoginResponse> call, Throwable t) {
                    doOnFailure();
                }
            });
        } else {
            Gson gson = new Gson();
            GeosPreLoginResponse geosPreLoginResponse = gson.fromJson(geoString, GeosPreLoginResponse.class);
            updateView(geosPreLoginResponse.getData().getSupportedGeographies(), false);
        }
    }

    private void doOnFailure() {
        if (didViewAttached()) {
            getView().makeVisible(false);
            getView().hideProgress();
        }
    }

    private void doSilentRefresh() {
        getSupportedGeosPrelogin(true);
    }

    private void updateView(ArrayList<SupportedGeographiesArguments> supportedGeographiesArguments, boolean isUpdatedGeo) {
        if (didViewAttached()) {
            getView().postData(supportedGeographiesArguments);
            // A list with no geo marked default offers no languages, so the row stays hidden; the
            // silent refresh still runs, so the cached list can be corrected.
            if (getView().getDefaultGeo() == null) {
                doOnFailure();
                doSilentRefresh();
                return;
            }

            // Only freshly fetched data picks the language. For example, if the device code is
            // "fr" and the default geo offers "en" and "ar", the geo's default language is saved
            // and RESTART_EVENT fires. If "fr" is offered, the device language is kept and there
            // is no restart.
            if (isUpdatedGeo) {

                List<String> supportedLangCodesList = new ArrayList<>();
                for (Language lang : getView().getDefaultGeo().getSupportedLanguages()) {
                    supportedLangCodesList.add(lang.getCode());
                }
                String deviceLangCode = CoreLib.getDeviceCodeDefault();
                boolean isCurrentSupportedLang = supportedLangCodesList.contains(deviceLangCode);

                String newDisplayNameLang;
                String newLanguageCode;
                boolean isRestart ;

                if (isCurrentSupportedLang) {
                    newDisplayNameLang = CoreLib.getDeviceDefaultLang();
                    newLanguageCode = deviceLangCode;
                    isRestart = false;
                } else {
                    newDisplayNameLang = getView().getDefaultLang().getDisplayName();
                    newLanguageCode = getView().getDefaultLang().getCode();
                    isRestart = true;
                }

                // commit() writes synchronously, so both values are stored before any restart
                // event goes out.
                StoreApp.getAppSharedPrefs().edit().putString("LANG_SHARED_PREF", newDisplayNameLang).commit();
                StoreApp.getAppSharedPrefs().edit().putString("LANG_CODE_SHARED_PREF", newLanguageCode).commit();
                if(isRestart)
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("RESTART_EVENT", null));
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                getView().setLanguageText();
                // The language row is shown only when the default geo has more than one language.
                // The silent refresh that follows never calls updateView, so it cannot loop.
                getView().makeVisible(getView().getDefaultGeo().getSupportedLanguages().size() > 1);
                doSilentRefresh();
            }
            getView().hideProgress();
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("DONE_EVENT")) {
            // The && stops early, so when the email is invalid the password error is not shown and
            // nothing loads.
            if (getView().emailView.validateAndShowError()
                    && getView().passwordView.validateAndShowError()) {
                load(new SignInParams(getView().emailView.getValue(), getView().passwordView.getValue(),"odin"));
                getView().showProgress("");
            }
        }else if(event.getType().equals("LANGUAGE_SET_EVENT")) {
            getView().setLanguageText();
        }
    }
}
