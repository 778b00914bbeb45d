package com.prisarel.appui.coverflow;

import android.content.Context;

public class Utils {

	/**
	 * Scales dp by the screen density; at density 2.0, 3dp gives 6px.
	 */
	public static float convertDpToPixel(int dp, Context context) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
