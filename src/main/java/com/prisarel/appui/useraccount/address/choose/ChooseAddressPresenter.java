/*
 * Loads the user's saved addresses through the interactor, shows them in a list, and turns the
 * user's pick into a server request that makes that address the default. Each loaded list passes
 * through getDataProvider, which moves the default address to the top, stores the list in the
 * cached account data and enables the select button. Event listeners are added in onResume and
 * removed in onPause, so the presenter reacts only while resumed. The view's select button
 * dispatches MY_ADDRESS_ADAPTER_EVENT. The presenter turns that into SET_DEFAULT_ADDRESS_EVENT,
 * handles it itself by calling the server, and then reloads through refresh.
 */
package com.prisarel.appui.useraccount.address.choose;

import android.os.Bundle;
import android.view.View;

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.address.ApiClient;
import com.prisarel.appui.useraccount.model.MyAccount;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseAddressPresenter extends PresenterWithAdapter<MyAddressVO, ChooseAddressAdapter, ChooseAddressView, List<MyAddressVO>, String, ChooseAddressInteractor> {

    @Override
    protected ChooseAddressAdapter getAdapter() {
        // The adapter takes its context from the view's content view, so the view must already
        // exist when this runs.
        return new ChooseAddressAdapter(getView().getContentView().getContext());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Each removal matches an addEventListener call in onResume, so events dispatched while
        // paused reach no handler here.
        CoreLib.getmDispatcher().removeEventListener("MY_ADDRESS_ADAPTER_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener("SET_DEFAULT_ADDRESS_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener("EDIT_ADDRESS_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener("REFRESH", this);


    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("MY_ADDRESS_ADAPTER_EVENT",this);
        CoreLib.getmDispatcher().addEventListener("SET_DEFAULT_ADDRESS_EVENT",this);
        CoreLib.getmDispatcher().addEventListener("EDIT_ADDRESS_EVENT",this);
        CoreLib.getmDispatcher().addEventListener("REFRESH", this);

    }

    @Override
    protected List<MyAddressVO> getDataProvider() {

        // The reorder below works on the list getResult returns, using remove and add on that
        // list.
        List<MyAddressVO> retVal = getResult();

        // Move the default address to the top of the list
        if (retVal != null && retVal.size() > 0) {
            // The index stays 0 when no address is default or the first one already is, and then
            // nothing moves. For [A, B, C] with C default, the index is 2, C is removed and
            // reinserted at 0, giving [C, A, B].
            int index = 0;
            for (int i = 0; i < retVal.size(); i++) {
                if (retVal.get(i).isDefault()) {
                    index = i;
                    break;
                }
            }
            if (index != 0) {
                MyAddressVO data = retVal.get(index);
                retVal.remove(index);
                retVal.add(0, data);
            }
        }

        if (retVal != null && retVal.size() > 0) {
            // Only a non-empty list is cached and re-enables the select button. A null or empty
            // result leaves both as they were.
            UserManager.getInstance().getAccountData().setAddress(retVal);
            getView().selectAddressButton.setEnabled(true);
        }
        return retVal;
    }

    @Override
    protected void createInteractor(String value) {
        interactor = new ChooseAddressInteractor(value);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("MY_ADDRESS_ADAPTER_EVENT")) {

            int position = getAdapter().getSelected();

            Bundle bundle = new Bundle();

            // The view's select click copies tempSelected into selected before dispatching, so
            // this branch is the usual path. Item 0 is taken as the current default because
            // getDataProvider moved it to the top.
            if(ChooseAddressAdapter.selected == ChooseAddressAdapter.tempSelected){

                List<MyAddressVO> myAddressVOS = getDataProvider();
                // With selected = 2, item 0 loses both flags and item 2 gains them. With selected
                // = 0, item 0 just keeps them.
                if(ChooseAddressAdapter.selected!=0) {
                    myAddressVOS.get(0).setSelected(false);
                    myAddressVOS.get(0).setDefault(false);
                }

                myAddressVOS.get(ChooseAddressAdapter.selected).setSelected(true);
                myAddressVOS.get(ChooseAddressAdapter.selected).setDefault(true);

                UserManager.getInstance().getAccountData().setAddress(myAddressVOS);

                // The account object is written back through setAccountData after its address list
                // has changed.
                MyAccount accountData = UserManager.getInstance().getAccountData();
                UserManager.getInstance().setAccountData(accountData);

                // ADDRESS_ID and IS_DEFAULT are set only in this branch. Without them, the
                // SET_DEFAULT_ADDRESS_EVENT handler gets a null id and sends no request.
                bundle.putString("ADDRESS_ID", myAddressVOS.get(ChooseAddressAdapter.selected).getAddressId());
                bundle.putBoolean("IS_DEFAULT", true);

            }


            // RESULT is added on every path, and both events below carry this same bundle.
            bundle.putParcelable("RESULT", getResult().get(position));
            // This presenter listens for SET_DEFAULT_ADDRESS_EVENT itself while resumed, so this
            // dispatch comes back into onEvent and leads to setDefaultAddress. ADDRESS_EVENT goes
            // to other listeners.
            CoreEvent setDefaultAddressEvent = new CoreEvent("SET_DEFAULT_ADDRESS_EVENT", bundle);
            CoreLib.getmDispatcher().dispatchEvent(setDefaultAddressEvent);
            CoreEvent addressEvent = new CoreEvent("ADDRESS_EVENT", bundle);
            CoreLib.getmDispatcher().dispatchEvent(addressEvent);
        } else if (event.getType().equals("SET_DEFAULT_ADDRESS_EVENT")) {
            // Reads the user id from the cached account data, so that data must be present.
            String user_id = UserManager.getInstance().getAccountData().getId();
            String addressId = ((CoreEvent) event).getmExtra().getString("ADDRESS_ID");
            if (addressId != null) {
                setDefaultAddress(user_id, addressId, ((CoreEvent) event).getmExtra().getBoolean("IS_DEFAULT"));
            }
        } else if (event.getType().equals("EDIT_ADDRESS_EVENT")) {

            Bundle args = new Bundle();
            // Sends the same event name the view's add button uses, but with ACTION 32 and the
            // address id in place of ACTION 31.
            args.putInt("ACTION", 32);
            args.putString("ADDRESS_ID", ((CoreEvent) event).getmExtra().getString("ADDRESS_ID"));
            CoreEvent addAddressClickEvent = new CoreEvent("ADD_ADDRESS_CLICK_EVENT", args);
            CoreLib.getmDispatcher().dispatchEvent(addAddressClickEvent);
        } else if (event.getType().equals("REMOVE_ADDRESS_EVENT")) {
            String user_id = UserManager.getInstance().getAccountData().getId();
            // removeAddress calls getView() without a null check, so this path needs a live view.
            removeAddress(user_id, ((CoreEvent) event).getmExtra().getString("ADDRESS_ID"));
        } else {
            super.onEvent(event);
        }
    }


    /**
     * Unlike refresh, this does not check for a null view, so call it only while the view exists.
     * The select button stays disabled until a non-empty result arrives.
     */
    public void loadIfrequired(String requestParam) {
        getView().showProgress("");
        getView().selectAddressButton.setEnabled(false);
        load(requestParam);
    }

    /**
     * The null check is needed because this is also called from network callbacks, which can run
     * after the view is gone.
     */
    public void refresh(String requestParam) {

        if (getView() != null) {
            getView().showProgress("");
            getView().selectAddressButton.setEnabled(false);
        }
        load(requestParam);
    }

    private void setDefaultAddress(String user_id, String addressId, boolean isDefault) {
        ApiClient apiClient = ApiClient.getInstance();
        // On success the cached addresses are updated before reloading. On an error status or a
        // failure the list is reloaded too, so the cached addresses match the server again.
        apiClient.setDefaultAddress(user_id, addressId, isDefault).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                System.out.println("DBG_set_default onResponse");
                if (response.isSuccessful()) {
                    System.out.println("DBG_set_default success");
                    // The cached flags and the recent pincode are updated first, so they are
                    // already in place when the reload below starts.
                    makeDefaultPin(addressId);
                }
                refresh(getRequestParams());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("DBG_set_default onFailure");
                refresh(getRequestParams());
            }
        });
    }

    /**
     * Walks the cached addresses. Any selected entry is cleared, and each entry whose id matches,
     * ignoring case, is marked selected and default, with its pincode saved under
     * PREF_KEY_RECENT_PIN. Clearing comes before matching in the same step, so an entry that was
     * already selected still ends up selected. If no id matches, every entry ends up unselected.
     */
    void makeDefaultPin(String addressId) {
        if (UserManager.getInstance().getAccountData() != null &&
                UserManager.getInstance().getAccountData().getAddresses() != null &&
                UserManager.getInstance().getAccountData().getAddresses().size() > 0) {
            for (int i = 0; i < UserManager.getInstance().getAccountData().getAddresses().size(); i++) {
                if (UserManager.getInstance().getAccountData().getAddresses().get(i).isSelected()) {
                    UserManager.getInstance().getAccountData().getAddresses().get(i).setSelected(false);
                    UserManager.getInstance().getAccountData().getAddresses().get(i).setDefault(false);
                }
                if (UserManager.getInstance().getAccountData().getAddresses().get(i).getAddressId().equalsIgnoreCase(addressId)) {
                    UserManager.getInstance().getAccountData().getAddresses().get(i).setSelected(true);
                    UserManager.getInstance().getAccountData().getAddresses().get(i).setDefault(true);
                    CoreLib.getAppPreferences().put("PREF_KEY_RECENT_PIN", UserManager.getInstance().getAccountData().getAddresses().get(i).getPincode());
                }
            }
        }
    }


    public void removeAddress(String user_id, String addressId) {
        // Progress is hidden in both callbacks. Only a successful response reloads the list, so on
        // an error status or a failure the list on screen stays as it was.
        getView().showProgress();
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.removeAddress(user_id, addressId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                System.out.println("DBG_remove onResponse");
                if (response.isSuccessful()) {
                    System.out.println("DBG_remove success");
                    refresh(getRequestParams());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                System.out.println("DBG_remove address onFailure");
            }
        });
    }


    @Override
    protected void onComplete() {
        super.onComplete();

    }

    @Override
    protected void onFail(int request, String message) {
        super.onFail(request, message);
        // For request code 2, the cached address list is set to null before the view is touched,
        // so this runs even when the view is gone.
        if (request == 2) {
            UserManager.getInstance().getAccountData().setAddress(null);
        }
        // A reload started from a network callback can fail after the view is gone.
        if (getView() != null) {
            if (request == 2) {
                getView().contentView.setVisibility(View.GONE);
            }
            // The add button is shown after any failure, so the user can still add an address.
            getView().addAddressButton.setVisibility(View.VISIBLE);
        }
    }
}
