/*
 * A bottom sheet lists the values of one search filter group read from the "ARGUMENTS" entry, and
 * shows a search box only for the list display type. Listeners for the search query, item
 * selection and done events are added in onStart and removed in onStop, so events reach it only
 * while it is started. A selection updates the group's selected-child count and selected flag,
 * then re-dispatches the group and item as SEARCH_CATEGORY_SELECTION. Dismissing dispatches
 * DISMISS_DIALOG_EVENT.
 */
package com.prisarel.appui.search.filter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.appui.R;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.search.business.transform.SearchVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;

public class SearchFilterListDialog extends MViewBottomSheetDialog<SearchFilterListView, BaseComponentArguments> implements EventListener {

    /**
     * The adapter is created in onBindView and cleared in onUnbindView, and onEvent uses it with
     * no null check.
     */
    SearchFilterListAdapter adapter;
    SearchVO data;
    public static final String SEARCH_CATEGORY_SELECTION = "SEARCH_CATEGORY_SELECTION";

    @Override
    public Class<SearchFilterListView> getViewClass() {
        return SearchFilterListView.class;
    }

    @Override
    public void onStart() {
        super.onStart();
        CoreLib.getmDispatcher().addEventListener(SearchFilterListView.SEARCH_QUERY,this);
        CoreLib.getmDispatcher().addEventListener(SearchFilterListAdapter.FILTER_SELECTION_EVENT,this);
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT",this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        //Notifies listeners that the dialog was dismissed
        Bundle args = new Bundle();
        // The Bundle is empty, so the event carries only its type.
        CoreEvent event = new CoreEvent("DISMISS_DIALOG_EVENT",args);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreLib.getmDispatcher().removeEventListener(SearchFilterListView.SEARCH_QUERY,this);
        CoreLib.getmDispatcher().removeEventListener(SearchFilterListAdapter.FILTER_SELECTION_EVENT,this);
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT",this);
    }

    @Override
    protected void onUnbindView() {
        adapter = null;
    }

    @Override
    protected void onBindView() {

        // data has to be set before getViewType runs on the next line, since getViewType switches
        // on data's display type.
        data = getArguments().getParcelable("ARGUMENTS");
        adapter = new SearchFilterListAdapter(getContext(),getViewType());
        getview().recyclerView.setVisibility(View.VISIBLE);

        if(getViewType() == SearchFilterListAdapter.LIST){
            getview().searchViewLayout.setVisibility(View.VISIBLE);
            getview().searchView.setQueryHint(getResources().getString(R.string.search_for) + " " + data.getDisplayName());
        } else {
            getview().searchViewLayout.setVisibility(View.GONE);
        }

        adapter.setDataprovider(data.getList());
        getview().recyclerView.setAdapter(adapter);

        // The grid has one span per unit of actual width, so the span sizes from getSpanCount act
        // as widths, and chips of different lengths pack into shared rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), CoreLib.getActualWidth());
        getview().recyclerView.setLayoutManager(layoutManager);

        //Sets the span size based upon width of the chip
        GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int count = adapter.getSpanCount(position);
                // The count is clamped so that a cell never asks for more spans than the grid has.
                if(count > layoutManager.getSpanCount()){
                    count = layoutManager.getSpanCount();
                }
                return count;
            }
        };

        layoutManager.setSpanSizeLookup(lookup);

        getview().title.setText(data.getDisplayName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pan mode shifts the window when the keyboard opens, so the focused search box stays
        // visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    int getViewType(){
        // Each display type string maps to an adapter code, and any other string gives CHIP. A
        // null display type throws here, because a switch on a String dereferences it.
        switch (data.getDisplayType()){
            case "radio":
                return SearchFilterListAdapter.RADIO;
            case "list":
                return SearchFilterListAdapter.LIST;
            case "color":
                return SearchFilterListAdapter.COLOR;
            default:
                return SearchFilterListAdapter.CHIP;
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()){
            case SearchFilterListView.SEARCH_QUERY:
                // The query text goes to the adapter's filter, which computes results off the UI
                // thread and then publishes them back into the adapter.
                adapter.getFilter().filter(((CoreEvent)event).getmExtra().getString("EVENT_ARGUMENTS"));
                break;
            case "DONE_EVENT":
                dismiss();
                break;
            case SearchFilterListAdapter.FILTER_SELECTION_EVENT:

                FilterItem item = ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");

                // A radio group keeps one selected child. Selecting an item clears the first other
                // selected item and refreshes its row. Deselecting sets the count to zero.
                if(data.getDisplayType().equals("radio") ){
                    if(item.isSelected()){
                        //Remove already selected in list
                        int size = data.getList().size();
                        for(int i = 0 ; i < size ; i++){
                            FilterItem itemInList = data.getList().get(i);
                            if(itemInList.isSelected() && !itemInList.equals(item)){
                                itemInList.setSelected(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        data.setSelectedChildCount(1);
                        data.setSelected(true);
                    } else {
                        data.setSelectedChildCount(0);
                        data.setSelected(false);
                    }
                } else {

                    // Other types keep a running count. With a count of 2, a deselect leaves 1 and
                    // the group stays selected, and reaching 0 clears the group's selection.
                    int count = data.getSelectedChildCount();
                    if(item.isSelected()){
                        count++;
                    } else {
                        count--;
                    }
                    data.setSelectedChildCount(count);

                    //Select the parent if any one of the child is selected... Deselect the parent if all child is disabled...
                    data.setSelected(data.getSelectedChildCount() > 0);
                }

                // The updated group and the item are sent together so that listeners see both the
                // item's state and the group's count.
                Bundle args = new Bundle();
                args.putParcelable("EVENT_ARGUMENTS",new FilterSelectionArgument(data,item));
                CoreEvent coreEvent = new CoreEvent(SEARCH_CATEGORY_SELECTION,args);
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                break;
        }
    }


}
