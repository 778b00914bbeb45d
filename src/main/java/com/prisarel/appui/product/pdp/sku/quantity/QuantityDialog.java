/*
 * Shows the quantity choices as a dialog list: getAdapter feeds the argument transforms and title
 * into a QuantityAdapter, and setLayoutManager lays them on a grid whose span count is a pixel
 * width. Each tile's span size is therefore its width in pixels, and rows wrap when the next width
 * no longer fits.
 */
package com.prisarel.appui.product.pdp.sku.quantity;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.AbstractListDialog;
import com.prisarel.appui.dialog.ListDialogView;
import com.prisarel.appui.math.image.CrossMeasureResolver;
import com.prisarel.appui.product.pdp.sku.BottomListItemDeccor;
import com.daldelia.arvind.CoreLib;

public class QuantityDialog extends AbstractListDialog<QuantityDialogArguments, QuantityAdapter, ListDialogView> {

    @Override
    protected QuantityAdapter getAdapter() {
        QuantityAdapter adapter = new QuantityAdapter(getActivity(), getComponentArgument().getTitle(), R.layout.quantity_list_header);
        adapter.setDataprovider(getComponentArgument().getTransforms());
        return adapter;
    }

    @Override
    protected void setLayoutManager() {
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_16);
        // The decoration gets a rect with only right and bottom set to padding_16, and the list
        // itself gets the same value as left padding.
        getview().getPromotionsList().addItemDecoration(new BottomListItemDeccor(new Rect(0, 0, padding, padding)));
        getview().getPromotionsList().setPadding(padding, 0, 0, 0);
        Point point = CrossMeasureResolver.getInstance().getWidthCrossMeasureFor(1f);
        int tileWidth = getResources().getDimensionPixelSize(CoreLib.isTablet ? R.dimen.padding_36 : R.dimen.padding_28);
        int padding24 = getResources().getDimensionPixelSize(R.dimen.padding_24);
        // Spans count pixels: the resolver's x width less padding_24 on each side.
        final int span = point.x - padding24 * 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), span);
        getview().getPromotionsList().setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Position 0 is the title header and fills the whole row.
                if (position == 0) {
                    return span;
                }
                int padding32 = getResources().getDimensionPixelSize(R.dimen.padding_32);
                int width = tileWidth + padding32;
                // Example: with span 1000 and tileWidth plus padding32 equal to 180, five tiles
                // (900) fit per row and the sixth wraps; the cap keeps a wide tile to one full
                // row, since a span size above the span count is rejected by GridLayoutManager.
                if (width > span)
                    width = span;
                return width;
            }
        });
    }

    @Override
    public Class<ListDialogView> getViewClass() {
        return ListDialogView.class;
    }
}
