/*
 * Hosts the lookbook screens. On first bind it pushes either the listing or the collection
 * fragment into the content frame, chosen by the argument type, and passes the same arguments on
 * to that fragment. While resumed it listens for the more-menu click event and opens the more menu
 * anchored to the view's more button.
 */
package com.prisarel.storeapp.lookbook;

import android.os.Bundle;

import com.prisarel.appui.moremenu.MoreMenuEventHelper;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.lookbook.collection.LbkCollectionFragment;
import com.prisarel.storeapp.lookbook.listing.LbkListingFragment;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class LookBookActivity extends MVActivity<LookBookView, LookBookParam, LookBookNavigator> {

    @Override
    protected void onBindView() {
        // Pushes only when the fragment stack is empty, so binding again while fragments exist
        // adds no duplicate.
        if (getmFragmentManager().getNumFragments() == 0) {
            FragmentTransaction transaction = new FragmentTransaction();
            // Any type other than LOOK_BOOK_LISTING, including LOOK_BOOK_CATEGORY, opens the
            // collection fragment.
            if (getComponentArgument().getType() == LookBookParam.LOOK_BOOK_LISTING) {
                transaction.mFragmentClass = LbkListingFragment.class;
            } else
                transaction.mFragmentClass = LbkCollectionFragment.class;
            transaction.mFrameId = R.id.content_frame;
            final Bundle bundle = new Bundle();
            bundle.putParcelable("COMPONENT_ARGUMENTS", getComponentArgument());
            transaction.mParameters = bundle;
            getmFragmentManager().push(transaction);
        }
    }

    @Override
    protected LookBookNavigator getNavigator() {
        // A new navigator is built on every call, each holding this activity and its arguments.
        return new LookBookNavigator(this, getComponentArgument());
    }

    @Override
    public Class<LookBookView> getViewClass() {
        return LookBookView.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so more-menu clicks are handled only
        // while this screen is in the foreground.
        CoreLib.getmDispatcher().addEventListener("MORE_MENU_CLICK_EVENT", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("MORE_MENU_CLICK_EVENT", this);
    }

    @Override
    public void onEvent(Event e) {
        // Any other event type goes to the base handler.
        if (e.getType().equals("MORE_MENU_CLICK_EVENT")) {
            MoreMenuEventHelper.onMoreClick(this, getview().moreMenuView.moreButton);
        } else
            super.onEvent(e);
    }

}
