/*
 * Builds the PLP header's store filter, which offers in store, not in store and all stores. On
 * phones it shows a spinner and hides the text and radio group; on tablets it styles and listens
 * to the radio group instead. Both input paths turn a chosen index into the matching appliedFilter
 * string and dispatch one reused event through CoreLib's dispatcher. setStoreFilterSelection
 * restores a saved index on both controls without dispatching.
 */
package com.prisarel.storeapp.product.plp.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.prisarel.appui.product.plp.view.AbstractPlpHeaderView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class PlpHeaderView extends AbstractPlpHeaderView {

    private View storeFilterLayout;
    AppCompatTextView storeText;
    RadioGroup radioGroup;
    Spinner storeSpinner;
    /**
     * Event name that the dispatched filter event carries.
     */
    public static final String STORE_FILTER_SELECTED_EVENT = "STORE_FILTER_SELECTED_EVENT";
    /**
     * Localized labels shown in the spinner. They are read once, when the class loads, so
     * CoreLib's app context must be available by then.
     */
    public static String[] filter = {CoreLib.getAppContext().getString(R.string.in_store), CoreLib
            .getAppContext().getString(R.string.out_store), CoreLib.getAppContext().getString(R.string
            .txt_all_stores_camel)};
    /**
     * Filter values sent in the event. They stay in the same order as filter and the radio
     * buttons, so index 1 pairs the out_store label with "Not In Store".
     */
    public static String[] appliedFilter = {"In Store", "Not In Store", "All Stores"};
    /**
     * One event and bundle are shared by both listeners; each dispatch overwrites the "ARGUMENTS"
     * entry in place.
     */
    final CoreEvent event = new CoreEvent(STORE_FILTER_SELECTED_EVENT, new Bundle());

    public PlpHeaderView(View root) {
        super(root);
    }

    @Override
    protected void init() {
        super.init();
        // The isTablet resource decides which control is used.
        boolean tabletSize = getView().getResources().getBoolean(R.bool.isTablet);
        storeFilterLayout = getView().findViewById(R.id.container_store_filter);
        storeText = (AppCompatTextView) getView().findViewById(R.id.text_store);
        radioGroup = (RadioGroup) getView().findViewById(R.id.radio_group_filter);
        storeSpinner = (Spinner) getView().findViewById(R.id.spinner_store_filter);
        if (!tabletSize) {
            storeText.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            storeSpinner.setVisibility(View.VISIBLE);
            setupSpinner();
        } else {
            // Only the first three radio children get the bold font, one for each filter entry.
            Typeface typeface = ResourcesCompat.getFont(getView().getContext(), R.font.roboto_extra_bold);
            ((RadioButton) radioGroup.getChildAt(0)).setTypeface(typeface);
            ((RadioButton) radioGroup.getChildAt(1)).setTypeface(typeface);
            ((RadioButton) radioGroup.getChildAt(2)).setTypeface(typeface);
            radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    private AdapterView.OnItemSelectedListener adapterListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner position maps straight onto appliedFilter, so the adapter has to keep
            // the filter order.
            event.getmExtra().putString("ARGUMENTS", appliedFilter[position]);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup
            .OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
            // The child index, not the view id, picks the filter, so the radio buttons must be the
            // group's children in filter order.
            int index = group.indexOfChild(radioButton);
            event.getmExtra().putString("ARGUMENTS", appliedFilter[index]);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }
    };

    /**
     * The listener is attached before setSelection(1) preselects the second entry, so a callback
     * for that selection sends appliedFilter[1], "Not In Store".
     */
    private void setupSpinner() {
        storeSpinner.setOnItemSelectedListener(adapterListener);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getView().getContext(), R.layout.spinner_promt_layout,
                filter);
        // The closed spinner and its drop-down rows use separate row layouts.
        adapter.setDropDownViewResource(R.layout.spinner_item_layout);
        storeSpinner.setAdapter(adapter);
        storeSpinner.setSelection(1);

    }

    /**
     * Hides the whole filter container, whichever control is in use.
     */
    public void hideStoreFilter() {
        storeFilterLayout.setVisibility(View.GONE);

    }

    /**
     * For restoring selected store filter
     */
    public void setStoreFilterSelection(int storeFilterSelection) {
        // Listeners are detached so that restoring state dispatches no filter event, then put back
        // so later user changes still do. The index must be a valid radio child and spinner
        // position, 0 to 2 here.
        storeSpinner.setOnItemSelectedListener(null);
        radioGroup.setOnCheckedChangeListener(null);
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(storeFilterSelection);
        radioButton.setChecked(true);
        storeSpinner.setSelection(storeFilterSelection, false);
        storeSpinner.setOnItemSelectedListener(adapterListener);
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

}
