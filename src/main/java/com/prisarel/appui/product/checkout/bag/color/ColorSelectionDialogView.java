/*
 * Shows a color list, a size list, a title and an error line, and reports that the user finished
 * by sending a fixed event through the CoreLib dispatcher when the done button is tapped.
 * getLayout supplies the layout and init sets up the color list. Callers then use update to
 * rewrite the title, and showError or hideError to toggle the error line.
 */
package com.prisarel.appui.product.checkout.bag.color;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ColorSelectionDialogView extends BaseView {

    public static final String COLOR_SELECTION_DONE_EVENT = "COLOR_SELECTION_DONE_EVENT";

    @BindView(R.id.color_list)
    RecyclerView colorList;

    @BindView(R.id.size_list)
    RecyclerView sizeList;

    @BindView(R.id.size_select_error_message)
    View errorView;

    @BindView(R.id.text_title)
    AppCompatTextView title;

    /**
     * A single event object is built once and sent again on every tap; its payload is null, so
     * listeners can tell only by the type string that selection finished.
     */
    private CoreEvent event = new CoreEvent(COLOR_SELECTION_DONE_EVENT, null);

    @OnClick(R.id.cta_done)
    void onDone()
    {
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected int getLayout() {
        return R.layout.bag_color_seection_layout;
    }

    @Override
    protected void init() {
        super.init();
        // Only the color list gets a layout manager here: vertical, not reversed.
        colorList.setLayoutManager(new LinearLayoutManager(view.getContext(),RecyclerView.VERTICAL,false));
    }

    @SuppressLint("SetTextI18n")
    public void update(String actualPrice) {
        // The title is the stored "COLOR_LABEL" preference, a colon, then the price; with no
        // stored label and price "499" it reads " : 499".
        title.setText(CoreLib.getAppPreferences().getString("COLOR_LABEL","") + " : " + actualPrice);
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        // GONE rather than INVISIBLE, so the hidden error line gives its space back to the layout.
        errorView.setVisibility(View.GONE);
    }
}
