/*
 * Hosts the editable attribute list and collects its values. onBindView reads the attributes and
 * the caller's row position from the launching intent and gives the list to ItemAttributesAdapter.
 * While the screen is resumed, it listens on the shared dispatcher: submit returns the edited
 * list, a scan request opens ItemAttributesScanActivity for the tapped row, the CTA events toggle
 * the submit button, and close acts as back. The scanned code comes back through onActivityResult
 * and is written into the row that requested it.
 */
package com.prisarel.storeapp.itemattributes.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ItemAttributesTransform;
import com.prisarel.storeapp.itemattributes.navigator.ItemAttributesScanActivity;
import com.prisarel.storeapp.itemattributes.view.adapter.ItemAttributesAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ItemAttributesActivity extends MVActivity<ItemAttributesView, BaseComponentArguments, Navigator> {

    ItemAttributesAdapter adapter;

    /**
     * The list as read from the intent; startScanActivity reads the scanned row's name, regex and
     * error message from it.
     */
    List<ItemAttributesTransform> attributeArguments;

    /**
     * Caller's index for this attribute set, read from POSITION (-1 if absent) and returned
     * unchanged with the result.
     */
    int adapterPosition;
    /**
     * Row being scanned; each scan request sets it, and onActivityResult uses it to pick the row
     * that receives the code.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindView() {
        attributeArguments = getIntent().getParcelableArrayListExtra("ITEM_ATTRIBUTES");
        adapterPosition = getIntent().getIntExtra("POSITION",-1);
        // If onBindView runs again, the existing adapter is reused and only its data is replaced.
        if(adapter == null)
            adapter = new ItemAttributesAdapter(this);
        getview().getContentView().setAdapter(adapter);
        adapter.setDataprovider(attributeArguments);
    }

    @Override
    protected Navigator getNavigator() {
        // No navigator is used; this screen navigates directly with startActivityForResult,
        // setResult and finish.
        return null;
    }

    @Override
    public Class<ItemAttributesView> getViewClass() {
        return ItemAttributesView.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are registered only between onResume and onPause, so events dispatched while
        // another screen, such as the scan activity, is in front are not handled here.
        CoreLib.getmDispatcher().addEventListener(ItemAttributesView.ITEM_ATTRIBUTES_FIELD, this);
        CoreLib.getmDispatcher().addEventListener(ItemAttributesAdapter.SCAN_ATTRIBUTES_REQUEST, this);
        CoreLib.getmDispatcher().addEventListener("CTA_ACTIVE", this);
        CoreLib.getmDispatcher().addEventListener("CTA_INACTIVE", this);
        CoreLib.getmDispatcher().addEventListener(ItemAttributesView.CLOSE_CTA, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(ItemAttributesView.ITEM_ATTRIBUTES_FIELD, this);
        CoreLib.getmDispatcher().removeEventListener(ItemAttributesAdapter.SCAN_ATTRIBUTES_REQUEST, this);
        CoreLib.getmDispatcher().removeEventListener("CTA_ACTIVE", this);
        CoreLib.getmDispatcher().removeEventListener("CTA_INACTIVE", this);
        CoreLib.getmDispatcher().removeEventListener(ItemAttributesView.CLOSE_CTA, this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case ItemAttributesView.ITEM_ATTRIBUTES_FIELD:
                setResultAndFinish();
                break;
            case ItemAttributesAdapter.SCAN_ATTRIBUTES_REQUEST:
                // The adapter puts the tapped row's index under POSITION in the event's extra
                // bundle.
                position = ((CoreEvent) event).getmExtra().getInt("POSITION");
                startScanActivity();
                break;
            case "CTA_ACTIVE":
                if(getview()!=null){
                    // An enabled submit button uses the theme's accent colour, and a disabled one
                    // uses a fixed gray.
                    int color = CoreLib.getColorValue(R.attr.colorAccent,this);
                    getview().submitCta.setEnabled(true);
                    getview().submitCta.setBackgroundColor(color);
                }
                break;
            case "CTA_INACTIVE":
                if(getview()!=null){
                    getview().submitCta.setEnabled(false);
                    getview().submitCta.setBackgroundColor(getResources().getColor(R.color.gray_color_cccccc));
                }
                break;
            case ItemAttributesView.CLOSE_CTA:
                onBackPressed();
                break;
                default:
                    super.onEvent(event);
        }
    }

    private void setResultAndFinish() {
        Intent intent = new Intent();
        // The data provider must be an ArrayList of Parcelable items for this cast to work; it
        // carries the values typed or scanned into each row.
        intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) adapter.getDataprovider());
        intent.putExtra("POSITION",adapterPosition);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void startScanActivity() {
        // Builds the scan screen's arguments from the tapped row: its name, and the regex and
        // error message that ItemAttributesNavigator checks the scanned code against.
        ScanAndShopArgument scanAndShopArgument = new ScanAndShopArgument(
                false,
                attributeArguments.get(position).getName()
        );
        scanAndShopArgument.setAttributeRegex(attributeArguments.get(position).getValidationRegex());
        scanAndShopArgument.setErrorMessage(attributeArguments.get(position).getValidationErrorMessage());
        scanAndShopArgument.setHelperIconVisibility(false);
        // Both titles are formatted with the attribute name filling the string resource's
        // placeholder.
        scanAndShopArgument.setScanTitle(String.format(CoreLib.getAppContext().getString(R.string.msg_for_scan), attributeArguments.get(position).getName()));
        scanAndShopArgument.setManualEntryTitle(String.format(CoreLib.getAppContext().getString(R.string.enter_header), attributeArguments.get(position).getName()));
        scanAndShopArgument.setHintLargeTextSize(false);
        Intent intent = new Intent(this, ItemAttributesScanActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", scanAndShopArgument);
        // REORDER_TO_FRONT brings an existing scan activity forward instead of stacking a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // onActivityResult matches on request code 1.
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result for another request code, leaves the row unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String mesg = data.getStringExtra("ARGUMENTS");
            boolean isIncorrectId = data.getBooleanExtra("SCAN_ERROR",false);
            adapter.getDataprovider().get(position).setEditTextValue(mesg);
            // A mismatched code is still stored as the value, with the error flag set; a matching
            // code clears the flag.
            adapter.getDataprovider().get(position).setErrorRequired(isIncorrectId);
            // Rebinding the row sets its field text, which also runs that row's text watcher and
            // its error and submit-button checks.
            adapter.notifyItemChanged(position);
        }
    }
}
