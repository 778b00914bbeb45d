/*
 * Drives the two address requests and the calls that follow them. Adding goes through
 * AddEditAddressInteractor, and onComplete makes the first returned address the default; editing
 * uses a direct Retrofit call in editAddress. fetchLocationContext looks up a location by pincode.
 * Results reach the fragment only as CoreLib dispatcher events: the location id as
 * RESPONSE_LOCATION_CONTEXT, and success of either request as ADDRESS_ADDED_EDITED_SUCCESS_API.
 * setDefaultAddress keeps the account cached in UserManager in step with the server's default.
 */
package com.prisarel.appui.useraccount.address.add;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.i18n.pincode.business.ApiClient;
import com.prisarel.appui.i18n.pincode.business.LocationResponse;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.model.MyAccount;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.client.RequestLogger;
import com.daldelia.arvind.events.CoreEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditAddressPresenter extends InteractorPresenter<AddEditAddressView, List<MyAddressVO>, AddEditAddressParams, AddEditAddressInteractor> {
    public static final String RESPONSE_LOCATION_CONTEXT = "RESPONSE_LOCATION_CONTEXT";
    public static final String ADDRESS_ADDED_EDITED_SUCCESS_API = "ADDRESS_ADDED_EDITED_SUCCESS_API";
    public static final String ADDRESS_EDITED_SUCCESS_API = "ADDRESS_EDITED_SUCCESS_API";

    @Override
    protected void createInteractor(AddEditAddressParams params) {
        // Each request gets a fresh interactor that holds its params.
        interactor = new AddEditAddressInteractor(params);
    }

    @Override
    protected void onComplete() {
        // The view may be detached by the time the call finishes, so progress is hidden only while
        // it is attached.
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // Only the first returned address is made default, and that call runs in the background.
        // The success event below is dispatched at once, whether or not the list was empty.
        if (getResult() != null && getResult().size() > 0) {
            setDefaultAddress(getResult().get(0), getResult().get(0).getAddressId(), true);
        }
        Bundle bundle = new Bundle();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(ADDRESS_ADDED_EDITED_SUCCESS_API, bundle));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFail(int type, String error) {
        // After the base handling, progress is hidden, the failure is logged to analytics and the
        // error text is shown as a toast.
        super.onFail(type, error);
        if (didViewAttached()) {
            getView().hideProgress();
        }
        NowAnalytics.getInstance().logEvent("Add_add_API_Fail");
        showToast(error);
    }

    /**
     * An IOException from the logger is rethrown unchecked, so it escapes the Retrofit callback
     * that called this method.
     */
    void logRequest(@NonNull Request request) {
        try {
            RequestLogger logger = new RequestLogger("RequestLogger");
            logger.log(request);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up locations for the pincode in the background and sends the id of the first one as
     * the location_context extra of a RESPONSE_LOCATION_CONTEXT event. No event is sent on
     * failure, on a non-success response or on an empty list, so the fragment keeps its previous
     * value.
     */
    public void fetchLocationContext(String pinCode) {
        Call<LocationResponse> call = ApiClient.getInstance().getLocations(pinCode);
        call.enqueue(new Callback<LocationResponse>() {
            @Override
            public void onResponse(@NonNull Call<LocationResponse> call, @NonNull Response<LocationResponse> response) {
                logRequest(response.raw().request());
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        String locationContext = response.body().getData().get(0).id;

                        Bundle bundle = new Bundle();
                        bundle.putString("location_context", locationContext);
                        CoreEvent coreEvent = new CoreEvent(RESPONSE_LOCATION_CONTEXT, bundle);
                        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LocationResponse> call, @NonNull Throwable t) {
                // A failed lookup only logs the request.
                logRequest(call.request());
            }
        });
    }

    /**
     * Edits through a direct call rather than the interactor, so onComplete does not run and no
     * default address is set after an edit.
     */
    public void editAddress(AddEditAddressParams addEditAddressParams) {
        getView().showProgress();
        Call<ResponseBody> call = com.prisarel.appui.useraccount.address.ApiClient.getInstance().hyperLocalEditShippingAddress(addEditAddressParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                System.out.println("DBG_edit_address onResponse");
                if (didViewAttached()) {
                    getView().hideProgress();
                }
                // A non-success HTTP status only hides progress, with no event and no toast; the
                // server error toast appears only on a network failure.
                if (response.isSuccessful()) {
                    System.out.println("DBG_edit_address success");
                    Bundle bundle = new Bundle();
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(ADDRESS_ADDED_EDITED_SUCCESS_API, bundle));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (didViewAttached()) {
                    getView().hideProgress();
                }
                System.out.println("DBG_edit_address onFailure");
                showToast(CoreLib.getAppContext().getString(R.string.server_error_msg));
            }
        });
    }

    /**
     * On a successful response, updates the cached addresses so that myAddressVO is the selected
     * default, and stores its pincode under PREF_KEY_RECENT_PIN. The isDefault value goes only to
     * the server.
     */
    private void setDefaultAddress(MyAddressVO myAddressVO, String addressId, boolean isDefault) {
        Call<ResponseBody> call = com.prisarel.appui.useraccount.address.ApiClient.getInstance().setDefaultAddress(UserManager.getInstance().getAccountData().getId(), addressId, isDefault);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                System.out.println("DBG_set_default onResponse");
                if (response.isSuccessful()) {
                    // With a non-empty cache, each selected address loses its selected and default
                    // flags, and the one whose id matches case-insensitively gets both. An address
                    // that is default but not selected keeps its default flag. With cache [A
                    // selected, B] and new id B, A is cleared and B is set; with new id C, A is
                    // cleared and C goes in at the front, giving [C, A, B].
                    if (UserManager.getInstance().getAccountData() != null && UserManager.getInstance().getAccountData().getAddresses() != null && UserManager.getInstance().getAccountData().getAddresses().size() > 0) {
                        boolean isAdd = false;
                        for (int i = 0; i < UserManager.getInstance().getAccountData().getAddresses().size(); i++) {
                            if (UserManager.getInstance().getAccountData().getAddresses().get(i).isSelected()) {
                                UserManager.getInstance().getAccountData().getAddresses().get(i).setSelected(false);
                                UserManager.getInstance().getAccountData().getAddresses().get(i).setDefault(false);
                            }
                            if (UserManager.getInstance().getAccountData().getAddresses().get(i).getAddressId().equalsIgnoreCase(myAddressVO.getAddressId())) {
                                UserManager.getInstance().getAccountData().getAddresses().get(i).setSelected(true);
                                UserManager.getInstance().getAccountData().getAddresses().get(i).setDefault(true);
                                CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", myAddressVO.getPincode());
                                isAdd = true;
                            }
                        }
                        if (!isAdd) {
                            myAddressVO.setSelected(true);
                            myAddressVO.setDefault(true);
                            UserManager.getInstance().getAccountData().getAddresses().add(0, myAddressVO);
                            CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", myAddressVO.getPincode());
                        }
                    } else {
                        // With no cached list, the new address becomes a one-element list.
                        List<MyAddressVO> myAddressVOList = new ArrayList<>();
                        myAddressVO.setSelected(true);
                        myAddressVO.setDefault(true);
                        myAddressVOList.add(myAddressVO);
                        CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", myAddressVO.getPincode());
                        UserManager.getInstance().getAccountData().setAddress(myAddressVOList);
                        System.out.println("DBG_set_default address added in Prefs");
                    }
                    System.out.println("DBG_set_default success");
                }
                // The account object is handed back to UserManager whether or not the call
                // succeeded.
                MyAccount myAccount = UserManager.getInstance().getAccountData();
                UserManager.getInstance().setAccountData(myAccount);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A failed call leaves the cached addresses untouched.
                System.out.println("DBG_set_default onFailure");
            }
        });
    }
}
