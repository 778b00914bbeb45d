/*
 * Base for bottom-sheet views that cap their own height at a share of the display height. Init
 * registers the view as a layout listener on its root. After each layout pass the measured height
 * is compared with the cap and clamped to it. onDestroyView removes the listener before the base
 * class unbinds and drops the view.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import com.daldelia.arvind.CoreLib;

public abstract class BottomSheetView
extends BaseView
implements View.OnLayoutChangeListener {

    public BottomSheetView(View view) {
        super(view);
    }

    public BottomSheetView() {
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Multiplies before dividing so integer math keeps precision. For example, a 2000 px
        // display at 60 percent gives 1200, and a sheet measured at 1500 gets height 1200.
        int maxHeight = CoreLib.getDisplayHeight() * getHeightPercent() / 100;
        if(view.getMeasuredHeight()>maxHeight) {
            view.getLayoutParams().height = maxHeight;
        }
    }

    @Override
    protected void init() {
        super.init();
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        // Must come before super, which sets view to null.
        this.view.removeOnLayoutChangeListener(this);
        super.onDestroyView();
    }

    protected int getBottomSheetHeightInPercent() {
        return 60;
    }

	/**
	 * Accepts overrides from 0 to 95. A value such as 120 or -5 falls back to 60.
	 */
	private int getHeightPercent() {
		int size = getBottomSheetHeightInPercent();
		if(size>=0&&size<=95) {
			return size;
		}
		return 60;
	}

}
