/*
 * Builds the fit-guide dialog layout: a horizontal content list for the measurement table, a
 * vertical size list, the chart image, and a centimetre/inch radio group. Checking a radio button
 * dispatches METRIC_CHANGE_INCH or METRIC_CHANGE_CM on the shared CoreLib dispatcher, which
 * FitGuidePresentor listens to. The close button dispatches a dismiss event instead of closing
 * anything itself. The bound views are filled by FitGuideView_ViewBinding and read by the
 * presenter in upDateView.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class FitGuideView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {
    /**
     * Event types shared with the presenter, which switches on these exact strings.
     */
    public static final String METRIC_CHANGE_CM = "METRIC_CHANGE_CM";
    public static final String METRIC_CHANGE_INCH = "METRIC_CHANGE_INCH";
    @BindView(R.id.fitguide_image)
    ImageView sizeChartImage;
    @BindView(R.id.size_list_view)
    RecyclerView sizeListView;
    @BindView(R.id.fit_guide_content)
    RelativeLayout contentLayout;
    @BindView(R.id.menu_list_title)
    TextView titleView;
    @BindView(R.id.measurement_group)
    RadioGroup measurementGroup;
    @BindView(R.id.cm_radio_button)
    RadioButton cmRadio;
    @BindView(R.id.inch_radio_button)
    RadioButton inchRadio;

    @Override
    protected int getLayout() {
        return R.layout.fragment_fit_guide;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Horizontal, so each table column sits beside the previous one.
        return new LinearLayoutManager(getView().getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        titleView.setText("Fit Guide  ");
        measurementGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any checked id other than the inch button is treated as centimetres.
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(checkedId == R.id.inch_radio_button ? FitGuideView.METRIC_CHANGE_INCH : FitGuideView.METRIC_CHANGE_CM, null));

            }
        });
        // Nested scrolling is off and cells stack vertically, matching how each table column lays
        // out its cells.
        sizeListView.setNestedScrollingEnabled(false);
        sizeListView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(getView().findViewById(R.id.container_empty_view));
    }

    @Override
    protected void init() {
        super.init();
        // Both unit buttons use the bold font, whichever one is checked.
        Typeface boldTypeface = ResourcesCompat.getFont(getView().getContext(), R.font.roboto_bold);
        cmRadio.setTypeface(boldTypeface);
        inchRadio.setTypeface(boldTypeface);
    }

    @OnClick(R.id.menu_close_button)
    protected void onCloseClick(View view) {
        // The dialog is not closed here; a DISMISS_DIALOG_EVENT is dispatched for a listener on
        // the shared dispatcher to handle.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", null));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
