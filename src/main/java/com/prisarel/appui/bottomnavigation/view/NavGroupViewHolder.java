/*
 * Shows one navigation group as a title above a grid of child entries. The constructor binds the
 * views, attaches a NavChildAdapter and builds a vertical grid with the given column count.
 * `update` then supplies the title, the child list and the rule for how many columns each child
 * spans.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.appui.R2;
import com.prisarel.appui.bottomnavigation.transform.NavGroupTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;

public class NavGroupViewHolder extends AILAdapter.ViewHolder {

    @BindView(R2.id.txt_nav_title)
    AppCompatTextView title;

    @BindView(R2.id.recycler_nav_child)
    RecyclerView recyclerView;

    NavChildAdapter adapter;
    private final GridLayoutManager gridLayout;
    /**
     * Column count fixed at construction; full-width children span all of these columns.
     */
    int spanCount;

    public NavGroupViewHolder(View itemView, Context context, String viewName, int span) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        adapter = new NavChildAdapter(context, viewName);
        recyclerView.setAdapter(adapter);
        spanCount=span;
        gridLayout =new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayout);
    }

    /**
     * Installs a new span lookup on each call, capturing this item, so spans always match the list
     * just given to the adapter.
     */
    public void update(NavGroupTransform item) {
        title.setText(item.getName());
        adapter.setDataprovider(item.getItems());
        gridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Reads the preference on every call: with the flag on, view types 291, 292 or 293
            // span all columns (e.g. 3 of 3); every other child spans one column.
            @Override
            public int getSpanSize(int position) {
                // Hyper-local group rows take the full width of the grid
                if(CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED",false)&&(item.getItems().get(position).getViewType()== 291||item.getItems().get(position).getViewType()==293||item.getItems().get(position).getViewType()==292))
                    return spanCount;
                else
                    return 1;

            }
        });
    }
}
