package com.prisarel.appui.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Gives a ViewPager a cover flow look: the page in the middle is full size and opaque, and pages
 * beside it shrink by scale and fade by fade per page of distance.
 */
public class CoverFlow {

	private final float scaleValue;
	private final float fadeValue;
	private final float spaceSize;

	private CoverFlow(Builder builder) {
		this.scaleValue = builder.scaleValue;
		this.fadeValue = builder.fadeValue;
		this.spaceSize = builder.spaceSize;
		ViewPager pager = builder.viewPager;
		// A negative margin lets the neighbouring pages overlap the current one.
		pager.setPageMargin((int) builder.pagerMargin);
		pager.setPageTransformer(false, this::transformPage);
	}

	/**
	 * position is 0 for the centred page, -1 one page to the left and 1 one page to the right.
	 * Beyond one page the values of a page at distance 1 are kept.
	 */
	private void transformPage(View page, float position) {
		float distance = Math.min(Math.abs(position), 1f);
		float scale = 1f - scaleValue * distance;
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(1f - fadeValue * distance);
		// Pulls the side pages toward the centre by spaceSize, so 0 leaves them where they are.
		page.setTranslationX(-Math.signum(position) * spaceSize * distance);
	}

	public static class Builder {
		private ViewPager viewPager;
		private float scaleValue;
		private float fadeValue;
		private float pagerMargin;
		private float spaceSize;

		public Builder with(ViewPager viewPager) {
			this.viewPager = viewPager;
			return this;
		}

		public Builder scale(float scaleValue) {
			this.scaleValue = scaleValue;
			return this;
		}

		public Builder fade(float fadeValue) {
			this.fadeValue = fadeValue;
			return this;
		}

		public Builder pagerMargin(float pagerMargin) {
			this.pagerMargin = pagerMargin;
			return this;
		}

		public Builder spaceSize(float spaceSize) {
			this.spaceSize = spaceSize;
			return this;
		}

		/**
		 * with() must have been given a pager; build applies the effect to it.
		 */
		public CoverFlow build() {
			return new CoverFlow(this);
		}
	}
}
