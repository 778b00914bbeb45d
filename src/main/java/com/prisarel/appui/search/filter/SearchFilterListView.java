/*
 * Binds the filter list layout and turns user input into dispatched events. Every change to the
 * search text becomes SEARCH_QUERY carrying the text, and the done button becomes DONE_EVENT with
 * no extras. The dialog that shows this view reads its fields directly from the same package.
 */
package com.prisarel.appui.search.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BottomSheetView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class SearchFilterListView extends BottomSheetView {

    public static final String SEARCH_QUERY = "SEARCH_QUERY";
    AppCompatTextView title, doneButton;
    SearchView searchView;
    RecyclerView recyclerView;
    LinearLayout bottomSheetContainer;
    RelativeLayout searchViewLayout;

    @Override
    protected int getLayout() {
        return R.layout.search_filter_list_view;
    }

    @Override
    protected void init() {
        super.init();
        bottomSheetContainer =  view.findViewById(R.id.filter_bottomsheet_container);
        recyclerView =  view.findViewById(R.id.filter_bottomsheet_recycler);
        title =  view.findViewById(R.id.filter_bottomsheet_title);
        doneButton =  view.findViewById(R.id.done_button);
        searchView =  view.findViewById(R.id.search_view);
        searchViewLayout = view.findViewById(R.id.filter_search_layout);

        doneButton.setOnClickListener(this::onDoneClick);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, because filtering already runs on each text
                // change. Returning false leaves the default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onTextChanged(newText);
                return false;
            }
        });
        title.requestFocus();
    }

    void onTextChanged(String text) {
        Bundle args = new Bundle();
        // The text goes under "EVENT_ARGUMENTS", the key the dialog reads for the query.
        args.putString("EVENT_ARGUMENTS", text);
        CoreEvent event = new CoreEvent(SEARCH_QUERY, args);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    void onDoneClick(View v) {
        // The extras are null, so listeners must act on the event type alone.
        CoreEvent coreEvent = new CoreEvent("DONE_EVENT",null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected int getBottomSheetHeightInPercent() {
        // The sheet's height is given as a percentage of the screen, here half.
        return 50;
    }

}
