package com.prisarel.storeapp.product.checkout.bag;

import android.app.Activity;
import android.content.Intent;

import com.prisarel.appui.product.checkout.AbstractCheckoutActivity;
import com.prisarel.appui.product.checkout.view.AbstractCheckoutView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * Checkout step 1: the bag. A scanned SKU arriving in a new intent opens a fresh bag list that adds
 * it; checkout goes to shipping, through login when no customer is logged in.
 */
public class BagActivity extends AbstractCheckoutActivity<AbstractCheckoutView, BagActivityArguments, BagNavigator, BagFragment> {

    /**
     * One-off arguments from a new intent, pushed as a new bag list on the next resume.
     */
    private BagFragmentArguments arguments;

    /**
     * Opens the bag, bringing a running bag screen to the front with the new intent instead of
     * stacking another one.
     */
    public static void startIntent(Intent intent, Activity activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public Class<AbstractCheckoutView> getViewClass() {
        return AbstractCheckoutView.class;
    }

    @Override
    protected BagNavigator getNavigator() {
        return new BagNavigator(this, null);
    }

    @Override
    protected Class<BagFragment> getFragmentClass() {
        return BagFragment.class;
    }

    @Override
    protected BaseComponentArguments getFragmentArguments() {
        if (arguments != null) {
            return arguments;
        }
        return getComponentArgument() != null ? getComponentArgument().getFragmentArguments() : null;
    }

    @Override
    protected boolean isRestored() {
        if (arguments == null) {
            return super.isRestored();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(getString(R.string.my_bag));
        if (newIntent != null) {
            BagActivityArguments parcelableExtra = newIntent.getParcelableExtra("COMPONENT_ARGUMENTS");
            if (parcelableExtra != null && parcelableExtra.getFragmentArguments() != null) {
                arguments = parcelableExtra.getFragmentArguments();
                pushModule();
            }
            newIntent = null;
            arguments = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A customer who logged in from checkout goes on to shipping.
        if (requestCode == BagNavigator.LOGIN_REQUEST && resultCode == RESULT_OK) {
            getNavigator().launchShipping();
        }
    }
}
