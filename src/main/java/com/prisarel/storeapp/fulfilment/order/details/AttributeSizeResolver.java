/*
 * Supplies widths for consignment attribute columns. getAttributeSize returns a fixed dimension
 * resource, whatever attribute is passed. getSpanSizeExplicit measures how wide a string would be
 * drawn in a given font and size. It reuses one lazily created static text view for that and
 * converts the measured pixels to dp, rounding up.
 */
package com.prisarel.storeapp.fulfilment.order.details;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.daldelia.arvind.CoreLib;

public class AttributeSizeResolver {


    static Typeface headerTypeFae;
    static Typeface contentTypeFace;

    static int headerTextSize;
    static int contentTextSize;

    /**
     * getDimension resolves product_span to pixels as a float, and the cast truncates it to int.
     */
    public static final int getAttributeSize(ConsignmentAttribute attribute){
        return (int) CoreLib.getAppContext().getResources().getDimension(R.dimen.product_span);
    }

    /**
     * Shared by every measurement: it is created on first use, and its font, size and text are
     * reset on each call.
     */
    private static AppCompatTextView textView;

    /**
     * setTextSize takes the int as scaled pixels, and the result is the text's width in dp, not
     * pixels.
     */
    private static int getSpanSizeExplicit(String string, Typeface font, int textSize) {
        if(textView == null) {
            textView  = new AppCompatTextView(CoreLib.getAppContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
        }
        textView.setTypeface(font);
        textView.setTextSize(textSize);
        textView.setText(string);
        // UNSPECIFIED for both dimensions places no size limit, so the measured width is the
        // text's full natural width.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return (int)convertPixelsToDp(textView.getMeasuredWidth(), CoreLib.getAppContext());
    }

    /**
     * Divides by the screen density and rounds up; for example, 100 px at density 3.0 gives 33.33,
     * which is returned as 34.
     */
    public static float convertPixelsToDp(float px, Context context){
        return (float) Math.ceil(px / context.getResources().getDisplayMetrics().density);
    }

}
