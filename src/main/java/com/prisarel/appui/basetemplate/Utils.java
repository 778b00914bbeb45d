/*
 * Static helpers for the template views: null and empty checks, colour parsing with fallbacks, dp
 * to pixel conversion, text alignment to gravity, lenient int parsing and master click events sent
 * through CoreLib's dispatcher. Colour fallbacks are read from app resources through
 * CoreLib.getAppContext().
 */
package com.prisarel.appui.basetemplate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.model.TextWithColor;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.ColoredText;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.List;

public class Utils {

    /**
     * parseColor falls back to this black text colour. MASTER_DEFAULT_BACKGROUND is not used by
     * parseBackgroundColor, which passes null instead.
     */
    public static final String MASTER_DEFAULT_TEXT = "#000000";
    public static final String MASTER_DEFAULT_BACKGROUND = "#eeeeee";

    public static boolean checkEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isValid(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Holds resource ids, not colour ints, so callers must resolve them through resources.
     */
    private static int[] colors = new int[]{
            R.color.p_l1,
            R.color.p_l2,
            R.color.p_l3,
            R.color.p_l4,
            R.color.p_l5,
            R.color.p_l6};

    /**
     * The position argument is ignored, so the same position can get a different id on each call.
     * Math.random() is below 1, which keeps the index between 0 and 5.
     */
    public static int getColor(int position) {
        int i = (int) (Math.random() * colors.length);
        return colors[i];
    }

    public static int getColor() {
        int i = (int) (Math.random() * colors.length);
        return colors[i];
    }

    /**
     * An invalid value falls back to MASTER_DEFAULT_TEXT, so bad text colours become black.
     */
    public static int parseColor(String value) {
        return getColor(value, MASTER_DEFAULT_TEXT);
    }

    public static int parseBackgroundColor(String value) {
        return getColor(value, null);
    }

    /**
     * Tries value first, then def. If both fail, or def is null, the result is the colour of
     * R.color.transparent. parseBackgroundColor passes null, so any bad value goes straight to
     * that result.
     */
    public static int getColor(String value, String def) {
        // A null or malformed value throws, and catching Exception covers both cases.
        try {
            return Color.parseColor(value);
        } catch (Exception e) {
            if (def != null) {
                try {
                    return Color.parseColor(def);
                } catch (Exception e1) {
                }
            }
        }
        return CoreLib.getAppContext().getResources().getColor(R.color.transparent);
    }

    final static int offerColors[] = new int[]{R.color.offer_1, R.color.offer_2, R.color.offer_3,
            R.color.offer_4, R.color.offer_5, R.color.offer_6, R.color.offer_7};

    /**
     * A value without "#" gets one added, so "ff0000" becomes "#ff0000". An empty value is left as
     * it is and fails to parse. On failure, colorId is resolved if it is nonzero; otherwise the
     * result is transparent.
     */
    public static int getColor(String value, int colorId) {
        try {
            if (!checkEmpty(value) && !value.contains("#")) {
                value = "#" + value;
            }
            return Color.parseColor(value);
        } catch (Exception e) {
            if (colorId != 0) {
                return CoreLib.getAppContext().getResources().getColor(colorId);
            }
        }
        return CoreLib.getAppContext().getResources().getColor(R.color.transparent);
    }

    /**
     * Scales by the system display density and truncates. For example, 24dp at density 2.0 gives
     * 48 pixels.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToPx(long dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The bundle carries the clicked position, the item, and the item's redirection type for that
     * position.
     */
    public static void dispatchClickEvent(int position, BaseMasterItemTransform baseMasterItemTransform) {
        Bundle bundle = new Bundle();
        bundle.putInt("MASTER_CLICK_EVENT", position);
        bundle.putParcelable("ARGUMENTS", baseMasterItemTransform);
        bundle.putParcelable("EVENT_ARGUMENTS", baseMasterItemTransform.getRedirectionType(position));
        CoreEvent coreEvent = new CoreEvent("MASTER_CLICK_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Uses the same event name and keys as dispatchClickEvent. Only the MASTER_VIEW_ALL_CLICK flag
     * tells the two apart.
     */
    public static void dispatchViewAllClickEvent(int position, BaseMasterItemTransform baseMasterItemTransform) {
        Bundle bundle = new Bundle();
        bundle.putInt("MASTER_CLICK_EVENT", position);
        bundle.putBoolean("MASTER_VIEW_ALL_CLICK", true);
        bundle.putParcelable("ARGUMENTS", baseMasterItemTransform);
        bundle.putParcelable("EVENT_ARGUMENTS", baseMasterItemTransform.getRedirectionType(position));
        CoreEvent coreEvent = new CoreEvent("MASTER_CLICK_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Null, empty or unknown values, including "justify", give CENTER.
     */
    public static int getAlignmentGravity(String align) {
        int gravity = Gravity.CENTER;
        if (!checkEmpty(align)) {
            switch (align) {
                case "left":
                    gravity = Gravity.LEFT;
                    break;
                case "right":
                    gravity = Gravity.RIGHT;
                    break;
                case "center":
                    gravity = Gravity.CENTER;
            }
        }
        return gravity;
    }

    /**
     * "justify" and "center" both give CENTER. On API 26 and later, both also turn on inter-word
     * justification on the given view.
     */
    public static int getAlignmentGravity(String align, AppCompatTextView textView) {
        int gravity = Gravity.CENTER;
        if (!checkEmpty(align)) {
            switch (align) {
                case "left":
                    gravity = Gravity.LEFT;
                    break;
                case "right":
                    gravity = Gravity.RIGHT;
                    break;
                case "justify":
                case "center":
                    gravity = Gravity.CENTER;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                    }
                    break;
                default:
                    break;
            }
        }
        return gravity;
    }

    public static boolean checkEmpty(ColoredText coloredText) {
        return coloredText == null || checkEmpty(coloredText.getText());
    }

    public static boolean checkEmpty(TextWithColor textWithColor) {
        return textWithColor == null || checkEmpty(textWithColor.getText());
    }

    /**
     * True when the device reports any phone radio type.
     */
    public static boolean isMobile(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Null, empty, non-numeric and out-of-range text all give 0, so "12a" and "0" give the same
     * result.
     */
    public static int getInt(String value) {
        if (value == null || value.length() == 0)
            return 0;

        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }

        return 0;
    }
}
