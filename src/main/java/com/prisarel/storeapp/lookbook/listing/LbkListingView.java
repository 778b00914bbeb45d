/*
 * Builds the look-book listing screen. init finds the pager, the thumbnail indicator strip, the
 * bottom sheet and the call-to-action buttons, then attaches a BottomSheetBehavior whose state
 * changes and slide offsets go to LbkListingAnimationHelper for layout and animation. Button taps
 * and sheet settles at collapsed or expanded are reported by writing an action code into one
 * shared LbkListingEvent and dispatching it through CoreLib's dispatcher. Back press collapses an
 * expanded sheet before deferring to the parent, and the sheet is hidden while progress shows.
 */
package com.prisarel.storeapp.lookbook.listing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.coverflow.PagerContainer;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.logging.AppLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Implementation for Look book screen.
 */
public class LbkListingView extends ProgressView<View, CommonEmptyView> {

    /**
     * Type string returned by LbkListingEvent.getType, which lets dispatch listeners pick out this
     * screen's events.
     */
    public static final String LBK_LISTING_VIEW_EVENT = "LBK_LISTING_VIEW_EVENT";
    public PagerContainer pagerContainer;
    public RecyclerView indicatorRecycler;
    public LinearLayout bottomSheetContainer;
    public View indicatorContainer;
    public AppCompatImageView toggleButton;
    public View ctaContainer;
    public View addToBag;
    public View videoButton;
    public View productInfo;
    public View storeFilterButton;
    public View coverFlowContainer;
    public LinearLayout bottomSheetContainerLayout;
    View emptyLbkView;
    /**
     * One event object is reused for every dispatch, and each handler overwrites lbkAction just
     * before dispatching, so the object always holds the action of the latest dispatch.
     */
    LbkListingEvent event = new LbkListingEvent();
    /**
     * Assigned in init and read by the toggle and back-press handling, so none of those may run
     * before init.
     */
    BottomSheetBehavior indicatorSheetBehaviour;
    /**
     * Passed to helper.transitionBottomSheet on every slide; it stays 0 until the container has
     * been laid out and a state change has re-read the width.
     */
    float ctaContainerWidth;
    LbkListingAnimationHelper helper;

    @Override
    protected void init() {
        // getContentView and getEmptyView rely on pagerContainer and emptyLbkView, so these
        // lookups come before super.init().
        emptyLbkView = view.findViewById(R.id.container_empty_view);
        pagerContainer = view.findViewById(R.id.pager_container);
        indicatorRecycler = view.findViewById(R.id.recycler_view);
        bottomSheetContainer = view.findViewById(R.id.linear_layout_bottom_sheet);
        indicatorContainer = view.findViewById(R.id.container_lbk_indicator);
        toggleButton = view.findViewById(R.id.img_lbk_indicator_toggle);
        toggleButton.setBackgroundResource(R.drawable.drawable_lbk_drag_handler);
        ctaContainer = view.findViewById(R.id.container_lbk_cta);
        addToBag = view.findViewById(R.id.btn_lbk_add_to_bag);
        videoButton = view.findViewById(R.id.btn_lbk_play_video);
        productInfo = view.findViewById(R.id.btn_lbk_product_info);
        storeFilterButton = view.findViewById(R.id.btn_store_filter);
        coverFlowContainer = view.findViewById(R.id.container_cover_flow);

        super.init();
        pagerContainer.setOverlapEnabled(true);
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheetContainer
        // sits in a CoordinatorLayout with a bottom sheet behavior.
        indicatorSheetBehaviour = BottomSheetBehavior.from(bottomSheetContainer);
        // Expanding and then collapsing leaves the sheet collapsed as its starting state.
        indicatorSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        indicatorSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);

        helper = new LbkListingAnimationHelper(getContentView().getResources());
        // The helper is given the collapsed state so the views match the sheet before any callback
        // fires.
        helper.resetIndicatorSheetView(BottomSheetBehavior.STATE_COLLAPSED, indicatorContainer, indicatorRecycler, ctaContainer, toggleButton, getContentView().getResources());

        // CTA container fills the peek height left over after the drag handle
        float masterSize = indicatorContainer.getResources().getDimension(R.dimen.icon_size_small);
        float cltSize = indicatorContainer.getResources().getDimension(R.dimen.lbk_peek_height);
        // For example, a 120px peek height and a 40px icon size give 80px, and the int cast then
        // drops any fraction, so 80.7 becomes 80.
        float required = cltSize - masterSize;
        ctaContainer.getLayoutParams().height = (int) required;



        indicatorSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Re-read on each state change because the width taken at the end of init can
                // still be 0; later slides use the width from the most recent change.
                ctaContainerWidth = ctaContainer.getWidth();
                //init the value as soon as possible.


                helper.resetIndicatorSheetView(newState, indicatorContainer, indicatorRecycler, ctaContainer, toggleButton, getContentView().getResources());

                AppLogger.debug("LookBook", "State changed to  " + newState);
                // Only settled collapsed or expanded states are dispatched. Dragging, settling and
                // any other state only update the views.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                    event.setLbkAction(LbkListingEvent.LBK_ACTION_SHEET_STATE_CHANGE);
                    CoreLib.getmDispatcher().dispatchEvent(event);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 at collapsed to 1 at expanded, so the helper can scale
                // its transition by it.
                helper.transitionBottomSheet(slideOffset, ctaContainerWidth, indicatorRecycler, indicatorContainer, ctaContainer);
            }
        });
        toggleButton.setOnClickListener(view -> {
            onToggleClick();
        });
        addToBag.setOnClickListener(this::onAddToBagClick);
        storeFilterButton.setOnClickListener(this::onStoreFilterClick);
        videoButton.setOnClickListener(this::onVideoClick);
        productInfo.setOnClickListener(this::onProductInfoClick);
        // getWidth returns 0 if the container has not been laid out yet, and the sheet callback
        // refreshes the value later.
        ctaContainerWidth = ctaContainer.getWidth();

    }

    /**
     * Collapses an expanded sheet, or otherwise dispatches a generic BACK_PRESSED_EVENT with no
     * extras.
     */
    private void dispatchCloseEvent() {
        if (indicatorSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            onToggleClick();
        } else {
            CoreEvent event = new CoreEvent("BACK_PRESSED_EVENT", null);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the first press only closes the sheet. Every
        // other state goes to the parent's handling.
        if (indicatorSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            onToggleClick();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public View getContentView() {
        return pagerContainer;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        // Each call wraps the same emptyLbkView in a new CommonEmptyView.
        return new CommonEmptyView(emptyLbkView);
    }

    private void onToggleClick() {
        // Only the two settled states toggle, so a tap while the sheet is dragging or settling
        // does nothing.
        if (indicatorSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            AppLogger.debug("Lookbook", "Collapsing by click");
            indicatorSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (indicatorSheetBehaviour.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            AppLogger.debug("Lookbook", "Expanding by click");
            indicatorSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * All four button handlers follow the same pattern: set the action code on the shared event,
     * then dispatch it.
     */
    private void onAddToBagClick(View view) {
        event.setLbkAction(LbkListingEvent.LBK_ACTION_ADD_TO_BAG);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    private void onStoreFilterClick(View view) {
        event.setLbkAction(LbkListingEvent.LBK_ACTION_STORE_FILTER);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    private void onVideoClick(View view) {
        event.setLbkAction(LbkListingEvent.LBK_ACTION_VIDEO);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    private void onProductInfoClick(View view) {
        event.setLbkAction(LbkListingEvent.LBK_ACTION_PRODUCT_INFO);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected int getLayout() {
        return R.layout.look_book_lisitng_layout;
    }

    @Override
    public void showProgress(String message) {
        super.showProgress(message);
        // INVISIBLE keeps the sheet's layout space, unlike GONE, so the layout does not shift when
        // hideProgress shows it again.
        bottomSheetContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        bottomSheetContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Inner, non-static event class, so each instance refers to its view. Its source is always
     * null, setSource ignores its argument, and hasExtra is false, so the action code is the only
     * payload.
     */
    public class LbkListingEvent implements Event {

        public static final int LBK_ACTION_ADD_TO_BAG = 10;
        public static final int LBK_ACTION_PRODUCT_INFO = 11;
        public static final int LBK_ACTION_SHEET_STATE_CHANGE = 12;
        public static final int LBK_ACTION_VIDEO = 13;
        public static final int LBK_ACTION_STORE_FILTER = 14;
        /**
         * Defaults to 0 until set, which matches none of the action constants.
         */
        int lbkAction;

        @Override
        public String getType() {
            return LBK_LISTING_VIEW_EVENT;
        }

        @Override
        public Object getSource() {
            return null;
        }

        @Override
        public void setSource(Object source) {

        }

        @Override
        public boolean hasExtra() {
            return false;
        }

        public int getLbkAction() {
            return lbkAction;
        }

        public void setLbkAction(int lbkAction) {
            this.lbkAction = lbkAction;
        }
    }


}
