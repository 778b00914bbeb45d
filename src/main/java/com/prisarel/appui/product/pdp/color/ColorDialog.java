/*
 * Dialog that lists color groups. The adapter is built with a layout that has a header and the
 * dialog's image tag, and it takes its groups from the component arguments. Before the base
 * binding runs, the list gets a decoration that adds a top offset only to the first row.
 */
package com.prisarel.appui.product.pdp.color;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.AbstractListDialog;
import com.prisarel.appui.dialog.ListDialogView;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class ColorDialog extends AbstractListDialog<ColorDialogArguments, ColorGroupAdapter, ListDialogView> {

    @Override
    protected ColorGroupAdapter getAdapter() {
        ColorGroupAdapter adapter = new ColorGroupAdapter(getActivity(), R.layout.list_layout_with_header, getPicassoTag());
        adapter.setDataprovider(getComponentArgument().getColorGroups());
        return adapter;
    }

    @Override
    protected void onBindView() {
        int margin = (int) getResources().getDimension(R.dimen.horizontal_margin_small);
        Rect itemOffset = new Rect(0, margin, 0, 0);
        // The offset rectangle puts the small horizontal margin above each row.
        getview().getPromotionsList().addItemDecoration(new RecyclerItemDecoration(itemOffset) {
            @Override
            protected int getTop(View view, RecyclerView recyclerView) {
                // Position 0 keeps that top margin; every later row gets 0, so the spacing appears
                // only above the list.
                return (getPositionForView(view, recyclerView) == 0) ? super.getTop(view, recyclerView) : 0;
            }
        });

        super.onBindView();
    }

    @Override
    public Class<ListDialogView> getViewClass() {
        return ListDialogView.class;
    }
}
