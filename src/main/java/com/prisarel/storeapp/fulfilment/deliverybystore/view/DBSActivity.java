/*
 * Hosts the delivery-by-store screens. It opens with the list fragment as the root and pushes a
 * detail fragment when a consignment is chosen. While resumed, it listens on the global dispatcher
 * for consignment selection, refresh and pop events. It also fetches the dashboard counts and
 * stores each one in user preferences.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.os.Bundle;

import com.prisarel.appui.bottomnavigation.business.DashboardCountResponse;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.config.ApiService;
import com.prisarel.storeapp.fulfilment.order.events.ConsignmentEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DBSActivity extends MVActivity<DBSActivityView, BaseComponentArguments, Navigator> {

    /**
     * Used as both a public constant and the event type this activity listens for.
     */
    public static final String REFRESH = "REFRESH";
    public static final String CONSIGNMENT_ID = "CONSIGNMENT_ID";
    /**
     * Holds the id of the last consignment chosen, which is also passed to the detail fragment.
     */
    private String ConsignmentId = null;

    @Override
    public Class<DBSActivityView> getViewClass() {
        return DBSActivityView.class;
    }

    /**
     * Every fragment is placed in `R.id.content_frame`. `isRoot` marks whether it is the base of
     * the stack, and `bundle` becomes the fragment's parameters.
     */
    public void pushFragment(Bundle bundle, Class fragmentClass, boolean isRoot) {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = fragmentClass;
        fragmentTransaction.isRoot = isRoot;
        fragmentTransaction.mFrameId = R.id.content_frame;
        fragmentTransaction.mParameters = bundle;
        getmFragmentManager().push(fragmentTransaction);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "CONSIGNMENT_EVENT":
                // The event is cast to `ConsignmentEvent`, so any event dispatched under this type
                // must be of that class.
                this.ConsignmentId = ((ConsignmentEvent) event).getItem().getId();
                Bundle mBundle = new Bundle();
                mBundle.putString(CONSIGNMENT_ID, ConsignmentId);
                // Pushed as a non-root so that a later pop returns to the list fragment.
                pushFragment(mBundle, DBSDetailFragment.class, false);
                break;
            case REFRESH:
                refreshFulfilmentCount();
                break;
            // The detail screen's presenter asks for it once its consignment is dealt with.
            case "POP_EVENT":
                getmFragmentManager().pop();
                break;
            default:
                super.onEvent(event);
        }
    }

    @Override
    protected void onBindView() {
        // The counts are requested when the view binds, and again on each `REFRESH` event.
        refreshFulfilmentCount();
        pushFragment(null, DBSListFragment.class, true);
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are only registered between `onResume` and `onPause`, so events dispatched
        // while this activity is paused are not handled here.
        CoreLib.getmDispatcher().addEventListener("CONSIGNMENT_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(REFRESH, this);
        CoreLib.getmDispatcher().addEventListener("POP_EVENT", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("CONSIGNMENT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(REFRESH, this);
        CoreLib.getmDispatcher().removeEventListener("POP_EVENT", this);
    }

    private void refreshFulfilmentCount() {
        // Runs asynchronously through Retrofit's `enqueue`. On a successful response, each key in
        // the returned data map is stored in user preferences with its count as an int.
        Call<DashboardCountResponse> call = ApiService.getInstance().getDashboardCount();
        call.enqueue(new Callback<DashboardCountResponse>() {
            @Override
            public void onResponse(Call<DashboardCountResponse> call, Response<DashboardCountResponse> response) {
                if (response.isSuccessful()) {
                    Set<String> keys = response.body().getData().keySet();
                    for (String key : keys) {
                        CoreLib.getUserPreferences().put(key, response.body().getData().get(key).intValue());
                    }
                }
            }

            // On failure, nothing is written, so the stored counts stay as they were.
            @Override
            public void onFailure(Call<DashboardCountResponse> call, Throwable t) {

            }
        });
    }


}
