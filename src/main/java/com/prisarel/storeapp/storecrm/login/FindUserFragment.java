/*
 * Hosts the customer lookup screen. On binding it sets up the phone input from the agent account's
 * default geography and, once, fires DONE_EVENT after 100 ms, which FindUserPresenter answers by
 * starting the lookup. While resumed it listens for country selection, which swaps the country on
 * the phone input. It also listens for FIND_ID_SUCCESS, which opens ProfileActivity with a
 * FindUserArguments extra and then dispatches FINISH_CONTEXT_EVENT. Listeners are added in
 * onResume and removed in onPause, so events arriving while paused are not handled here.
 */
package com.prisarel.storeapp.storecrm.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.i18n.country.CountryCodeEvent;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.profile.ProfileActivity;
import com.prisarel.storeapp.userlogin.UserLoginArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.i18n.geo.Geography;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class FindUserFragment extends MViewstatePFragment<LoadingViewState,FindUserView,FindUserPresenter,
        UserLoginArguments,Navigator> {
    /**
     * Kept across rebinds so a transform already set is reused; the geography default is taken
     * only while this is null.
     */
    private  PhoneInputTransform transform;

    @Override
    public Class<FindUserView> getViewClass() {
        return FindUserView.class;
    }



    @Override
    public Class<FindUserPresenter> getPresenterClass() {
        return FindUserPresenter.class;
    }

    /**
     * Guards the delayed DONE_EVENT so later onBindView calls do not post it again; it becomes
     * true only when the runnable runs, 100 ms after posting.
     */
    boolean isCalled ;
    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        Geography geography=AgentManager.getInstance().getAccountData().getDefaultGeoGraphy();

        if(transform==null)
            transform=geography.getDefaultCountryCode();

        transform.setImeAction(EditorInfo.IME_ACTION_DONE);

        getview().phoneNumberView.update(transform);
        // The presenter reads this phone number on DONE_EVENT; if it is null or empty, no lookup
        // starts.
        getview().phoneNumber=getComponentArgument().getPhoneNumber();
        getview().rlRoot.setVisibility(View.GONE);
        if(!isCalled){
            final Handler handler = new Handler(Looper.getMainLooper());
            // Hides the keyboard using the fragment root view's window token, then dispatches
            // DONE_EVENT so the presenter, registered in its onResume, searches with the argument
            // phone number.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View focusedView=getView();
                    if(focusedView!=null){
                        InputMethodManager imm = (InputMethodManager)getAtomicActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0); }
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
                    isCalled = true;
                }
            }, 100);
        }


    }



    @Override
    public void onResume() {
        super.onResume();
        // Focus goes back to the phone input on each resume.
        getview().phoneNumberView.getInputPhone().requestFocus();
        NowAnalytics.getInstance().logScreenView("customer_login",null);
        CoreLib.getmDispatcher().addEventListener("COUNTRY_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(FindUserPresenter.FIND_ID_SUCCESS, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("COUNTRY_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(FindUserPresenter.FIND_ID_SUCCESS, this);
    }

    @Override
    public void onEvent(Event event) {
        if(event.getType().equals("COUNTRY_SELECTION_EVENT")){
            CountryCodeEvent cce= (CountryCodeEvent) event;
            CountryCode countryCode=cce. getCountryCode();
            PhoneInputTransform inputTransform=getview().phoneNumberView.getData();
            // The country is changed on the view's current transform, and the view is updated with
            // that same object.
            inputTransform.setCountryCode(countryCode);
            getview().phoneNumberView.update(inputTransform);
        }else if(event.getType().equals(FindUserPresenter.FIND_ID_SUCCESS)){
            CoreEvent coreEvent= (CoreEvent) event;
            // A success event without an extra bundle is ignored; the presenter's success dispatch
            // attaches one.
            if(coreEvent.hasExtra()){
                Bundle b=coreEvent.getmExtra();
                // Only custId comes from the event bundle; country and phone number are read back
                // from the view at this moment.
                FindUserArguments findUserArguments=new FindUserArguments(getview().phoneNumberView.getData(),
                        getview().phoneNumberView.getPhoneNumber(),b.getString("custId"));


                Intent intent=new Intent(getActivity(), ProfileActivity.class);
                intent.putExtra("COMPONENT_ARGUMENTS", findUserArguments);

                startActivity(intent);
                // Dispatched after the profile screen is started, so listeners for
                // FINISH_CONTEXT_EVENT can close the current screen.
                CoreLib.getmDispatcher().
                        dispatchEvent(new CoreEvent(
                                "FINISH_CONTEXT_EVENT",null));
            }
        }else
            super.onEvent(event);
    }

    @Override
    protected Navigator getNavigator() {
        // Returns null; this screen moves on through the Intent and dispatcher events.
        return null;
    }
}
