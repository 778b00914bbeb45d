/*
 * Builds the leaderboard screen on a paginated vertical list. It wires pull-to-refresh, a back
 * button, a store-filter spinner and a LeaderBoardOptionView for duration choice. User actions
 * become CoreEvents sent through CoreLib's dispatcher: PULL_TO_REFRESH, POP_EVENT, or
 * SPINNER_ITEM_SELECTED with the chosen filter value. The pinned first-item layout and the option
 * layout start hidden in `init`. They are shown only by `firstItem`, which binds one row through
 * LeaderBoardItemView, and by `setHeader`, which passes a header to the option view.
 */
package com.prisarel.storeapp.leaderboardstore.view;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.pagination.PaginationView;
import com.prisarel.appui.product.EmptyView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardHeader;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class LeaderBoardView extends PaginationView<EmptyView, LinearLayoutManager, ToolBarView> {
    public static final String ALL_STORE = "ALL STORES";
    public static final String THIS_STORE = "THIS STORE";
    public static final String ITEM = "item";
    public static final String PULL_TO_REFRESH = "PULL_TO_REFRESH";
    public static final String SPINNER_ITEM_SELECTED = "SPINNER_ITEM_SELECTED";
    /**
     * Labels are read from resources when the class loads, so CoreLib's app context must already
     * be set. Positions match `value`: the spinner shows filter[i], while the event carries
     * value[i].
     */
    public static String[] filter = {
            CoreLib.getAppContext().getString(R.string.txt_all_stores_camel),
            CoreLib.getAppContext().getString(R.string.this_store)
    };
    public static String[] value = {ALL_STORE, THIS_STORE};
    /**
     * One event object is reused; its ITEM extra is overwritten on each change.
     */
    private CoreEvent spinnerEvent = new CoreEvent(SPINNER_ITEM_SELECTED, new Bundle());
    CoreEvent pullToRefresh = new CoreEvent(PULL_TO_REFRESH, null);
    /**
     * Last spinner position seen. It starts at 0 to match `setSelection(index)`, so the spinner's
     * first callback at position 0 sends no event.
     */
    private int index = 0;
    private AppCompatSpinner spinnerAgent;
    private AppCompatTextView bcbr;
    private AppCompatTextView acar;
    private AppCompatTextView acarRevenue;
    private AppCompatTextView acarOrder;
    private AppCompatTextView bcbrOrder;
    private AppCompatTextView bcbrRevenue;
    private AppCompatTextView storeName;
    private AppCompatTextView storeLocation;
    private AppCompatImageView ctaBack;
    private AppCompatCheckedTextView header;
    private View divider, leaderboardHeader;
    private AppCompatImageView rank;
    private AppCompatTextView rankText;
    private AppCompatTextView bcbrOrderValue;
    private AppCompatTextView bcbrRevenueValue;
    private AppCompatTextView acarOrderValue;
    private AppCompatTextView acarRevenueValue;
    private LeaderBoardOptionView leaderBoardOptionView;
    private View firstLayout, optionLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected ToolBarView createToolBarView(Toolbar mToolBar) {
        return new ToolBarView(mToolBar);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }


    @Override
    protected int getLayout() {
        return R.layout.leaderboard_layout;
    }

    @Override
    protected void init() {
        super.init();
        acar = getView().findViewById(R.id.acar);
        bcbr = getView().findViewById(R.id.bcbr);
        spinnerAgent = getView().findViewById(R.id.spinner_agent);
        bcbrOrder = getView().findViewById(R.id.bcbr_order);
        acarRevenue = getView().findViewById(R.id.acar_revenue);
        bcbr = getView().findViewById(R.id.bcbr);
        acarOrder = getView().findViewById(R.id.acar_order);
        bcbrRevenue = getView().findViewById(R.id.bcbr_revenue);
        storeName = getView().findViewById(R.id.store_name);
        storeLocation = getView().findViewById(R.id.store_location);
        ctaBack = getView().findViewById(R.id.button_back);
        header = getView().findViewById(R.id.header);
        divider = getView().findViewById(R.id.divider);
        rank = getView().findViewById(R.id.rank);
        rankText = getView().findViewById(R.id.rank_text);
        optionLayout = getView().findViewById(R.id.optionLayout);
        acarOrderValue = getView().findViewById(R.id.acar_order_value);
        acarRevenueValue = getView().findViewById(R.id.acar_revenue_value);
        bcbrOrderValue = getView().findViewById(R.id.bcbr_order_value);
        bcbrRevenueValue = getView().findViewById(R.id.bcbr_revenue_value);
        firstLayout = getView().findViewById(R.id.firstLayout);
        optionLayout = getView().findViewById(R.id.optionLayout);
        swipeRefreshLayout = getView().findViewById(R.id.refresh_view);
        // Built on this screen's root view so it can find its three duration views inside this
        // layout.
        leaderBoardOptionView = new LeaderBoardOptionView(getView());
        swipeRefreshLayout.setColorSchemeColors(CoreLib.getColorValue(R.attr.colorAccent, getView().getContext()));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            CoreLib.getmDispatcher().dispatchEvent(pullToRefresh);
        });
        // The leaderboard header is looked up only on tablets, and `firstItem` touches it only
        // under the same check.
        if (CoreLib.isTablet) {
            leaderboardHeader = getView().findViewById(R.id.leaderboard_header);
        }
        ctaBack.setOnClickListener(view -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("POP_EVENT", null)));
        // Both layouts stay hidden until `firstItem` or `setHeader` supplies data.
        firstLayout.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        setupSpinner();
    }

    private void setupSpinner() {
        // The listener is attached before the adapter and selection are set, so the selection made
        // at setup still goes through the index guard.
        spinnerAgent.setOnItemSelectedListener(adapterListener);
        ArrayAdapter adapter = new ArrayAdapter(getView().getContext(),
                R.layout.spinner_promt_layout_theme_color, filter);
        adapter.setDropDownViewResource(R.layout.spinner_item_without_caps_layout);
        spinnerAgent.setAdapter(adapter);
        spinnerAgent.setSelection(index);
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Vertical and not reversed, so rank order runs top to bottom.
        return new LinearLayoutManager(getContentView().getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected EmptyView getEmptyView() {
        // The empty state is built from the container_empty_view found in this layout.
        return new EmptyView(getView().findViewById(R.id.container_empty_view));
    }

    @Override
    public void showError(String error, int veiwType) {
        super.showError(error, veiwType);
    }

    public AppCompatImageView getCtaBack() {
        return ctaBack;
    }

    public AppCompatSpinner getSpinnerAgent() {
        return spinnerAgent;
    }

    public AppCompatCheckedTextView getHeader() {
        return header;
    }

    /*
     Binds the given row into the pinned first-item layout; hides that layout when count is zero.
     */
    public void firstItem(AttributeRowTransform transform, int index, int count) {
        if (count == 0) {
            firstLayout.setVisibility(View.GONE);
            return;
        }
        // Any id other than "agent", compared ignoring case, is shown as a store. "AGENT" gives
        // agent and "region" gives store. The id must not be null.
        LeaderBoardItemView itemView = new LeaderBoardItemView(!transform.getId().equalsIgnoreCase("agent") ? "store" : "agent");
        acar.setText(getResources().getString(R.string.acar));
        bcbr.setText(getResources().getString(R.string.bcbr));
        // LeaderBoardItemView fills this screen's fixed pinned widgets rather than a recycled row.
        itemView.initItems(rank, rankText, acarRevenue, bcbrOrder, bcbrRevenue, storeName, storeLocation, acarOrder, acarOrderValue, acarRevenueValue, bcbrOrderValue, bcbrRevenueValue, getView());
        itemView.setImage(transform);
        divider.setVisibility(View.GONE);
        // On tablets, when the row index is 1, the separate leaderboard header is hidden too.
        if (CoreLib.isTablet && index == 1) {
            divider.setVisibility(View.GONE);
            leaderboardHeader.setVisibility(View.GONE);
        }
        itemView.updateForSmallScreen(transform);
        storeLocation.setTypeface(Typeface.DEFAULT);
        // Shown only after binding, so the pinned layout never appears with stale or empty text.
        firstLayout.setVisibility(View.VISIBLE);
    }

    public void setHeader(LeaderBoardHeader header) {
        // The option view gets the header first, so labels and selection are set before the layout
        // becomes visible.
        leaderBoardOptionView.updateView(header);
        // Both views are brought to the front so they draw above overlapping siblings in the
        // layout.
        optionLayout.bringToFront();
        divider.bringToFront();
        divider.setVisibility(View.VISIBLE);
        optionLayout.setVisibility(View.VISIBLE);
    }

    /*
     Spinner listener for tablet and mobile.
     */
    private AdapterView.OnItemSelectedListener adapterListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The selected view can be null; then styling is skipped but the index check below
            // still runs.
            TextView text = (TextView) view;
            if (text != null) {
                text.setTextColor(Color.WHITE);
                // Only on phones is the selected label resized, and it is sized to font_12.
                if (!CoreLib.isTablet) {
                    if (CoreLib.isTablet) {
                        text.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_16));
                    } else
                        text.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_12));
                }
            }
            // Dispatches only when the position changes. From index 0, picking 1 sends "THIS
            // STORE" and sets index to 1; picking 1 again sends nothing.
            if (index != i) {
                index = i;
                spinnerEvent.getmExtra().putString(ITEM, value[i]);
                CoreLib.getmDispatcher().dispatchEvent(spinnerEvent);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


}
