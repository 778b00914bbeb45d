/*
 * Lists country calling codes and provides a CountryCodeFilter for searching them. The first list
 * passed to setDataprovider is copied once into countryCodeList as the full, unfiltered source;
 * later calls, such as with filtered results, only change the rows shown. getFilter builds the
 * filter lazily from that copy, so setDataprovider must run before the first getFilter call, or
 * the filter receives a null list.
 */
package com.prisarel.appui.i18n.country;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import com.prisarel.appui.R;
import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.i18n.views.CountryCodeView;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.business.i18n.geo.CountryCode;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends AILAdapter.RecyclerAdapter<CountryCodeAdapter.CountryCodeViewHolder, CountryCode> {

    /**
     * Full list, captured on the first setDataprovider call and never refreshed afterwards.
     */
    List<CountryCode> countryCodeList;
    /**
     * Package-visible, so the selection dialog reads the filter results through this field.
     */
    CountryCodeFilter filter;

    public CountryCodeAdapter(Context context) {
        super(context);
    }

    @Override
    protected CountryCodeViewHolder createView(ViewGroup viewGroup, int i) {
        return new CountryCodeViewHolder(getLayoutInflater().inflate(R.layout.country_code_item_layout, viewGroup, false));
    }

    @Override
    protected void updateView(CountryCodeViewHolder countryCodeViewHolder, CountryCode countryCode, int i) {
        countryCodeViewHolder.update(countryCode);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CountryCodeFilter();
            filter.setList(countryCodeList);
        }
        return filter;
    }

    @Override
    public void setDataprovider(List<CountryCode> dataprovider) {
        // Example: a first call with 240 codes copies all 240; a later call with 3 matches leaves
        // the copy at 240 while the list shows 3 rows.
        if (countryCodeList == null) {
            countryCodeList = new ArrayList<>();
            countryCodeList.addAll(dataprovider);
        }
        super.setDataprovider(dataprovider);
    }


    public static class CountryCodeViewHolder extends AbstractViewModelViewHolder<CountryCode, CountryCodeView> {

        public CountryCodeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected CountryCodeView getModelView(String name, View view) {
            return new CountryCodeView(view);
        }
    }
}
