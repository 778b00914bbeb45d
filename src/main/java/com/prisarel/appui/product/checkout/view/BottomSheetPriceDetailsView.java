/*
 * Turns the price breakdown into a collapsible bottom sheet with a checkout button, total,
 * promotion toggle and progress state. Clicks on the bound views open or close the sheet through
 * BottomSheetBehavior and dispatch CoreEvents on the CoreLib dispatcher. The behavior's callback
 * then syncs the toggle's checked state and the shadow, and tints overview_background as the sheet
 * slides. init must run before any expand, collapse or back-press call, since those use the
 * behavior it creates.
 */
package com.prisarel.appui.product.checkout.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.CustomCheckedTextView;
import com.prisarel.appui.product.checkout.base.PromotionEvent;
import com.prisarel.appui.product.checkout.base.business.Overview;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.IToggleVisibility;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetPriceDetailsView extends PriceDetailsView implements IToggleVisibility {
    public static final String OVERVIEW_SHOW_EVENT = "OVERVIEW_SHOW_EVENT";
    public static final String CHECK_OUT_CLICK_EVENT = "CHECK_OUT_CLICK_EVENT";
    public static final String BEGIN_CHECKOUT_CLICK_EVENT = "BEGIN_CHECKOUT_CLICK_EVENT";

    /**
     * One event instance with an empty Bundle is reused for every checkout click.
     */
    private final CoreEvent clickEvent = new CoreEvent(CHECK_OUT_CLICK_EVENT, new Bundle());
    /**
     * Also reused; onPromoClick sets its action before each dispatch.
     */
    private PromotionEvent promotionEvent = new PromotionEvent();
    private BottomSheetBehavior bottomSheetBehavior;


    @BindView(R2.id.checkout_view_header)
    View checkoutViewHeader;
    @BindView(R2.id.promo_progress)
    ProgressBar promoProgress;
    @BindView(R2.id.promotion_interaction_container)
    View promotionHolder;
    @BindView(R2.id.shadow)
    View shadow;
    @BindView(R2.id.check_out_button)
    Button checkoutButton;
    @BindView(R2.id.total_price)
    AppCompatTextView totalPrice;
    @BindView(R2.id.overview_toggle)
    CustomCheckedTextView controlHandle;
    @BindView(R2.id.price_details_container)
    RelativeLayout priceContainer;
    @BindView(R2.id.promotion_applied)
    AppCompatCheckedTextView promotion;
    @BindView(R2.id.remove_promo)
    AppCompatImageView removeCTA;


    @OnClick(R2.id.check_out_button)
    void onCheckoutClick() {
        collapseBottomSheet();
        CoreLib.getmDispatcher().dispatchEvent(clickEvent);
    }

    @OnClick(R2.id.overview_toggle)
    void onChange() {
        // The state callback keeps the handle checked while the sheet is expanded, so unchecked
        // means collapsed: announce the overview and open the sheet; otherwise close it.
        if (!controlHandle.isChecked()) {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(OVERVIEW_SHOW_EVENT, null));
            expandBottomSheet();
        } else {
            collapseBottomSheet();
        }
    }

    @OnClick({R2.id.promotion_applied, R2.id.remove_promo})
    void onPromoClick(View view) {
        // Both promo views share this handler and are told apart by id: the applied-coupon text
        // sets action 3, the remove icon sets action 2.
        promotionEvent.setAction(view.getId() == R.id.promotion_applied ? 3 : 2);
        CoreLib.getmDispatcher().dispatchEvent(promotionEvent);
    }

    final View overviewBackground;

    public BottomSheetPriceDetailsView(View rootView, View overviewBackground) {
        super(rootView);
        this.overviewBackground = overviewBackground;
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when the sheet is open, collapsing it and returning true;
        // otherwise returns false so the caller handles back.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet();
            return true;
        }
        return false;
    }

    @OnClick({R2.id.price_details_container})
    void onClick() {
        collapseBottomSheet();
    }

    @Override
    protected void init() {
        super.init();
        // priceContainer must already be bound and must carry a bottom sheet behavior inside a
        // CoordinatorLayout, or BottomSheetBehavior.from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(priceContainer);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // unbind nulls controlHandle, so state callbacks that arrive after it are skipped.
                if (controlHandle != null) {
                    // Only the two settled states update the toggle and shadow; dragging and
                    // settling leave them as they are.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        controlHandle.setChecked(false);
                        shadow.setBackgroundResource(R.drawable.top_shadow_background_drawable);
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        shadow.setBackgroundResource(R.color.white);
                        controlHandle.setChecked(true);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (overviewBackground != null) {
                    // slideOffset 0 to 1 maps to alpha 0 to 50, written as digits in front of six
                    // zeros: 0.5 gives 25 and "#25000000", while 0.1 gives 5, padded to
                    // "#05000000" so the string keeps eight digits.
                    int alpha = (int) (50 * slideOffset);
                    String color = "#" + (alpha < 10 ? "0" : "") + alpha + "000000";
                    try {
                        overviewBackground.setBackgroundColor(Color.parseColor(color));
                    } catch (NumberFormatException e) {
                        // Falls back to the fully open tint, the same string slideOffset 1.0
                        // produces.
                        overviewBackground.setBackgroundColor(Color.parseColor("#50000000"));
                    }
                }
            }
        });
        // Starts with the handle unchecked, matching a collapsed sheet.
        checkoutButton.setText(R.string.checkout);
        checkoutButton.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
        controlHandle.setChecked(false);
    }

    @Override
    public void updateView(Overview overview) {
        super.updateView(overview);
        // New totals end any promo request in progress, restoring the promotion area and enabling
        // checkout.
        hideProgress();
        totalPrice.setText(CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(formatter.format(overview.total)));
        // With a coupon the text shows its code unchecked and the remove icon appears; without one
        // it shows the apply label checked and the icon is taken out of the layout.
        if (overview.isCouponApplied) {
            promotion.setText(overview.couponCode);
            promotion.setChecked(false);
            removeCTA.setVisibility(View.VISIBLE);
        } else {
            promotion.setChecked(true);
            promotion.setText(getResources().getString(R.string.apply));
            removeCTA.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        checkoutViewHeader.setVisibility(View.VISIBLE);
    }


    @Override
    public void hide() {
        checkoutViewHeader.setVisibility(View.GONE);
        // Hiding the header also closes the sheet.
        collapseBottomSheet();
    }

    public void expandBottomSheet() {
        shadow.setBackgroundResource(R.color.white);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapseBottomSheet() {
        shadow.setBackgroundResource(R.drawable.top_shadow_background_drawable);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void reset() {
        checkoutViewHeader.setVisibility(View.GONE);
    }

    public void showProgress() {
        // INVISIBLE keeps the promotion row's space in the layout; checkout stays disabled until
        // hideProgress, which updateView also calls.
        promotionHolder.setVisibility(View.INVISIBLE);
        promoProgress.setVisibility(View.VISIBLE);
        checkoutButton.setEnabled(false);
    }

    public void hideProgress() {
        promotionHolder.setVisibility(View.VISIBLE);
        promoProgress.setVisibility(View.INVISIBLE);
        checkoutButton.setEnabled(true);
    }

    public Button getCheckoutButton() {
        return checkoutButton;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

}
