/*
 * Hosts the address screens. When the view is bound it pushes the first fragment: the
 * choose-address list when the argument asks for it, otherwise the add-address flow chosen by the
 * navigator. It logs a screen view every time it resumes.
 */
package com.prisarel.appui.useraccount.address;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.useraccount.address.choose.ChooseAddressFragment;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class UserAddressActivity extends MVActivity<UserAddressView, UserAddressArgument, UserAddressNavigator> {


    @Override
    public Class<UserAddressView> getViewClass() {
        return UserAddressView.class;
    }

    @Override
    protected void onBindView() {
        // The first fragment is pushed only while the back stack is empty, so a second bind does
        // not stack a duplicate initial screen.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            // Any type other than CHOOSE_ADDRESS, including ADD_ADDRESS, takes the add-address
            // path.
            if (getComponentArgument().getType() == UserAddressArgument.CHOOSE_ADDRESS) {
                pushChooseAddressFragment();
            } else {
                getNavigator().pushAddAddressFragment();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void pushChooseAddressFragment() {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = ChooseAddressFragment.class;
        // The activity's intent extras are handed to the fragment unchanged as its parameters.
        fragmentTransaction.mParameters = getIntent().getExtras();
        fragmentTransaction.mFrameId = R.id.content_frame;
        getmFragmentManager().push(fragmentTransaction);
    }

    @Override
    protected UserAddressNavigator getNavigator() {
        // A new navigator is built on every call instead of caching one.
        return new UserAddressNavigator(this, getComponentArgument());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen name "change_add" with no extra parameters.
        NowAnalytics.getInstance().logScreenView("change_add", null);
    }


}
