/*
 * Turns lookbook events into navigation. A tapped nav item with children pushes a category
 * fragment, a leaf item opens a redirection dialog, and the back event is forwarded to the host
 * activity. The dialog calls back into handleRedirectionNav, which pushes a listing fragment only
 * for list-query URLs that carry a lookbook query. addEventListeners and removeEventListeners
 * register and drop the same two event types.
 */
package com.prisarel.storeapp.lookbook;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.redirection.AbstractRedirectionNavigator;
import com.prisarel.appui.redirection.RedirectionArguments;
import com.prisarel.appui.redirection.RedirectionCallBack;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.Utils;
import com.prisarel.storeapp.lookbook.category.LbkCategoryFragment;
import com.prisarel.storeapp.lookbook.collection.transform.NavItemTransform;
import com.prisarel.storeapp.lookbook.listing.LbkListingFragment;
import com.prisarel.storeapp.redirection.RedirectionDialog;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class LookBookNavigator extends Navigator<AtomicActivity, LookBookParam> implements RedirectionCallBack {

    public LookBookNavigator(AtomicActivity navigator, LookBookParam args) {
        super(navigator, args);
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener(LookBookConstants.ADAPTER_CLICK_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(LookBookConstants.BACK_PRESSED_EVENT, this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener(LookBookConstants.ADAPTER_CLICK_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(LookBookConstants.BACK_PRESSED_EVENT, this);
    }

    @Override
    public void onEvent(final Event e) {
        if (e.getType().equals(LookBookConstants.ADAPTER_CLICK_EVENT)) {
            // The click event must carry a NavItemTransform under "EVENT_ARGUMENTS"; if it is
            // missing, the getChildren call below throws.
            NavItemTransform transform = ((CoreEvent) e).getmExtra().getParcelable("EVENT_ARGUMENTS");
            // Both null and empty children count as a leaf and lead to the redirection dialog.
            if (transform.getChildren() != null && !transform.getChildren().isEmpty()) {
                pushCategories(transform);
            } else {
                // The method reference routes the dialog's chosen redirection back into
                // handleRedirectionNav on this navigator.
                RedirectionDialog dialog = RedirectionDialog.newInstance(this::handleRedirectionNav);
                // Built from the item's label and redirection URL, with null as the third
                // argument.
                RedirectionArguments args = new RedirectionArguments(transform.getLabel(), transform.getRedirectionUrl(), null);
                final Bundle bundle = new Bundle();
                bundle.putParcelable("COMPONENT_ARGUMENTS", args);
                dialog.setArguments(bundle);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Arrow_Dialog);
                dialog.show(navigator.getSupportFragmentManager(), "redirection");
            }
        } else if (e.getType().equals(LookBookConstants.BACK_PRESSED_EVENT)) {
            navigator.onBackPressed();
        }
    }

    private void pushListing(String id, String url, String view) {
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = LbkListingFragment.class;
        transaction.mFrameId = R.id.content_frame;
        final Bundle bundle = new Bundle();
        // This constructor sets the type to LOOK_BOOK_LISTING, which the listing fragment receives
        // under "COMPONENT_ARGUMENTS".
        bundle.putParcelable("COMPONENT_ARGUMENTS", new LookBookParam(id, url));
        transaction.mParameters = bundle;

        // Slide animations and the two-argument push are used only when a fragment is already on
        // the stack; the first fragment is pushed plainly.
        if (navigator.getmFragmentManager().getNumFragments() > 0) {
            transaction.mInAnimation = R.anim.slide_in_right;
            transaction.mOutAnimation = android.R.anim.fade_out;
            transaction.mPopInAnimation = android.R.anim.fade_in;
            transaction.mPopOutAnimation = R.anim.slide_out_right;
            navigator.getmFragmentManager().push(transaction, true);
        } else {
            navigator.getmFragmentManager().push(transaction);
        }
    }

    private void pushCategories(NavItemTransform transform) {
        FragmentTransaction transaction = new FragmentTransaction();
        // Unlike pushListing, this always animates and uses the two-argument push, wrapping the
        // item as a LOOK_BOOK_CATEGORY argument.
        transaction.mFragmentClass = LbkCategoryFragment.class;
        transaction.mFrameId = R.id.content_frame;
        final Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", new LookBookParam(transform));
        transaction.mParameters = bundle;

        transaction.mInAnimation = R.anim.slide_in_right;
        transaction.mOutAnimation = android.R.anim.fade_out;
        transaction.mPopInAnimation = android.R.anim.fade_in;
        transaction.mPopOutAnimation = R.anim.slide_out_right;
        navigator.getmFragmentManager().push(transaction, true);
    }

    @Override
    public boolean handleRedirectionNav(int type, String url, String view, String urlParam) {
        // Returns true only for LAUNCH_PAGE_PLP_QUERY with a lookbook query URL. It returns true
        // even when navigator is null and nothing is pushed.
        switch (type) {
            case AbstractRedirectionNavigator.LAUNCH_PAGE_PLP_QUERY:
                if (Utils.hasLookBookQuery(url)) {
                    if (navigator != null)
                        pushListing(urlParam, url, view);
                    return true;
                } else
                    return false;
        }
        // Every other redirection type returns false.
        return false;
    }
}
