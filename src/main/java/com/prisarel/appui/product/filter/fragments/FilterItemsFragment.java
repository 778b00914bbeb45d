/*
 * Fragment that shows one filter group. On bind it sets the group title and its visibility and
 * fills a list whose adapter is chosen by the group type. While resumed it listens for a refresh
 * event. For phone-number groups it also listens for country selections, which set the country
 * code on the group's first filter and then redraw the list. Listeners are added in onResume and
 * removed in onPause, so events arrive only while the fragment is resumed.
 */
package com.prisarel.appui.product.filter.fragments;

import com.prisarel.appui.i18n.country.CountryCodeEvent;
import com.prisarel.appui.i18n.navigator.CountryCodeNavigator;
import com.prisarel.appui.product.filter.adapters.DateFilterAdapter;
import com.prisarel.appui.product.filter.adapters.FilterQueryAdapter;
import com.prisarel.appui.product.filter.adapters.SelectableFilterItemAdapter;
import com.prisarel.appui.product.filter.transform.FilterGroupTransform;
import com.prisarel.appui.product.filter.transform.QueryFilter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVFragment;

public class FilterItemsFragment extends MVFragment<FilterItemsFragmentView, FilterFragmentArgument,CountryCodeNavigator> {

    public static final String NOTIFY_ADAPTERS_EVENT = "NOTIFY_ADAPTERS_EVENT";

    AILAdapter.RecyclerAdapter adapter;

    @Override
    protected void onBindView() {
        // The adapter is built once and reused on later binds, so its type is fixed by the group
        // type seen on the first bind.
        adapter = adapter == null ? getAdapter() : adapter;
        getview().filterItemsTitle.setText(getComponentArgument().getFilterGroupTransform().getTitle());
        getview().filterItemsTitle.setVisibility(getComponentArgument().getFilterGroupTransform().getTitleVisibility());
        adapter.setDataprovider(getComponentArgument().getFilterGroupTransform().getFilterItems());
        getview().filterItemsList.setAdapter(adapter);
    }

    @Override
    protected CountryCodeNavigator getNavigator() {
        // Only phone-number groups get a navigator; all other groups return null.
        return isPhoneNumberType() ? new CountryCodeNavigator(getAtomicActivity(),null) : null;
    }

    /**
     * True only when the group type is "listStrings" and its first item is a QueryFilter whose sub
     * type is "customerPhoneNumber". An empty group gives false.
     */
    private boolean isPhoneNumberType(){
        boolean value = false;;
        if(getComponentArgument().getFilterGroupTransform().getFilterGroupType().equals("listStrings")){
            Object item = getFirstFilter();
            if(item != null) {
                // Items of a "listStrings" group are expected to be QueryFilter instances; this
                // cast relies on it.
                QueryFilter queryFilter = (QueryFilter) item;
                value = queryFilter.getSubType().equals("customerPhoneNumber");
            }
        }

        return value;
    }

    private Object getFirstFilter(){
        FilterGroupTransform groupTransform = getComponentArgument().getFilterGroupTransform();
        if(groupTransform.hasFilterItems()){
            return groupTransform.getFilterItems().get(0);
        }
        return null;
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public Class<FilterItemsFragmentView> getViewClass() {
        return FilterItemsFragmentView.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both removals run unconditionally, matching whichever listeners onResume added.
        CoreLib.getmDispatcher().removeEventListener(NOTIFY_ADAPTERS_EVENT,this);
        CoreLib.getmDispatcher().removeEventListener("COUNTRY_SELECTION_EVENT",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(NOTIFY_ADAPTERS_EVENT,this);
        if(isPhoneNumberType()) {
            CoreLib.getmDispatcher().addEventListener("COUNTRY_SELECTION_EVENT", this);
        }
    }


    @Override
    public void onEvent(Event event) {
        if(event.getType().equals(NOTIFY_ADAPTERS_EVENT) ) {
            notifyAdapter();
        }else if(event.getType().equals("COUNTRY_SELECTION_EVENT")){
            CountryCode countryCode = ((CountryCodeEvent) event).getCountryCode();
            // Reached only for phone-number groups, since this listener is registered only for
            // them, so the first filter is expected to be a QueryFilter.
            QueryFilter queryFilter = (QueryFilter) getFirstFilter();
            queryFilter.getPhoneInputTransform().setCountryCode(countryCode);
            notifyAdapter();
        } else{
            super.onEvent(event);
        }
    }

    private void notifyAdapter(){
        if(adapter !=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the row adapter by group type. "selectionTypeFilter" and any unknown type, such as
     * "xyz", get the selectable adapter; "dateRangeFilter" gets the date adapter and "listStrings"
     * the query adapter.
     */
    protected AILAdapter.RecyclerAdapter getAdapter(){

        switch (getComponentArgument().getFilterGroupTransform().getFilterGroupType()){

            case "selectionTypeFilter"  :
                return new SelectableFilterItemAdapter(getActivity());

            case "dateRangeFilter"  :
                return new DateFilterAdapter(getActivity());

            case "listStrings"  :
                return new FilterQueryAdapter(getActivity());

            default:
                    return new SelectableFilterItemAdapter(getActivity());
        }
    }

}
