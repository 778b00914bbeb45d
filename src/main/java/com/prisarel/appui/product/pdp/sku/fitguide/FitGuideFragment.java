/*
 * Dialog that shows the fit guide for one size chart. newInstance stores the chart id, style name
 * and brand name in the argument bundle. onCreate turns them into a FitGuideParams, and onBindView
 * hands those params to the presenter, which fetches and displays the chart. updateArguments can
 * rewrite the bundle later, and params are rebuilt only when the bundle's chart id differs from
 * the one they hold. Each resume logs a screen view.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.event.CommonNavigator;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.MVPDialog;

public class FitGuideFragment extends MVPDialog<FitGuideView, FitGuidePresentor, BaseComponentArguments, CommonNavigator> {

    /**
     * Bundle keys under which the three arguments are stored and then read back in onCreate.
     */
    private static final String STYLE_NAME = "STYLE_NAME";
    private static final String BRAND_NAME = "BRAND_NAME";
    private static final String SIZE_CHART_ID = "SIZE_CHART_ID";
    private FitGuideParams params;

    public static FitGuideFragment newInstance(String sizeChartId, String styleName, String brandName) {
        FitGuideFragment fragment = new FitGuideFragment();
        // An empty bundle is attached first because updateArguments writes into getArguments(),
        // which returns null until arguments are set.
        fragment.setArguments(new Bundle());
        fragment.updateArguments(sizeChartId, styleName, brandName);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
        return fragment;
    }

    /**
     * Writes all three values into the existing argument bundle, so setArguments must already have
     * been called, as newInstance does.
     */
    public void updateArguments(String sizeChartId, String styleName, String brandName) {
        getArguments().putString(SIZE_CHART_ID, sizeChartId);
        getArguments().putString(BRAND_NAME, brandName);
        getArguments().putString(STYLE_NAME, styleName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // params are rebuilt when absent or when the bundle holds a different chart id, and
            // kept when the id is the same. The constructor takes the style name, then the brand
            // name, then the chart id.
            if (params == null || !params.mSizeChartId.equals(getArguments().getString(SIZE_CHART_ID)))
                params = new FitGuideParams(getArguments().getString(STYLE_NAME), getArguments().getString(BRAND_NAME), getArguments().getString(SIZE_CHART_ID));
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Runs on every view bind, so the presenter loads again with the current params each time.
        presenter.load(params);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();

    }


    @Override
    public Class<FitGuidePresentor> getPresenterClass() {
        return FitGuidePresentor.class;
    }

    @Override
    public Class<FitGuideView> getViewClass() {
        return FitGuideView.class;
    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, including each return to the dialog, not only
        // the first showing.
        NowAnalytics.getInstance().logScreenView("pdp_fit_guide", null);
    }
}
