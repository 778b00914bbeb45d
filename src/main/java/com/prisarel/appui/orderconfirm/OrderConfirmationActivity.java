/*
 * Shows the order confirmation screen from the arguments it was started with and reacts to
 * dispatcher events while it is alive. onBindView fills the view, and onAttachedToWindow shows a
 * progress overlay that stays up until a loyalty success or failure event arrives. A close event
 * or a back press goes through handleExit. If a user is logged in, handleExit stops the exit and
 * shows a dialog asking whether to log the customer out; otherwise the base handling runs.
 */
package com.prisarel.appui.orderconfirm;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.useraccount.UserManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class OrderConfirmationActivity extends MVActivity<OrderConfirmationView, OrderConfirmationArguments, CommonNavigator> {


    @Override
    public Class<OrderConfirmationView> getViewClass() {
        return OrderConfirmationView.class;
    }

    @Override
    protected void onBindView() {

        // The activity's Picasso tag goes with the arguments, so the illustration request is
        // tagged to this screen.
        getview().update(getComponentArgument(), getPicassoTag());
        getview().showOrderValue(getComponentArgument().getOrderValue());

    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(this, null);
    }


    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The overlay is shown as soon as the window attaches and is hidden only by one of the two
        // loyalty events in onEvent.
        view.progressViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed here and re-added in onResume, so this screen gets events only
        // while it is in the foreground. The loyalty result is awaited until onDestroy.
        CoreLib.getmDispatcher().removeEventListener(OrderConfirmationView.ORDER_ID_CLICK, this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onDestroy() {
        CoreLib.getmDispatcher().removeEventListener("LOYALTY_EARNED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("LOYALTY_EARNED_FAIL", this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(OrderConfirmationView.ORDER_ID_CLICK, this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        // The screen view is logged on every resume, so coming back from the background counts
        // again.
        NowAnalytics.getInstance().logScreenView("order_confirm", null);
        CoreLib.getmDispatcher().addEventListener("LOYALTY_EARNED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("LOYALTY_EARNED_FAIL", this);
    }

    @Override
    public void onEvent(Event event) {
        // A close event that carries extras is ignored entirely, with no base handling; only a
        // close event without extras reaches the logout check.
        if (event.getType().equals("CLOSE_EVENT")) {
            if (!event.hasExtra()) {
                final boolean shouldExit = handleExit();
                if (!shouldExit) {
                    super.onEvent(event);
                }
            }
        } else {
            if (event.getType().equalsIgnoreCase("LOYALTY_EARNED_EVENT")) {
                view.progressViewLayout.setVisibility(View.GONE);
                // The cast is needed to read the extras bundle that holds the earned amount.
                CoreEvent coreEvent = (CoreEvent) event;
                double loyaltyPointsEarned = coreEvent.getmExtra().getDouble("LOYALTY_EARNED");
                // Zero or negative points hide the banner. For example, 12.5 goes through the geo
                // currency formatter into the loyalty_earned string, and the banner is shown.
                if (loyaltyPointsEarned > 0) {
                    String text = getResources().getString(R.string.loyalty_earned, CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().format(loyaltyPointsEarned));
                    view.loyaltyTextView.setText(text);
                    view.loyaltyLayout.setVisibility(View.VISIBLE);
                } else view.loyaltyLayout.setVisibility(View.GONE);
            } else if (event.getType().equalsIgnoreCase("LOYALTY_EARNED_FAIL")) {
                view.progressViewLayout.setVisibility(View.GONE);
            } else {
                // Every other event, ORDER_ID_CLICK included, falls through to the base activity's
                // handling.
                super.onEvent(event);
            }
        }
    }

    @Override
    public void onBackPressed() {
        final boolean shouldExit = handleExit();
        if (!shouldExit) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when the logout dialog has taken over the exit, so callers skip their default
     * close or back behaviour; it returns false when no user is logged in.
     */
    protected boolean handleExit() {
        if (UserManager.getInstance().isLoggedIn()) {
            showCustomerLogoutDialog();
            return true;
        } else {
            return false;

        }
    }


    private void showCustomerLogoutDialog() {
        // The message names the logged-in user through the account data's user name.
        String message = getString(R.string.logout_the_customer, UserManager.getInstance().getAccountData().getUserName());
        final AlertDialog.Builder alertDialog = SkuListUtils.getAlertBuilder(this);
        // Yes logs out and loads the home page. No only finishes this activity, and the user stays
        // logged in. The dialog cannot be cancelled, so the user must pick one of the two.
        alertDialog.setMessage(message).setPositiveButton(R.string.yes_logout, (dialog, which) -> {
            UserManager.getInstance().logOut(true);
            CoreLib.getGlobalNavigator().loadHomePage(OrderConfirmationActivity.this);
        }).setNegativeButton(R.string.no, (dialog, which) -> finish()).setCancelable(false);
        alertDialog.show();
    }


}
