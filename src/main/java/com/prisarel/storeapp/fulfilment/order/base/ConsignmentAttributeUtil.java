/*
 * Sizes consignment attribute cells for a GridLayoutManager whose span count equals the usable
 * pixel width, so a span count is a width in pixels. Base widths for plain, header, track and
 * timer cells load from dimension resources into static fields, and updateSpanSize then grows the
 * plain and header widths so one row fills the grid. These widths and the remembered reorderIndex
 * are shared by later rows until initSpanSize runs again.
 */
package com.prisarel.storeapp.fulfilment.order.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.StoreApp;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.daldelia.arvind.CoreLib;

import java.util.List;

public class ConsignmentAttributeUtil {
    private static int attributeWidth;
    private static int headerWidth;
    private static int trackWidth;
    private static int timerWidth;
    private static AppCompatTextView textView;
    /**
     * While true, the next reorderAttribute call reloads base widths; initSpanSize clears it.
     */
    public static boolean isFirst = true;
    private static int maxItemInRow = 5;
    /**
     * Index of the header moved while sizing, or -1 for no move; later rows repeat the same move.
     */
    public static int reorderIndex;

    /**
     * Returns the content of the first attribute whose column name equals name, or an empty string
     * when none matches.
     */
    public static String getAttributeContent(List<ConsignmentAttribute> attributes, String name) {
        for (ConsignmentAttribute attribute : attributes) {
            if (attribute.getColumnName().equals(name))
                return attribute.getContent();
        }
        return "";
    }

    public static GridLayoutManager getLayoutManager(Context context, boolean isEOD) {
        return new GridLayoutManager(context, getTotalSpanCount(isEOD));
    }

    /**
     * Only the first call, or one after a section is selected, reloads widths and sizes them from
     * this row; other calls reuse the stored widths and just repeat the remembered move. Spans
     * then go by type: 8 track, 2 timer, 4, 5 and 16 header, anything else plain.
     */
    public static void reorderAttribute(AttributeRowTransform transform, boolean isEOD, boolean isSectionSelected) {
        if (isFirst || isSectionSelected) {
            initSpanSize(CoreLib.getAppContext().getResources());
            updateSpanSize(transform, getTotalSpanCount(isEOD));
        } else if (reorderIndex != -1)
            reOrderItems(transform);

        for (ConsignmentAttribute attribute : transform.getAttributes()) {
            switch (attribute.getType()) {
                case 8:
                    attribute.setSpanCount(trackWidth);
                    break;
                case 2:
                    attribute.setSpanCount(timerWidth);
                    break;
                case 4:
                case 5:
                case 16:
                    attribute.setSpanCount(headerWidth);
                    break;
                default:
                    attribute.setSpanCount(attributeWidth);
            }
        }
    }

    /**
     * Resets the widths to their dimension sizes, discarding shares added earlier, and clears any
     * remembered move.
     */
    public static void initSpanSize(Resources resources) {
        attributeWidth = resources.getDimensionPixelSize(R.dimen.consignment_attribute_span);
        headerWidth = resources.getDimensionPixelSize(R.dimen.consignment_header_span);
        trackWidth = resources.getDimensionPixelSize(R.dimen.consignment_track_span);
        timerWidth = resources.getDimensionPixelSize(R.dimen.consignment_timer_span);
        isFirst = false;
        reorderIndex = -1;
    }

    /**
     * Non-EOD listings lose the CONSIGNMENT_LISTING fraction: a 1200 px width with fraction 0.25
     * gives (int)(1200 * 0.75) = 900 spans.
     */
    public static int getTotalSpanCount(boolean isEOD) {
        float factor = 1f;
        if (!isEOD)
            factor -= StoreApp.map.get("CONSIGNMENT_LISTING")[0];
        return (int) (CoreLib.getActualWidth() * factor);
    }

    /**
     * Adds widths of types 1 and 3 (plain), 2 (timer) and 4 (header), ignoring other types, and
     * stops at the first overflow or header. With total 1000, plain 200 and header 300, the row
     * 1,1,1,4 reaches 900, so each of four items gets 25: plain 225, header 325.
     */
    private static void updateSpanSize(AttributeRowTransform transform, int totalSpan) {
        int currentWidth = 0;
        int previousWidth;
        int itemCount;
        boolean shouldShare = false;
        for (itemCount = 0; itemCount < transform.getAttributes().size(); itemCount++) {
            switch (transform.getAttributes().get(itemCount).getType()) {
                case 1:
                case 3:
                    previousWidth = attributeWidth;
                    if (currentWidth + previousWidth > totalSpan) {
                        shareExtraSpan(totalSpan, currentWidth, itemCount);
                        shouldShare = true;
                    } else {
                        currentWidth += previousWidth;
                        if (currentWidth > totalSpan)
                            currentWidth = previousWidth;//this case will not come actually
                    }
                    break;
                case 4:
                    // a header ends the row; spread the remaining span over the items so far
                    if (currentWidth + headerWidth > totalSpan) {
                        if (itemCount < maxItemInRow) {// if max item is not reached
                            // The header is moved to just before the last attribute, and only the
                            // items before it share the leftover.
                            reorderIndex = itemCount;
                            reOrderItems(transform);
                        } else
                            reorderIndex = -1; //no reordering needed
                        shareExtraSpan(totalSpan, currentWidth, itemCount);
                    } else {
                        currentWidth += headerWidth;
                        shareExtraSpan(totalSpan, currentWidth, itemCount + 1);
                    }
                    shouldShare = true;
                    break;
                case 2:
                    previousWidth = timerWidth;
                    if (currentWidth + previousWidth > totalSpan) {
                        shareExtraSpan(totalSpan, currentWidth, itemCount);
                        shouldShare = true;
                    } else {
                        currentWidth += previousWidth;
                        if (currentWidth > totalSpan)
                            currentWidth = previousWidth;//this case will not come actually
                    }
                    break;
                default:

            }
            // span already shared, row is complete
            if (shouldShare)
                break;
        }
        // if extra space available
        if (!shouldShare && currentWidth < totalSpan) {
            // Reached only when nothing overflowed and no header was met, so every attribute takes
            // part in the share.
            shareExtraSpan(totalSpan, currentWidth, transform.getAttributes().size());
        }
    }

    /**
     * Inserts the item at reorderIndex before the last element, then removes the original: [a, b,
     * H, c, t] with index 2 becomes [a, b, c, H, t]; an item already second-to-last or last stays
     * put.
     */
    private static void reOrderItems(AttributeRowTransform transform) {
        transform.getAttributes().add(transform.getAttributes().size() - 1, transform.getAttributes().get(reorderIndex));
        transform.getAttributes().remove(reorderIndex);
    }

    /**
     * Splits the unused span with integer division, dropping any remainder, and adds the share to
     * both plain and header widths. Items past five are taken out as plain width: 7 items at
     * current 1100 with plain 150 become 5 items at 800.
     */
    private static void shareExtraSpan(int totalSpan, int currentWidth, int itemCount) {
        if (itemCount > maxItemInRow) {
            currentWidth -= (itemCount - maxItemInRow) * attributeWidth;
            itemCount = maxItemInRow;
        }
        int shareableSpan = (totalSpan - currentWidth) / itemCount;
        attributeWidth += shareableSpan;
        headerWidth += shareableSpan;
    }

    private static int intiTimerSpan() {
        Context context = CoreLib.getAppContext();
        Resources res = context.getResources();
        Typeface font = ResourcesCompat.getFont(context, R.font.roboto_extra_bold);
        int textSize = res.getDimensionPixelSize(R.dimen.font_medium);

        int gapWidth = res.getDimensionPixelSize(R.dimen.vertical_margin_xx_small) * 4;
        int colonWidth = res.getDimensionPixelSize(R.dimen.vertical_margin_xxx_small) * 3;
        int textWidth = getSpanSizeExplicit("00", font, textSize);
        int totalWidth = gapWidth * 3 + colonWidth * 3 + textWidth * 3;
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return (int) (totalWidth / (density / DisplayMetrics.DENSITY_DEFAULT));
    }


    private static int getSpanSizeExplicit(String text, Typeface font, int textSize) {
        if (textView == null) {
            textView = new AppCompatTextView(CoreLib.getAppContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        textView.setTypeface(font);
        textView.setTextSize(textSize);
        textView.setText(text);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        return (int) (textView.getMeasuredWidth() * CoreLib.getDensity());
    }


    public static int getAttributeWidth() {
        return attributeWidth;
    }

    /**
     * Needs at least one attribute, since it reads the last. The local attributeWidth shadows the
     * static field, which stays unchanged. On a phone with width 1080, margins 32 and base 200:
     * total 1048, five fit, width 200 + (1048 - 1000) / 5 = 209. Tablets also leave out timerWidth
     * when the last item is a timer, flooring the leftover at zero.
     */
    public static void updateSpanCount(AttributeRowTransform transform) {
        // 0 when the last attribute is a timer, 1 otherwise
        int timerWidthFactor = transform.getAttributes().get(transform.getAttributes().size() - 1).getType() == 2 ? 0 : 1;
        // initial span count
        Resources res = CoreLib.getAppContext().getResources();
        int attributeWidth = (int) res.getDimension(R.dimen.consignment_span);
        int horizontalMargin = (int) res.getDimension(R.dimen.vertical_margin_medium) * 2;
        // total available span on screen including timer, all attribute
        int totalSpanCount = CoreLib.getActualWidth() - horizontalMargin;
        // number of attributes that fit in a row
        int noTimerAttCount = Math.min(totalSpanCount / attributeWidth, transform.getAttributes().size());
        // if not tablet then assigned span is just to cover margins
        if (!CoreLib.isTablet)
            attributeWidth += (totalSpanCount - noTimerAttCount * attributeWidth) / noTimerAttCount;
        else
            attributeWidth += Math.max(0, totalSpanCount - ((1 - timerWidthFactor) * timerWidth) - noTimerAttCount * attributeWidth) / noTimerAttCount;

        // Timers use timerWidth from the last initSpanSize call, while types 23, 24 and 32 take
        // the whole usable width, filling a grid row alone.
        for (ConsignmentAttribute attribute : transform.getAttributes()) {
            if (attribute.getType() == 2)
                attribute.setSpanCount(timerWidth);
            else if (attribute.getType() == 23 || attribute.getType() == 24 || attribute.getType() == 32)
                attribute.setSpanCount(totalSpanCount);
            else
                attribute.setSpanCount(attributeWidth);
        }

    }
}
