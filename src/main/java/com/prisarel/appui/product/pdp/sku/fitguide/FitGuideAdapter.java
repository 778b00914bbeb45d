/*
 * Shows the measurement table as a row of columns in the content list. Each item is one column's
 * list of cells, rendered by its own nested vertical RecyclerView through a FitGuideColumnAdapter
 * that uses the data-cell layout. The presenter builds it from either the centimetre or the inch
 * column list and later swaps the data provider when the unit changes.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.daldelia.arvind.adapter.AILAdapter;

import java.util.List;

public class FitGuideAdapter extends AILAdapter.RecyclerAdapter<FitGuideAdapter.ViewHolder, List<FitGuideCellVO>> {
    public FitGuideAdapter(Context context, List<List<FitGuideCellVO>> rows) {
        super(context);
        // Ids are the positions themselves (see getItemId), so an index keeps the same id when the
        // presenter swaps the data between units.
        setHasStableIds(true);
        setDataprovider(rows);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(getLayoutInflater().inflate(R.layout.fit_guide_column, parent, false));
        // Each holder's inner list gets its own vertical layout manager, because a layout manager
        // serves only one RecyclerView.
        holder.listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        return holder;
    }

    @Override
    protected void updateView(ViewHolder holder, List<FitGuideCellVO> data, int position) {
        // A fresh column adapter is created on every bind, so a recycled holder always shows the
        // cells of its current position.
        holder.listView.setAdapter(new FitGuideColumnAdapter(getContext(), data, R.layout.fit_guide_data_cell));
    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        RecyclerView listView;

        public ViewHolder(View v) {
            super(v);
            listView = v.findViewById(R.id.recycler_view);
            // Nested scrolling is off for the inner column, so the column does not scroll on its
            // own inside the table.
            listView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
