/*
 * Shows filter values in a grid as chips, color swatches or list rows. Each adapter uses one
 * holder layout for all rows, taken from the view type given to the constructor. Tapping a row
 * flips the item's selection, redraws that holder and dispatches FILTER_SELECTION_EVENT carrying
 * the item. getSpanCount tells the grid how many columns each cell takes, and measures chip text
 * to work this out. The first list passed to setDataprovider is kept as the full source that
 * getFilter searches and restores when the query is blank.
 */
package com.prisarel.appui.search.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.prisarel.appui.R;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.localsearch.LocalSearch;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterListAdapter extends AILAdapter.RecyclerAdapter<SearchFilterListAdapter.AbstractViewHolder, FilterItem> implements Filterable{

    /**
     * These are type codes. RADIO has no holder of its own, so createView gives it the chip
     * layout.
     */
    static final int CHIP = 21; //chip view holder
    static final int COLOR = 22; //color view holder
    static final int LIST = 23; //list view holder
    static final int RADIO = 24; //chip view holder
    /**
     * One type applies to every position, so getItemViewType returns the same value for all rows.
     */
    private int viewType;

    public static final String FILTER_SELECTION_EVENT = "FILTER_SELECTION_EVENT";

    private List<FilterItem> originalList;
    private SearchListFilter filter;

    /**
     * The large font dimension divided by device density is computed once, when the class loads,
     * and is used as the chip text size when measuring.
     */
    static float size = CoreLib.getAppContext().getResources().getDimension(R.dimen.font_large) / CoreLib.getDeviceDensity();

    public SearchFilterListAdapter(Context context,int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    public void setDataprovider(List<FilterItem> dataprovider) {
        //Should store only once... Not for each time...
        if(originalList == null) {
            originalList = new ArrayList<>();
            originalList.addAll(dataprovider);
        }
        super.setDataprovider(dataprovider);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // COLOR and LIST inflate their own tiles, while CHIP, RADIO and any other code use the
        // chip tile.
        switch (viewType){
            case COLOR:
                View view = getLayoutInflater().inflate(R.layout.search_filter_color_tile,parent,false);
                return new ColorViewHolder(view);
            case LIST:
                view = getLayoutInflater().inflate(R.layout.search_filter_list_tile,parent,false);
                return new ListViewHolder(view);
            case CHIP:
            default:
                view = getLayoutInflater().inflate(R.layout.search_filter_chip_tile,parent,false);
                return new ChipViewHolder(view);
        }
    }

    @Override
    protected void updateView(AbstractViewHolder viewHolder, FilterItem item, int position) {
        viewHolder.updateView(item);
        // A fresh listener is set on every bind so that it captures the item now shown in this
        // reused holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item object is changed in place in the data list, and then only this
                // holder's selected look is refreshed, with no rebind.
                item.setSelected(!item.isSelected());
                viewHolder.updateSelection(item.isSelected());

                // The toggled item travels under "EVENT_ARGUMENTS", and listeners read its new
                // selected state from there.
                Bundle args = new Bundle();
                args.putParcelable("EVENT_ARGUMENTS",item);
                CoreEvent event = new CoreEvent(FILTER_SELECTION_EVENT,args);
                CoreLib.getmDispatcher().dispatchEvent(event);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Returns a cell's width in grid columns, since the dialog builds the grid with one column per
     * unit of CoreLib.getActualWidth(). A swatch takes its selected size plus two selected
     * margins, and a list row takes the full width.
     */
    public int getSpanCount(int position) {
        int viewType = getItemViewType(position);
        switch (viewType){
            case COLOR:
                return (int) (getContext().getResources().getDimension(R.dimen.color_dimen_selected) +
                        getContext().getResources().getDimension(R.dimen.color_margin_selected)*2);
            case LIST:
                return CoreLib.getActualWidth();
            case CHIP:
            default:
                // A chip's width comes from the bounds of its display name drawn in Roboto at the
                // static size, and a null item is measured as an empty string.
                Rect bounds = new Rect();
                FilterItem item = get(position);
                String text = "";
                if(item != null){
                    text = item.getDisplayName();
                }
                Paint textPaint = new Paint();
                textPaint.setTypeface(ResourcesCompat.getFont(getContext(),R.font.roboto_regular));
                textPaint.setTextSize(size);
                textPaint.getTextBounds(text, 0, text.length(), bounds);

                int textWidth = bounds.width();

                int textPadding = 32;
                // A text width of 5 gives 5 + 32 = 37, which is below 40, so the result is 56 ×
                // density, for example 112 at density 2. A text width of 60 at density 2 gives (60
                // + 48) × 2 = 216, which is then capped at the actual width.
                if(textWidth + textPadding < 40) { //Atleast 40 dp bounds
                    return (int) (56 * CoreLib.getDeviceDensity());
                }

                textWidth += 48;
                int widthInDp = (int) (textWidth * CoreLib.getDeviceDensity());
                if(widthInDp >= CoreLib.getActualWidth()){
                    widthInDp = CoreLib.getActualWidth();
                }
                return widthInDp;
        }
    }

    /**
     * All three layouts share this base, so updateView and the click listener can treat them
     * alike, and updateSelection redraws only the selected state.
     */
    public abstract class AbstractViewHolder extends AILAdapter.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void updateView(FilterItem item);
        public abstract void updateSelection(boolean isSelected);

    }

    public class ChipViewHolder extends AbstractViewHolder{

        Button button;

        public ChipViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.chip_item);
            button.setBackgroundResource(R.drawable.search_chip_round_corner);
        }

        @Override
        public void updateView(FilterItem item) {
            button.setText(item.getDisplayName());
            updateSelection(item.isSelected());
        }

        @Override
        public void updateSelection(boolean isSelected){
            button.setSelected(isSelected);
        }
    }

    public class ColorViewHolder extends AbstractViewHolder{

        ImageView imageView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.color_image);
        }

        @Override
        public void updateView(FilterItem item) {
            // The size is set first and then the background shape's fill comes from the item's
            // color code. If the cast, the color parse or the value lookup throws, the swatch
            // shows the multi-color icon instead.
            updateSelection(item.isSelected());
            try {
                GradientDrawable drawable = (GradientDrawable) imageView.getBackground();
                drawable.setColor(Color.parseColor(item.getColorCode()));
                // A value of "white", in any case, gets a 1 px gray outline. Every other value has
                // its stroke cleared, because holders are reused.
                if(item.getValue().equalsIgnoreCase("white")){
                    drawable.setStroke(1, Color.GRAY);
                } else {
                    drawable.setStroke(0, Color.TRANSPARENT);
                }
                // This clears any multi-color icon left from an earlier bind of this reused
                // holder, so the filled background shows.
                imageView.setImageDrawable(null);
            } catch (Exception ex){
                imageView.setImageResource(R.drawable.ic_multi_color);
            }
        }

        @Override
        public void updateSelection(boolean isSelected){
            // The cast needs the image's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams)imageView.getLayoutParams());
            //Sets the dimen dynamic depending on Selection of Color
            params.width = (int) getContext().getResources().getDimension(isSelected ? R.dimen.color_dimen_selected : R.dimen.color_dimen_unselected);
            // The height copies the width, so the swatch stays square in both states.
            params.height = params.width;
            //Sets the margin dynamic depending on Selection of Color
            params.leftMargin =(int) getContext().getResources().getDimension(isSelected ? R.dimen.color_margin_selected : R.dimen.color_margin_unselected);
            params.rightMargin = params.leftMargin;
            imageView.setLayoutParams(params);
        }
    }

    public class ListViewHolder extends AbstractViewHolder{

        AppCompatTextView textView;

        public ListViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.list_item);
        }

        @Override
        public void updateView(FilterItem item) {
            textView.setText(item.getDisplayName());
            updateSelection(item.isSelected());
        }

        @Override
        public void updateSelection(boolean isSelected){
            textView.setSelected(isSelected);
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first use and then reused.
        if(filter == null){
            filter = new SearchListFilter();
        }
        return filter;
    }

    private class SearchListFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null, empty or whitespace-only query restores the full original list. Any other
            // query runs LocalSearch over originalList rather than the rows now shown, so each
            // query starts from all items.
            if(constraint != null && constraint.length() >= 1 && constraint.toString().trim().length() != 0){
                LocalSearch<FilterItem> search = new LocalSearch<>();
                List<FilterItem> list = search.performFilter(constraint.toString(),originalList);
                filterResults.values = list;
                filterResults.count = list.size();
            } else {
                filterResults.values = originalList;
                filterResults.count = originalList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Results go back through setDataprovider, and because originalList is already set it
            // keeps the full list.
            setDataprovider((List<FilterItem>) results.values);
        }
    }
}
