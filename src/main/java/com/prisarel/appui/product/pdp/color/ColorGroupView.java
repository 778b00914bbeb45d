/*
 * Shows one titled group of color tiles in a grid. init sizes the tiles, creates and attaches the
 * color adapter, and sets a GridLayoutManager whose column count is the screen width minus two
 * margins, divided by the tile size. update stores the group, feeds its colors to the adapter, and
 * sets the title text and visibility. Subclasses replace the adapter, margin, title and how colors
 * are fed.
 */
package com.prisarel.appui.product.pdp.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.ListDialogView;
import com.prisarel.appui.product.pdp.usecase.ColorGroupTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.mvp.view.IToggleVisibility;

public class ColorGroupView extends ListDialogView implements IToggleVisibility {

    @BindView(R.id.text_title)
    AppCompatTextView title;

    protected ColorAdapter adapter;
    protected GridLayoutManager layoutManager;
    protected ColorGroupTransform data;
    protected int spanCount;
    protected int itemSize = 0;

    public ColorGroupView(View view) {
        super(view);
    }

    @Override
    protected void init() {
        super.init();
        // Must come before getSpanCountRelative, which divides by itemSize; with 0 it would throw
        // ArithmeticException.
        setItemSize();
        setAdapter();
        getPromotionsList().setAdapter(adapter);
        spanCount = getSpanCountRelative();
        layoutManager = new GridLayoutManager(getView().getContext(), spanCount);
        // The grid is built with the full count, but the stored spanCount is one less;
        // PdpColorView uses this smaller value for its limits.
        spanCount--;
        getPromotionsList().setLayoutManager(layoutManager);
    }

    protected void setAdapter() {
        adapter = new ColorAdapter(getView().getContext());
    }

    protected void setDataProvider() {
        adapter.setDataprovider(data.getColors());
    }

    public void update(ColorGroupTransform item) {
        data = item;
        setDataProvider();
        title.setText(getTitle());
        title.setVisibility(item.getTitleVisibility());
    }

    protected String getTitle() {
        return data.getTitle();
    }

    public void setPicassoTag(String picassoTag) {
        // Passed on to the adapter, which uses it only for tiles created after this call.
        adapter.setPicassoTag(picassoTag);
    }

    protected void setItemSize() {
        // Computed only once, so a value already set by a subclass is kept.
        if (itemSize == 0) {
            itemSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.icon_size_48);
        }
    }

    public int getSpanCountRelative() {
        // The margin is doubled, one for each side. For example, a width of 1080, a margin of 48
        // (96 in all) and an item size of 144 give (1080-96)/144 = 6 columns after integer
        // division.
        int margin = view.getContext().getResources().getDimensionPixelSize(getMarginDimenResourceId()) * 2;
        return (CoreLib.getActualWidth() - margin) / itemSize;
    }

    protected int getMarginDimenResourceId() {
        return R.dimen.vertical_margin_xxx_large;
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }

    public AppCompatTextView getTitleView() {
        return title;
    }
}
