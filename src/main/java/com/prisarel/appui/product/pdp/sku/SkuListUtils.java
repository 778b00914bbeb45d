/*
 * Layout helpers for the size grid. setSkuLayoutManager adds the spacing decoration and padding,
 * then installs a GridLayoutManager whose span count comes from the screen width. In that grid the
 * title row fills a whole row and each size tile spans a width measured from its label. The other
 * helpers build a themed alert builder, measure a label through a shared TextView and convert
 * pixels to dp.
 */
package com.prisarel.appui.product.pdp.sku;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;

public class SkuListUtils {

    public static void setSkuLayoutManager(SkuAdapter skuAdapter, RecyclerView view, Context context) {
        Resources resources = context.getResources();
        int padding16=resources.getDimensionPixelSize(R.dimen.padding_16);
        // Every item gets padding16 on its right and bottom, except the top and bottom of position
        // 0. The list itself gets padding16 on the left.
        view.addItemDecoration(new BottomListItemDeccor(new Rect(0, 0, padding16, padding16)));
        view.setPadding(padding16, 0, 0, 0);

        final int fontSize = resources.getDimensionPixelSize(R.dimen.font_medium);
        final int totalPadding = 2 * (int) resources.getDimension(R.dimen.padding_24);
        // Usable width in pixels divided by density, so one span is roughly one dp. For example, a
        // width of 1080, padding_24 at 72 px and density 3 give (1080 - 144) / 3 = 312 spans.
        final int span = (int) ((CoreLib.getActualWidth() - totalPadding) / CoreLib.getDeviceDensity());
        final Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, span);
        view.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the title row and takes the full row.
                if (position == 0) {
                    return span;
                } else {
                    final int spanSize = SkuListUtils.getSpanSize(skuAdapter.get(position).getSize(), typeface, fontSize);
                    // Caps a tile at the full row so that a long label cannot ask for more spans
                    // than exist.
                    return spanSize > span ? span : spanSize;
                }
            }
        });
    }

    /**
     * Measures the uppercased label's pixel bounds, then pads the width. A width below 8 gives 64,
     * and any other width w gives w + 54, so 20 gives 74 and the result is never below 62.
     */
    public final static int getSpanSize(String size, Typeface typeface, int fontSize) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(fontSize);
        textPaint.getTextBounds(size.toUpperCase(), 0, size.length(), bounds);
        int width = bounds.width();
        int span;
        if (width + 32 < 40) {
            span = 64;
        } else {
            span = (width + 54);
        }
        return span;
    }

    public static AlertDialog.Builder getAlertBuilder(Context context) {
        return new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
    }

    /**
     * A single TextView created lazily and shared by every call, so each call overwrites its
     * typeface, size and text.
     */
    private static AppCompatTextView textView;

    public static int getSpanSizeExplicit(String size, Typeface typeface, int fontSize) {
        if (textView == null) {
            textView = new AppCompatTextView(CoreLib.getAppContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        textView.setTypeface(typeface);
        // TextView.setTextSize(float) reads the value in sp units.
        textView.setTextSize(fontSize);
        textView.setText(size);
        // measure(0, 0) passes UNSPECIFIED in both directions, which gives the text's natural
        // width.
        textView.measure(0, 0);
        return (int) convertPixelsToDp(textView.getMeasuredWidth(), CoreLib.getAppContext());
    }


    public static float convertPixelsToDp(float px, Context context) {
        // Divides by densityDpi / 160. For example, 300 px at 480 dpi is 300 / 3 = 100 dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
