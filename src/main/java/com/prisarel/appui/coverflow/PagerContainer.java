/*
 * Hosts a ViewPager as its first child and leaves children unclipped so neighbouring pages stay
 * visible. Each touch is checked for a short, nearly still tap and then forwarded to the pager. A
 * tap beyond the pager's edges pages left or right, and one over it reports the current page's
 * view to the listener. Pager callbacks drive repaints while scrolling and, with overlap enabled,
 * raise the selected page.
 */
package com.prisarel.appui.coverflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

	private ViewPager mPager;
	/**
	 * True while the pager drags or settles, so onPageScrolled repaints the unclipped neighbours.
	 */
	boolean mNeedsRedraw = false;
	boolean isOverlapEnabled = false;
	private Point mCenter = new Point();
	private PageItemClickListener pageItemClickListener;
	private float startX;
	private float endX;
	/**
	 * Cleared once the finger moves more than 3dp horizontally from startX; a tap counts only
	 * while it stays true.
	 */
	private boolean stayedWithinClickDistance;
	private long pressStartTime;
	private float range;
	private float middle;

	public PagerContainer(Context context) {
		super(context);
		init();
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		//Disable clipping of children so non-selected pages are visible
		setClipChildren(false);

		//Render in a software layer so the unclipped children are drawn
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public void setOverlapEnabled(boolean isOverlapEnabled) {
		this.isOverlapEnabled = isOverlapEnabled;
	}

	public void setPageItemClickListener(PageItemClickListener pageItemClickListener) {
		this.pageItemClickListener = pageItemClickListener;
	}

	protected void onFinishInflate() {
		try {
			// A missing first child (null) or one that isn't a ViewPager fails here and is
			// rethrown as the IllegalStateException below.
			mPager = (ViewPager) getChildAt(0);
			mPager.addOnPageChangeListener(this);
		} catch (Exception e) {
			throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
		}
	}

	public ViewPager getViewPager() {
		return mPager;
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		mCenter.x = w/2;
		mCenter.y = h/2;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Integer halves: a 1080 px container with a 600 px pager gives middle 540 and range 300,
		// so the pager spans x 240..840.
		range = mPager.getWidth() / 2;
		middle = getWidth() / 2;
		switch (ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				pressStartTime = System.currentTimeMillis();
				stayedWithinClickDistance = true;
				startX = ev.getX();
				// falls through to the move distance check
			case MotionEvent.ACTION_MOVE:
				if(stayedWithinClickDistance &&  Math.abs(ev.getX() - startX)> Utils.convertDpToPixel(3,getContext())){
					stayedWithinClickDistance=false;
				}
				break;
			case MotionEvent.ACTION_UP:
				long pressDuration = System.currentTimeMillis() - pressStartTime;
				// A tap needs under 1500 ms from down to up, no move past 3dp, and an up within 10
				// px of the start.
				if(pressDuration< 1500 && stayedWithinClickDistance){
					// Click event has occurred
					endX = ev.getX();
					float distance = Math.abs(endX - startX);
					if (distance < 10) {
						int page = mPager.getCurrentItem();

						// With the example above, an up at x 900 (> 840) goes to the next page, x
						// 200 (< 240) to the previous one, and x 500 is a click.
						if (endX > middle + range && page < mPager.getAdapter().getCount()) {
							//Swipe to next
							mPager.setCurrentItem(page + 1);
						} else if (endX < middle - range && page > 0) {
							//Swipe to previous
							mPager.setCurrentItem(page - 1);
						} else if (endX < middle + range && endX > middle - range) {
							//Its a Click on current page
							if (pageItemClickListener != null) {
								Object item = mPager.getAdapter().instantiateItem(mPager, page);
								View pageView = item instanceof Fragment ? ((Fragment) item).getView() : (View) item;
								pageItemClickListener.onItemClick(pageView, page);
							}
						}
					}
				}

		}
		// Every event, tap or not, is still passed on so the pager can swipe, including touches in
		// the margin outside its bounds.
		return mPager.dispatchTouchEvent(ev);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mNeedsRedraw) invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		if (isOverlapEnabled) {
			// Visits pages from position-2 (clamped to 0) up to position+1; position 5 touches
			// pages 3 to 6, and position 1 touches pages 0 to 2.
			for (int i = position <= 2 ? 0 : position - 2; i < mPager.getAdapter().getCount() && i < position + 2; i++) {
				Object item = mPager.getAdapter().instantiateItem(mPager, i);
				if (item instanceof Fragment) {
					Fragment fg = (Fragment) item;
					if (fg.getView() != null) {
						// The selected page gets elevation 8 to draw above the others, which are
						// reset to 0.
						if (i == position) {
							//update elevation
							ViewCompat.setElevation(fg.getView(), 8);
						} else {
							ViewCompat.setElevation(fg.getView(), 0);
						}
					}
				} else {
					ViewGroup fg = (ViewGroup) item;
					if (i == position) {
						//update elevation
						ViewCompat.setElevation(fg, 8);
					} else {
						ViewCompat.setElevation(fg, 0);
					}
				}
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mNeedsRedraw = (state != ViewPager.SCROLL_STATE_IDLE);
	}
}
