/*
 * Sends every scan to the returns flow, using the scanned item id or barcode as the AWB number.
 * The brand config picks either a push of the scan-v2 details fragment inside this activity, or a
 * start of FulfilmentActivity hosting ReversePackageFragment, whose result the scan activity reads
 * under REVERESE_INITIATE_REQUEST.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.view;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.appui.activity.fragmentstack.FragmentStackActivityArguments;
import com.prisarel.appui.product.scanandshop.ScanActivityNavigator;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.FulfilmentActivity;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.ReturnFragmentArguments;
import com.prisarel.storeapp.fulfilment.order.listing.scanv2.Scanv2ListDetailsFragment;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageParam;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;
import com.google.gson.Gson;

public class ReverseScanNavigator extends ScanActivityNavigator {

    /**
     * This is the request code ReversePickupScanActivity checks in onActivityResult.
     */
    public static final int REVERESE_INITIATE_REQUEST = 1;

    public ReverseScanNavigator(AtomicActivity atomicActivity, ScanAndShopArgument params) {
        super(atomicActivity, params);
    }

    @Override
    protected void loadProductPage(String itemId) {
        showReturnsModule(itemId);
    }

    @Override
    protected void addToBag(String barcode) {
        showReturnsModule(barcode);
    }

    private void showReturnsModule(String awbNumber) {
        if(AgentManager.getInstance().getAccountData().getBrandConfig().isReverseScanV2()) {
            // scan v2 flow
            FragmentTransaction mFragmentTransaction = new FragmentTransaction();
            mFragmentTransaction.mFragmentClass = Scanv2ListDetailsFragment.class;
            mFragmentTransaction.mFrameId = R.id.content_frame;
            final Bundle bundle = new Bundle();

            String title = getFragment().getString(R.string.return_title);
            // The v2 screen gets the scanned value and the scan's input mode under the fixed
            // "SCAN_V2" keys, and is pushed as a non-root entry.
            ReturnFragmentArguments arguments = new ReturnFragmentArguments("SCAN_V2",
                    "SCAN_V2", title, awbNumber, params.getInputMode());
            bundle.putParcelable("COMPONENT_ARGUMENTS", arguments);

            mFragmentTransaction.mParameters = bundle;
            mFragmentTransaction.isRoot = false;
            navigator.getmFragmentManager().push(mFragmentTransaction);
        } else {
            // The fragment is named by its full class name, so this string must match
            // ReversePackageFragment's package and name.
            String fragmentName = "com.prisarel.storeapp.fulfilment.reversepickup.view.ReversePackageFragment";
            // The AWB number fills both constructor slots, and the param is written as JSON
            // because ReversePackageFragment decodes its argument with Gson.
            ReversePackageParam reversePackageParam = new ReversePackageParam(awbNumber, awbNumber);
            Gson g = new Gson();
            String parameters = g.toJson(reversePackageParam);
            FragmentStackActivityArguments.FragmentArguments arguments = new FragmentStackActivityArguments.FragmentArguments(fragmentName, parameters, null);
            FragmentStackActivityArguments fragmentStackActivityArguments = new FragmentStackActivityArguments(null, "", arguments);
            Intent fragmentStackIntent = new Intent(navigator, FulfilmentActivity.class);
            fragmentStackIntent.putExtra("COMPONENT_ARGUMENTS", fragmentStackActivityArguments);
            // It is started for a result so that Go back on the package screen can make the
            // scanner finish too.
            navigator.startActivityForResult(fragmentStackIntent, REVERESE_INITIATE_REQUEST);
        }
    }

}
