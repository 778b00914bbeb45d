/*
 * Binds each entry of a filter category's list to a size chip button in a RecyclerView. All rows
 * share one click listener passed in through the constructor. Each row's tag carries the item's
 * value so that listener can tell which size was tapped, and the chip's selected state mirrors the
 * item's selection.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.storeapp.R;

public class FilterSizeAdapter extends FilterBaseAdapter<FilterSizeAdapter.ViewHolder> {

    public FilterSizeAdapter(Context context, FilterCategory filterCategory, String filterType, View.OnClickListener clickListener) {
        super(context, filterCategory, filterType, clickListener);
    }

    @Override
    public FilterSizeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_style_filter_size, parent, false);
        return new FilterSizeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterSizeAdapter.ViewHolder holder, int position) {
        // Assumes every entry in the category list is a FilterItem; any other subtype fails this
        // cast.
        FilterItem item = (FilterItem) mFilterCategory.getList().get(position);
        holder.item.setText(item.getDisplayName());
        holder.item.setSelected(item.isSelected());
        // The button takes no clicks of its own, so taps reach the row view and its shared
        // listener.
        holder.item.setClickable(false);
        // The value, not the position, identifies the tapped size to the listener.
        holder.itemView.setTag(item.getValue());
        holder.itemView.setOnClickListener(mOnClickListener);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton item;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.text_size);
            item.setBackgroundResource(R.drawable.search_chip_round_corner);
        }
    }
}
