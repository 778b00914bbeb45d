/*
 * Routes the product page's delivery-details section to other screens and dialogs. It listens on
 * the shared CoreLib dispatcher and turns matching event types into an activity launch or a dialog
 * fragment. It also offers public methods that the screen calls directly. Activities are started
 * from navigator with a COMPONENT_ARGUMENTS extra, and dialogs are shown on its support fragment
 * manager using the BaseTheme style. addEventListeners must run before SHOW_DELIVERY_CHARGES
 * events can reach onEvent.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.delivery.charges.DeliveryChargesDialog;
import com.prisarel.appui.product.pdp.delivery.location.LocationSuggestionActivity;
import com.prisarel.appui.product.pdp.delivery.productinfo.ProductInfoDialog;
import com.prisarel.appui.product.pdp.delivery.productinfo.ProductInfoDialogArguments;
import com.prisarel.appui.product.pdp.usecase.ProductInfoTransform;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.appui.storepickup.StorePickUpArguments;
import com.prisarel.appui.storepickup.StorePickupNavigator;
import com.prisarel.appui.storepickup.model.ShippingAndStoreDetailsRequest;
import com.prisarel.appui.useraccount.address.UserAddressActivity;
import com.prisarel.appui.useraccount.address.UserAddressArgument;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDetailsNavigator extends Navigator<AtomicActivity, Void> {
    public DeliveryDetailsNavigator(AtomicActivity view, Void params) {
        super(view, params);
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("SHOW_DELIVERY_CHARGES", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("CHANGE_PIN_CODE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SHOW_DELIVERY_CHARGES", this);
    }

    @Override
    public void onEvent(Event event) {
       // Event types not matched here are ignored. A CHANGE_PIN_CODE_EVENT is cast to CoreEvent,
       // so its extras must hold the EVENT_ARGUMENTS string, which becomes the location screen's
       // argument.
       switch (event.getType()) {
            case "CHANGE_PIN_CODE_EVENT":
                CoreEvent coreEvent = (CoreEvent) event;
                String fromAddress = coreEvent.getmExtra().getString("EVENT_ARGUMENTS");
                loadPinCodeActivity(fromAddress);
                break;
            case "SHOW_DELIVERY_CHARGES":
                showDeliveryChargesDialog();
                break;
        }
    }

    public void loadStorePickupActivity(SkuTransform selectedSize, String pincode) {
        // With no selected size, nothing opens. The request carries exactly one sku, the selected
        // one with its chosen quantity, plus the given pincode; the -1 is passed to
        // loadStorePickupModule unchanged.
        if(selectedSize!=null) {
            List<ShippingAndStoreDetailsRequest.Sku> skuList = new ArrayList<>();
            skuList.add(new ShippingAndStoreDetailsRequest.Sku(selectedSize.getSkuId(), selectedSize.getSelectedQuantity().getQuantity()));
            StorePickUpArguments args = new StorePickUpArguments(null, new ShippingAndStoreDetailsRequest(skuList, pincode));
            StorePickupNavigator.loadStorePickupModule(navigator, args, -1);
        }
    }

    public void loadAddressChange() {
        // The address screen gets an empty string and 101 as its argument; the intent is built on
        // the application context but started from navigator.
        UserAddressArgument arguments = new UserAddressArgument("", 101);
        Intent intent = new Intent(CoreLib.getAppContext(), UserAddressActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", arguments);
        navigator.startActivity(intent);
    }

    public void loadPinCodeActivity(String arguments) {
        // The raw string, as taken from a CHANGE_PIN_CODE_EVENT, is passed into
        // COMPONENT_ARGUMENTS without parsing.
        Intent intent = new Intent(navigator, LocationSuggestionActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", arguments);
        navigator.startActivity(intent);
    }

    private void showDeliveryChargesDialog() {
        DeliveryChargesDialog deliveryChargesDialog = new DeliveryChargesDialog();
        // The standard dialog style; only the theme is overridden.
        deliveryChargesDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
        // The class name serves as the fragment tag.
        deliveryChargesDialog.show(navigator.getSupportFragmentManager(),DeliveryChargesDialog.class.getName());
    }

    public void showProductInfoDialog(int position, List<ProductInfoTransform> arguments) {
        ProductInfoDialog productInfoDialog = new ProductInfoDialog();
        // A fresh Bundle is set first because getArguments() is read back below to store the
        // parcelable; a fragment with no arguments set returns null there.
        productInfoDialog.setArguments(new Bundle());
        ProductInfoDialogArguments dialogArguments = new ProductInfoDialogArguments(arguments);
        // The position picks which entry of the list the dialog opens on, e.g. 2 for the third
        // ProductInfoTransform.
        dialogArguments.setSelectedPosition(position);
        productInfoDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", dialogArguments);
        productInfoDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
        productInfoDialog.show(navigator.getSupportFragmentManager(), ProductInfoDialog.class.getName());
    }
}
