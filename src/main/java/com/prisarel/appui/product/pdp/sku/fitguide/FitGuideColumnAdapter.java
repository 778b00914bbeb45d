/*
 * Renders one list of fit-guide cells as text rows, inflating whichever layout resource the caller
 * passes in. The presenter uses it with fit_guide_cell for the size column, and FitGuideAdapter
 * uses it with fit_guide_data_cell for each measurement column.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisarel.appui.R;
import com.daldelia.arvind.adapter.AILAdapter;

import java.util.List;

public class FitGuideColumnAdapter extends AILAdapter.RecyclerAdapter<FitGuideColumnAdapter.ViewHolder, FitGuideCellVO> {
    /**
     * The layout inflated for every row. It must contain a view with id text_view, because
     * updateView writes to it.
     */
    final int layout;

    public FitGuideColumnAdapter(Context context, List<FitGuideCellVO> data, int layout) {
        super(context);
        setDataprovider(data);
        this.layout = layout;
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(layout, parent, false));
    }

    @Override
    protected void updateView(ViewHolder holder, FitGuideCellVO data, int position) {
        // Only the cell's value text is bound here.
        holder.textView.setText(data.getValue());
    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        TextView textView;
        View divider;

        public ViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.text_view);
            divider = v.findViewById(R.id.divider);
        }
    }
}
