/*
 * Binds a colour filter category to a RecyclerView, using the context, category and click listener
 * held by FilterBaseAdapter. Each row shows the item's name with its count, a swatch filled from
 * the item's colour code and a check box showing selection. Clicking a row passes the view to the
 * shared listener, with the item's value as the row's tag.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.storeapp.R;

public class FilterColorAdapter extends FilterBaseAdapter<FilterColorAdapter.ViewHolder> {

    public FilterColorAdapter(Context context, FilterCategory filterCategory, String delimiter, View.OnClickListener onClickListener) {
        super(context, filterCategory, delimiter, onClickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_style_filter_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterColorAdapter.ViewHolder holder, int position) {
        // Every entry in the category list is cast to FilterItem, so any other subtype here throws
        // ClassCastException.
        FilterItem filterItem = (FilterItem) mFilterCategory.getList().get(position);
        // A count of zero or less shows the bare name; "Red" with a count of 4 shows "Red (4)".
        if (filterItem.getCount() > 0) {
            holder.colorText.setText(filterItem.getDisplayName() + " (" + filterItem.getCount() + ")");
        } else {
            holder.colorText.setText(filterItem.getDisplayName());
        }
        try {
            // The cast assumes the layout gives the swatch a shape background. A colour code that
            // parseColor rejects throws, and the catch still applies the selection state.
            GradientDrawable shapeDrawable = (GradientDrawable) holder.colorItem.getBackground();
            if (filterItem.getColorCode() != null && !filterItem.getColorCode().isEmpty()) {
                shapeDrawable.setColor(Color.parseColor(filterItem.getColorCode()));
                holder.colorItem.setImageDrawable(null);
            } else {
                // A missing or empty colour code falls back to a white swatch.
                shapeDrawable.setColor(Color.WHITE);
            }
            // Selection is shown through the check box's enabled state, not its checked state.
            holder.colorSelection.setEnabled(filterItem.isSelected());
        } catch (Exception ignored) {
            holder.colorSelection.setEnabled(filterItem.isSelected());
        }
        // The tag lets the single shared listener tell which filter value was clicked.
        holder.itemView.setTag(filterItem.getValue());
        holder.itemView.setOnClickListener(mOnClickListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView colorText;

        ImageView colorItem;

        CheckBox colorSelection;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            colorItem = itemView.findViewById(R.id.colorItem);
            colorText = itemView.findViewById(R.id.colorText);
            colorSelection = itemView.findViewById(R.id.color_selection);
        }
    }
}
