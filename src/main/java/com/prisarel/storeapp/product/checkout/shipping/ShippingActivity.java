/*
 * Checkout shipping screen that gives the base shipping activity its fragment class, a navigator
 * built on this activity with no arguments, and the payment option fragment class, and closes
 * itself when no user is logged in.
 */
package com.prisarel.storeapp.product.checkout.shipping;

import android.widget.Toast;

import com.prisarel.appui.product.checkout.shipping.AbstractShippingActivity;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.paymentoptions.PaymentOptionFragment;

public class ShippingActivity extends
		AbstractShippingActivity<ShippingActivityNavigator, ShippingFragment> {

	@Override
	protected Class<ShippingFragment> getFragmentClass() {
		return ShippingFragment.class;
	}

	@Override
	protected ShippingActivityNavigator getNavigator() {
		return new ShippingActivityNavigator(this, null);
	}


	@Override
	protected Class getPaymentOptionFragment() {
		return PaymentOptionFragment.class;
	}

	@Override
	protected void onResume() {
		// Checked on every resume; finish() does not return early, so super.onResume() below still
		// runs even when the screen is closing.
		if(!UserManager.getInstance().isLoggedIn()){
			Toast.makeText(this,getApplicationContext().getResources().getString(R.string.login_warning), Toast.LENGTH_SHORT).show();
			finish();
		}
		super.onResume();
	}
}
