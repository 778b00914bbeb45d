/*
 * Lists the filter categories of a FilterVO as selectable rows, each showing a title and showing a
 * selection bar when the category's selected flag is set. Every row shares one click listener and
 * is tagged with its category's filter type, which lets the listener tell which category was
 * tapped.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.storeapp.R;

public class FilterCategoryRecyclerAdapter extends RecyclerView.Adapter<FilterCategoryRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private FilterVO mFilter;
    private View.OnClickListener mOnClickListener;

    public FilterCategoryRecyclerAdapter(Context context, FilterVO filterVO, View.OnClickListener listener){
        this.mContext = context;
        this.mFilter = filterVO;
        this.mOnClickListener = listener;
    }

    /**
     * Compares against the current data set, so mFilter must already be non-null. When the sizes
     * are equal, rows 0 to size are refreshed in place; when they differ, everything is redrawn.
     */
    public void updateDataSet(FilterVO filterVO){
        if (mFilter.getList().size()== filterVO.getList().size()){
            mFilter = filterVO;
            notifyItemRangeChanged(0,filterVO.getList().size());
        }else{
            mFilter = filterVO;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_style_filter_category,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row 0 shows a fixed resource title instead of its category's display name.
        if(position == 0){
            holder.tilte.setText(R.string.category_for_article_type);
        }else{
            holder.tilte.setText(mFilter.getList().get(position).getDisplayName());
        }
        FilterCategory category = mFilter.getList().get(position);

        holder.selectionIndicator.setVisibility(category.selected?View.VISIBLE:View.INVISIBLE);
        holder.tilte.setSelected(category.selected);

        // The tag carries the filter type to the shared click listener.
        holder.itemView.setTag(category.getFilterType());

        holder.itemView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        // A non-null FilterVO must also have a non-null list.
        return mFilter!=null ? mFilter.getList().size(): 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tilte;
        View selectionIndicator;

        public ViewHolder(View view) {
            super(view);
            tilte = (TextView) view.findViewById(R.id.filter_category_title);
            selectionIndicator = view.findViewById(R.id.filter_category_selection_bar);
        }

    }
}
