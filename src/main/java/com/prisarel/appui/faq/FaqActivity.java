/*
 * Hosts the FAQ screens as a fragment stack in one content frame, with FaqMainFragment as the root
 * and a FaqSubFragment pushed for each "FAQ_CLICK_EVENT". While resumed it listens on the shared
 * dispatcher for that event and for "CLOSE_EVENT". A close steps back one fragment or, at the
 * root, behaves like the back button.
 */
package com.prisarel.appui.faq;

import android.os.Bundle;

import com.prisarel.appui.R;
import com.prisarel.appui.faq.view.FaqActivityView;
import com.prisarel.appui.faq.view.FaqMainFragment;
import com.prisarel.appui.faq.view.FaqSubFragment;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class FaqActivity extends MVActivity<FaqActivityView, BaseComponentArguments, Navigator> {


    @Override
    public Class<FaqActivityView> getViewClass() {
        return FaqActivityView.class;
    }

    @Override
    protected void onBindView() {
        // The root is pushed only when the stack is empty, so binding again with fragments already
        // stacked does not add a second main list.
        if(getmFragmentManager().getNumFragments() < 1) {
            pushFaqFragment();
        }
    }

    private void pushFaqFragment() {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass =FaqMainFragment.class;
        fragmentTransaction.isRoot = true;
        fragmentTransaction.mFrameId = R.id.content_frame;
        getmFragmentManager().push(fragmentTransaction);
    }

    private void pushFaqSubListFragment(Bundle mParameters) {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        // The bundle carried by the click event is passed on as the sub fragment's parameters.
        fragmentTransaction.mParameters = mParameters;
        fragmentTransaction.mFragmentClass =FaqSubFragment.class;
        fragmentTransaction.mFrameId = R.id.content_frame;
        getmFragmentManager().push(fragmentTransaction);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("FAQ_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("FAQ_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "CLOSE_EVENT":
                // With two or more fragments the top one is popped; for example, a sub list over
                // the main list returns to the main list. With only the root left, the activity's
                // back handling runs instead.
                if(getmFragmentManager().getNumFragments() > 1) {
                    getmFragmentManager().pop();
                } else {
                    onBackPressed();
                }
                break;
            case "FAQ_CLICK_EVENT":
                // The event is cast to CoreEvent to read its extras, so an event of another class
                // with this type name would fail the cast.
                pushFaqSubListFragment(((CoreEvent)event).getmExtra());
                break;
        }
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
}
