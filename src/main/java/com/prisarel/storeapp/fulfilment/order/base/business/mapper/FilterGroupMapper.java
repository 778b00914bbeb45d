/*
 * Turns the filter groups from a listing response into UI filter groups, building selectable
 * options, a date range or a text query according to each group's display type. While mapping it
 * counts selected items in selectedFilterCount and appends each selected item's id to
 * appliedFilters. FilterMapper resets the count and reads both afterwards, and the list map resets
 * appliedFilters. Each built item saves its state after its selection is set, and query filters
 * get their input setup from setValidation.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.mapper;

import android.text.TextUtils;
import android.view.View;

import com.prisarel.appui.i18n.country.business.CountryCodeListInteractor;
import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.product.filter.transform.DateFilter;
import com.prisarel.appui.product.filter.transform.FilterGroupTransform;
import com.prisarel.appui.product.filter.transform.QueryFilter;
import com.prisarel.appui.product.filter.transform.SelectableFilter;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.FilterGroup;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.logging.AppLogger;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupMapper extends Mapper<FilterGroup, FilterGroupTransform> {

    /**
     * Running totals for one mapping pass; the ids in appliedFilters are appended with no
     * separator between them.
     */
    int selectedFilterCount;
    String appliedFilters;

    @Override
    public FilterGroupTransform map(FilterGroup arg) {


            final FilterGroupTransform result = new FilterGroupTransform(arg.filterDisplayType);
            result.setFilterType(arg.filterType);
            result.setHeading(arg.displayName);
            result.setTitle(arg.displayNameTitle);
            setFilterItems(arg, result);
            return result;

    }


    @Override
    public List<FilterGroupTransform> map(List<FilterGroup> arg) {
        // Cleared here and not in the single-group map, so a pass over a list collects ids from
        // that list only.
        appliedFilters="";
        return super.map(arg);

    }
    protected void setFilterItems(final FilterGroup arg, final FilterGroupTransform result) {
        // Group types other than the three below get no items from this method.
        switch (arg.filterDisplayType) {
            case "selectionTypeFilter":
                List<SelectableFilter> selectableFilterList = createSelectableFilter(result.getFilterType(),arg.filter);
                result.setFilterItems(selectableFilterList);
                // Selection groups always end up with their title hidden.
                if(!arg.filterDisplayType.equals("dateRangeFilter")){
                    result.setTitleVisibility(View.GONE);
                }

                break;

            case "dateRangeFilter":
                List<String> dateList =(List<String>)arg.filter;
                DateFilter dateFilter = new DateFilter();
                dateFilter.setToDate(new SelectableFilter(result.getFilterType()));
                dateFilter.setFromDate(new SelectableFilter(result.getFilterType()));
                // A missing or empty list leaves the range unselected. Otherwise the first two
                // entries become the from and to dates, both ends are marked selected, and so the
                // range counts as selected.
                if (dateList == null || dateList.isEmpty()) {

                    dateFilter.setSelected(false);
                } else {
                    dateFilter.getFromDate().setSelected(true);
                    dateFilter.getToDate().setSelected(true);
                    dateFilter.getFromDate().setValue(DateUtils.format(dateList.get(0)));
                    dateFilter.getToDate().setValue(DateUtils.format(dateList.get(1)));
                    dateFilter.setSelected(dateFilter.getFromDate().isSelected() && dateFilter.getToDate().isSelected());

                }
                result.getFilterItems().add(dateFilter);
                if (dateFilter.isSelected()) {
                    appliedFilters +=dateFilter.getId();
                    selectedFilterCount++;
                }
                dateFilter.saveState();
                break;

            case "listStrings":

                // Entries are joined with commas into one query, so ["A12", "B7"] becomes
                // "A12,B7"; AppliedFilterMapper splits it back when it builds the request.
                List<String> queryList =(List<String>)arg.filter;
                QueryFilter queryFilter = new QueryFilter(arg.filterType);
                queryFilter.setSubType(arg.filterType);
                if (queryList == null || queryList.isEmpty()) {

                    queryFilter.setQuery("");
                    queryFilter.setSelected(false);
                } else {
                    queryFilter.setQuery(TextUtils.join(",", queryList));
                    queryFilter.setSelected(true);
                }
                result.getFilterItems().add(queryFilter);
                if (queryFilter.isSelected()) {
                    appliedFilters +=queryFilter.getId();
                    selectedFilterCount++;
                }
                setValidation(queryFilter);
                queryFilter.saveState();

                break;
        }
    }

    private List<SelectableFilter> createSelectableFilter(
            String filterType,
            Object listObject) {
        AppLogger.debug("Test","test");
        // The filter payload is a list of maps, each value read through String.valueOf, so a
        // missing key gives the text "null".
        ArrayList<LinkedTreeMap> list = (ArrayList<LinkedTreeMap> ) listObject;
        List<SelectableFilter>  filterList =  new ArrayList<>(list.size());
        for (LinkedTreeMap linkedTreeMap : list) {
            SelectableFilter selectableFilter = new SelectableFilter(filterType);
            // Only a value whose text is exactly "true" selects the option; a missing or false
            // value leaves it unselected.
            selectableFilter.setSelected(String.valueOf(linkedTreeMap.get("selected")).equals("true") ? true:false);
            selectableFilter.setTitle(String.valueOf(linkedTreeMap.get("displayName")));
            selectableFilter.setValue(String.valueOf(linkedTreeMap.get("value")));
            filterList.add(selectableFilter);
            if (selectableFilter.isSelected()) {
                ++selectedFilterCount;
                appliedFilters +=selectableFilter.getId();
            }
            selectableFilter.saveState();
        }

        return  filterList;
    }

    /**
     * Customer phone queries get a phone input seeded from the account's default country code. All
     * other subtypes get layout 2 with empty messages, no minimum and no regex.
     */
    private void setValidation(final QueryFilter filterItem) {
        switch (filterItem.getSubType()){

            case "customerPhoneNumber":
                PhoneInputTransform phoneInputTransform = AgentManager.getInstance().getAccountData().getDefaultGeoGraphy().getDefaultCountryCode();
                if(filterItem.isSelected()){
                    // query is stored as "<country code>#<number>"
                    String phoneNumber[] = filterItem.getQuery().split("#");
                    // For a query "44#5550100", "44" is looked up as the country code and kept
                    // only if found, and "5550100" becomes the input value.
                    CountryCode countryCode = CountryCodeListInteractor.getCountryCode(phoneNumber[0]);
                    if (countryCode != null) {
                        phoneInputTransform.setCountryCode(countryCode);
                    }
                    phoneInputTransform.setValue(phoneNumber[1]);
                }

                filterItem.setPhoneInputTransform(phoneInputTransform);
                filterItem.setLayout(1);
                break;
            default :

                filterItem.setEmptyMessage("");
                filterItem.setErrorMessage("");
                filterItem.setMinCount(0);
                filterItem.setRegex(null);
                filterItem.setLayout(2);

        }
    }
    @Override
    public FilterGroup reverseMap(FilterGroupTransform arg) {
        throw new UnsupportedOperationException();
    }

}
