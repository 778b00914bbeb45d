/*
 * Binds a non-colour filter category with two row kinds: check-box rows for FilterItem entries and
 * the new-arrivals/on-sale tile that FilterCategoryTransform inserts. getItemViewType picks the
 * kind from each entry's getType, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder to the matching subclass. Check-box clicks go to the shared
 * listener with a value tag on the check box. Tile clicks flip the tile's own selection flags and
 * then call the separate new-arrival listener.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.FilterNewArrivalsVO;
import com.prisarel.appui.product.plp.business.model.FilterSubCategoryBase;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;

public class FilterDefaultAdapter extends FilterBaseAdapter<FilterDefaultAdapter.ViewHolder> {

    /**
     * Set only by the five-argument constructor; both tile click handlers call it.
     */
    View.OnClickListener mNewArrivalListener;

    /**
     * Any view type other than DEFAULT_VIEW_TYPE gets the tile layout in onCreateViewHolder.
     */
    public int DEFAULT_VIEW_TYPE = 1;
    public int NEW_ARRIVAL_VIEW_TYPE = 2;

    public FilterDefaultAdapter(Context context, FilterCategory filterCategory, String delimiter, View.OnClickListener onClickListener) {
        super(context, filterCategory, delimiter, onClickListener);
    }
    public FilterDefaultAdapter(Context context, FilterCategory filterCategory, String delimiter, View.OnClickListener onClickListener, View.OnClickListener newArrivalListener) {
        super(context, filterCategory, delimiter, onClickListener);
        mNewArrivalListener = newArrivalListener;
    }
    @Override
    public int getItemViewType(int position) {
        FilterSubCategoryBase vo = mFilterCategory.getList().get(position);
        // A getType value of 2 marks the tile; every other value is a check-box row.
        if( vo.getType() == 2) {
            return NEW_ARRIVAL_VIEW_TYPE;
        }
        return DEFAULT_VIEW_TYPE;
    }
    @NonNull
    @Override
    public FilterDefaultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == DEFAULT_VIEW_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_style_filter_subcategory, parent, false);
            return new DefaultViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_style_filter_newarrival_tile, parent, false);
            return new NewArrivalViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull FilterDefaultAdapter.ViewHolder holder, int position) {
        if(getItemViewType(position) == DEFAULT_VIEW_TYPE) {
            FilterDefaultAdapter.DefaultViewHolder vh = (FilterDefaultAdapter.DefaultViewHolder) holder;
            // A default-type entry that is not a FilterItem keeps its place in the layout but is
            // made invisible.
            if(!(mFilterCategory.getList().get(position) instanceof FilterItem)) {
                vh.itemView.setVisibility(View.INVISIBLE);
            }
            else {
                // Visibility is reset here because recycled holders may have been hidden by an
                // earlier bind.
                vh.itemView.setVisibility(View.VISIBLE);
                FilterItem filterItem = (FilterItem) mFilterCategory.getList().get(position);
                // With no display type, only a filter type exactly equal to "Price" gets range
                // text, and it has no count; getFilterType must not be null on this path.
                if(mFilterCategory.getDisplayType() == null) {
                    if(mFilterCategory.getFilterType().equals("Price")){
                        vh.checkBox.setText(getPriceRange(filterItem.getMin(), filterItem.getMax()));
                        // The tag is the minimum as a string, for example "500" for a minimum of
                        // 500.
                        vh.checkBox.setTag(filterItem.getMin() + "");
                    } else {
                        vh.checkBox.setText(filterItem.getDisplayName());
                        vh.checkBox.setTag(filterItem.getValue());
                    }
                } else if (mFilterCategory.getDisplayType().equals(FilterCategoryTransform.SupportedFilterDisplayTypes.PRICE.getValue())){
                    // The count follows the range text: min 100, max 500 and count 3 give "100 -
                    // 500 (3)".
                    vh.checkBox.setText(getPriceRange(filterItem.getMin(), filterItem.getMax()) + " ("+filterItem.getCount()+")");
                    vh.checkBox.setTag(filterItem.getMin() + "");
                } else {
                    // A nameless item is hidden with GONE and returns before the checked state and
                    // listener are set.
                    if(filterItem.getDisplayName() == null) {
                        vh.itemView.setVisibility(View.GONE);
                        return;
                    }
                    vh.checkBox.setText(filterItem.getDisplayName() + " (" + filterItem.getCount() + ")");
                    vh.checkBox.setTag(filterItem.getValue());
                }
                vh.checkBox.setChecked(filterItem.isSelected());
                vh.checkBox.setOnClickListener(mOnClickListener);
            }
        } else {
            FilterNewArrivalsVO filterItem = (FilterNewArrivalsVO) mFilterCategory.getList().get(position);
            FilterDefaultAdapter.NewArrivalViewHolder vh = (FilterDefaultAdapter.NewArrivalViewHolder) holder;
            // Each handler flips the view's selected state and the model flag together before
            // notifying the listener, so a later rebind restores the same state from the model.
            vh.newArrivalItem.setOnClickListener(view -> {
                vh.newArrivalItem.setSelected(!filterItem.isNewArrivalSelected());
                filterItem.setNewArrivalSelected(!filterItem.isNewArrivalSelected());
                mNewArrivalListener.onClick(view);
            });

            vh.onSaleItem.setOnClickListener(view -> {
                vh.onSaleItem.setSelected(!filterItem.isOnSaleSelected());
                filterItem.setOnSaleSelected(!filterItem.isOnSaleSelected());
                mNewArrivalListener.onClick(view);
            });

            // Visibilities and labels come straight from the values FilterCategoryTransform
            // computed.
            vh.newArrivalItem.setVisibility(filterItem.newArrivalVisibility);
            vh.newArrivalItem.setText(filterItem.newArrivalCount);
            vh.onSaleItem.setVisibility(filterItem.onSaleVisibility);
            vh.onSaleItem.setText(filterItem.onSaleCount);
            vh.onSaleItem.setSelected(filterItem.isOnSaleSelected());
            vh.newArrivalItem.setSelected(filterItem.isNewArrivalSelected());
            vh.newArrivalContainer.setVisibility(filterItem.containerVisibility);
        }

    }

    /**
     * A minimum of 0 means there is no lower bound, so it gives the "below" text with the max, for
     * example "(500)". A maximum of 0 gives the "above" text with the min, and otherwise the
     * result is "100 - 500". When both are 0, the min check wins.
     */
    private String getPriceRange(int min, int max){
        if(min == 0){
            return CoreLib.getAppContext().getString(R.string.below_text) + " (" + max + ")";
        } else if(max == 0){
            return CoreLib.getAppContext().getString(R.string.above_text) + " (" + min + ")";
        } else {
            return min + " - " + max;
        }
    }

    /**
     * A common base type, so onCreateViewHolder can return either row holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class DefaultViewHolder extends FilterDefaultAdapter.ViewHolder {

        CheckBox checkBox;
        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox =  itemView.findViewById(R.id.checkbox);
            // Uses a colour state list resource, so the text colour can change with the check
            // box's state.
            checkBox.setTextColor(AppCompatResources.getColorStateList(checkBox.getContext(), R.color.btn_filter_tile_color_selector));
        }
    }
    public class NewArrivalViewHolder extends FilterDefaultAdapter.ViewHolder {

        LinearLayout newArrivalContainer;
        TextView newArrivalItem;
        TextView onSaleItem;

        public NewArrivalViewHolder(@NonNull View itemView) {
            super(itemView);
            // The container's visibility hides the whole tile when neither half is shown.
            newArrivalContainer =  itemView.findViewById(R.id.category_new_arrivals_container);
            newArrivalItem =  itemView.findViewById(R.id.new_arrivals_filter);
            onSaleItem =  itemView.findViewById(R.id.on_sale_filter);
        }
    }
}
