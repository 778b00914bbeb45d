/*
 * Scan screen for a single attribute, driven by an ItemAttributesNavigator built from its
 * component arguments; a FINISH_CONTEXT_EVENT closes it, and every other event goes to the base
 * scan activity.
 */
package com.prisarel.storeapp.itemattributes.navigator;

import com.prisarel.storeapp.scan.AbstractStoreScanActivity;
import com.daldelia.arvind.events.Event;

public class ItemAttributesScanActivity extends AbstractStoreScanActivity<ItemAttributesNavigator> {

    @Override
    public void onEvent(Event event) {
        if(event.getType().equals("FINISH_CONTEXT_EVENT")) {
            finish();
        } else super.onEvent(event);
    }

    @Override
    protected ItemAttributesNavigator getNavigator() {
        return new ItemAttributesNavigator(this,getComponentArgument());
    }
}
