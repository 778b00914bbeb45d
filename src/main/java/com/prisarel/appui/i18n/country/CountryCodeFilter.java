/*
 * Runs the base filtering over country codes, keeps the last results and announces through the
 * dispatcher whether anything matched. publishResults stores the matching list and dispatches
 * ITEM_FOUND or NO_ITEM_FOUND; the selection dialog then calls getFilterResult to refresh its
 * rows.
 */
package com.prisarel.appui.i18n.country;

import android.os.Bundle;
import android.widget.Filter;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.localsearch.AbstractFilter;
import com.daldelia.arvind.localsearch.PublishResult;

import java.util.List;

public class CountryCodeFilter extends AbstractFilter<CountryCode> implements PublishResult {

    List<CountryCode> countryCodeFilteredList;

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        return super.performFiltering(constraint);
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        countryCodeFilteredList = (List<CountryCode>) results.values;
        // A null result and an empty list both count as no match.
        String eventName = "NO_ITEM_FOUND";
        if (countryCodeFilteredList != null)
            if (countryCodeFilteredList.size() > 0)
                eventName = "ITEM_FOUND";

        CoreLib.getmDispatcher().dispatchEvent(coreEvent(eventName, null));
    }

    @Override
    public List getFilterResult() {
        return countryCodeFilteredList;
    }


    /**
     * Event instance shared by every publish.
     */
    CoreEvent event;

    // reuses a single event instance, only its type changes
    private CoreEvent coreEvent(String eventName, Bundle bundle) {
        // The bundle from the first call is kept; later calls change only the type, so anyone
        // still holding the event sees the type change.
        if (event == null)
            event = new CoreEvent(eventName, bundle);
        event.setmType(eventName);
        return event;
    }
}
