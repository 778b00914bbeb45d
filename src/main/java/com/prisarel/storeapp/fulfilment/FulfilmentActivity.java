/*
 * Hosts the fulfilment fragment stack and builds a FulfilmentNavigator from the component argument
 * it was launched with. While resumed it listens for the consignment-details-opened event and
 * records that with a flag, which nothing in this class clears again. It also keeps the base
 * Context exactly as it was handed in, before the superclass attaches it.
 */
package com.prisarel.storeapp.fulfilment;

import android.content.Context;

import com.prisarel.appui.activity.fragmentstack.FragmentStackActivity;
import com.prisarel.appui.redirection.RedirectionArguments;
import com.prisarel.storeapp.fulfilment.order.assigned.ConsignmentDetailsFragment;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

public class FulfilmentActivity extends FragmentStackActivity<FulfilmentNavigator> {

    private boolean detailsOpened;
    public Context originalContext;

    @Override
    protected FulfilmentNavigator getNavigator() {
        // Title, URI and type are copied from the component argument into a fresh
        // RedirectionArguments on each call; getArguments() must be non-null or this throws.
        return new FulfilmentNavigator(this, new RedirectionArguments(getComponentArgument().getTitle(), getComponentArgument().getUriToBeResolved(), getComponentArgument().getArguments().getType()));
    }

    @Override
    protected void onBindView() {


    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removing the listener in onPause mirrors the add in onResume, so the flag only changes
        // while the screen is in the foreground and the dispatcher drops its reference to a paused
        // activity.
        CoreLib.getmDispatcher().removeEventListener(ConsignmentDetailsFragment.DETAILS_OPENED_EVENT, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        CoreLib.getmDispatcher().addEventListener(ConsignmentDetailsFragment.DETAILS_OPENED_EVENT, this);
    }

    @Override
    public void onEvent(Event event) {
        // The superclass handles its own event types first; this method only adds the
        // details-opened case on top.
        super.onEvent(event);

        if (event.getType().equals(ConsignmentDetailsFragment.DETAILS_OPENED_EVENT)) {
            setDetailsOpened(true);
        }
    }

    public boolean isDetailsOpened() {
        return detailsOpened;
    }

    public void setDetailsOpened(boolean detailsOpened) {
        this.detailsOpened = detailsOpened;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Stored before super.attachBaseContext so the field holds the unwrapped context given by
        // the system.
        originalContext = newBase;
        super.attachBaseContext(newBase);
    }
}
