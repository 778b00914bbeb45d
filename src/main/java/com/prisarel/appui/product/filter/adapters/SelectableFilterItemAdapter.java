/*
 * Adapter for lists of on/off filters. Each row holder made by createView shows a
 * SelectableFilter's title and checked state, and a tap toggles that filter's selected flag,
 * redraws the row and dispatches an event. All holders of one adapter receive the same
 * FilterSelectionEvent instance, created with the SELECTION option.
 */
package com.prisarel.appui.product.filter.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.product.filter.event.FilterSelectionEvent;
import com.prisarel.appui.product.filter.transform.SelectableFilter;

public class SelectableFilterItemAdapter extends  AbstractFilterAdapter<SelectableFilterItemAdapter.FilterItemViewHolder,SelectableFilter> {

    final FilterSelectionEvent filterSelectionEvent = new FilterSelectionEvent(FilterSelectionEvent.SELECTION);


    public SelectableFilterItemAdapter(Context context) {
        super(context);

    }

    @Override
    protected FilterItemViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the list itself.
        return  new FilterItemViewHolder(getLayoutInflater().inflate(R.layout.filter_item_view_layout,parent,false),filterSelectionEvent);
    }

    public static final class FilterItemViewHolder extends AbstractFilterViewHolder<SelectableFilter>{

        @BindView(R.id.filter_item_title)
        CheckedTextView filterItemText;

        public FilterItemViewHolder(View itemView, FilterSelectionEvent filterSelectionEvent) {
            super(itemView, filterSelectionEvent);
        }


        @OnClick(R.id.filter_item_title)
        void onClick(){
            // The flag is flipped on the data first, so that update redraws the new state before
            // the event goes out.
            getData().setSelected(!getData().isSelected());
            update(getData());
            dispatchEvent();
        }

        @Override
        public void update(SelectableFilter data) {
            super.update(data);
            filterItemText.setChecked(data.isSelected());
            filterItemText.setText(data.getTitle());
        }
    }
}
