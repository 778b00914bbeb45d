/*
 * Drives a bottom sheet's size and look between its peek and expanded heights.
 * resetIndicatorSheetView snaps the sheet to a settled state and records currentHeight.
 * transitionBottomSheet is called with slide offsets during a drag; it sizes and scales the sheet
 * relative to that recorded height and fades the expand indicator. The reset must run before any
 * transition, because currentHeight is the divisor there.
 */
package com.prisarel.storeapp.lookbook.listing;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.prisarel.storeapp.R;
import com.daldelia.arvind.logging.AppLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LbkListingAnimationHelper {

    float collapsedHeight;
    float expandedHeight;
    float heightChange;
    float toggleHeight;
    int currentHeight;

    public LbkListingAnimationHelper(Resources resources){
        toggleHeight = resources.getDimension(R.dimen.icon_size_small);
        // Heights are in pixels; the toggle icon's size is taken off both, so it cancels out of
        // heightChange.
        collapsedHeight = resources.getDimension(R.dimen.lbk_peek_height) - toggleHeight;
        expandedHeight = resources.getDimension(R.dimen.lbk_sheet_expanded_height) - toggleHeight;
        heightChange = expandedHeight - collapsedHeight;
    }

    protected void resetIndicatorSheetView(int newState, View rootView, View sheetView, View expandIndicator, AppCompatImageView expanderToggleView, Resources resources) {
        // The pivot is chosen from the previous currentHeight, before the switch records the new
        // one.
        setPivot(sheetView, rootView,0);

        // Only the two settled states resize the sheet; any other state only repivots and logs.
        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED:
                sheetView.getLayoutParams().height = (int) expandedHeight;
                currentHeight = (int) expandedHeight;
                expanderToggleView.setSelected(true);
                expandIndicator.setVisibility(View.GONE);
                // Clears the scale and sideways shift that transitionBottomSheet left behind.
                scaleView(sheetView, rootView, 1f, 0f);
                break;
            case BottomSheetBehavior.STATE_COLLAPSED: {
                currentHeight = (int) collapsedHeight;
                scaleView(sheetView, rootView, 1f, 0f);
                sheetView.getLayoutParams().height = (int) collapsedHeight;
                expanderToggleView.setSelected(false);
                expandIndicator.setVisibility(View.VISIBLE);
                break;
            }

        }

        AppLogger.debug("Lookbook", "actual height = "+rootView.getMeasuredHeight());
    }

    // Collapsed sheet scales from its top edge, otherwise from the root view's top
    private void setPivot(View sheetView, View rootView, float offset) {
        sheetView.setPivotX(rootView.getMeasuredWidth()/2);
        if(currentHeight == (int) collapsedHeight) {
            sheetView.setPivotY(0);
        } else {
            sheetView.setPivotY(rootView.getTop());
            rootView.setPivotY(rootView.getTop());
        }
    }

    private void scaleView(View sheetView, View rootView, float scaleFactor, float btnOffset) {
        sheetView.setScaleX(scaleFactor);
        sheetView.setScaleY(scaleFactor);
        sheetView.setTranslationX(btnOffset * scaleFactor);

    }

    protected void transitionBottomSheet(float slideOffset, float btnOffset, View sheetView, View rootView, View expandIndicator) {
        // Height grows linearly between collapsed and expanded: with collapsed 100 and expanded
        // 300 px, offset 0.5 gives 200.
        int height = (int) (collapsedHeight + ( heightChange * slideOffset));
        int currentSheetHeight = currentHeight;
        setPivot(sheetView, rootView, btnOffset * slideOffset);
        // Scale is relative to the last settled height: going from collapsed 100 to 200 gives 1.0,
        // so scaleView applies 2.0. A currentHeight of 0 gives an infinite or NaN factor.
        float scaleFactor = (float) (height - currentSheetHeight)/currentSheetHeight;
        scaleView(sheetView, rootView,1f + scaleFactor, btnOffset * slideOffset);
        sheetView.getLayoutParams().height = height;

        // The indicator slides with the same offset as the sheet and fades from opaque at offset 0
        // to transparent at 1.
        expandIndicator.setTranslationX(btnOffset * slideOffset);
        float alpha =  (1-slideOffset);
        expandIndicator.setAlpha(alpha);
    }

    private float getScaleFactor(float slideOffset, float collapsedHeight, float expandedHeight) {
        float height = slideOffset * (expandedHeight - collapsedHeight) + collapsedHeight;
        return height/expandedHeight;
    }

}
