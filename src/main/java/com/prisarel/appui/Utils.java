/*
 * Static helpers for the UI layer: colour picking from fixed palettes, string null/empty checks
 * and capitalisation, YouTube id extraction, theme attribute resolution to a colour, and copying
 * text to the system clipboard. The methods share only the two palettes; none depends on another,
 * so they can be called in any order.
 */
package com.prisarel.appui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daldelia.arvind.CoreLib;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    static final int[] offerColors = {
            R.color.offer_1,
            R.color.offer_2,
            R.color.offer_3,
            R.color.offer_4,
            R.color.offer_5,
            R.color.offer_6,
            R.color.offer_7,
    };
    /**
     * Palette read by getColor, which draws from it at random.
     */
    private static int[] colors = {R.color.p_l1, R.color.p_l2, R.color.p_l3, R.color.p_l4, R.color.p_l5, R.color.p_l6,};
    /**
     * The position argument is ignored; each call picks a random entry, so the same position can
     * get different colours across calls.
     */
    public static int getColor(int position)
    {

        return colors[(int)(Math.random() *colors.length)];
    }

    public static final int getOfferColor(int position)
    {
        // Cycles through the seven offer colours, so position 9 maps to index 2; a negative
        // position gives a negative index and throws.
        return offerColors[position % offerColors.length];
    }

    public static boolean checkEmpty(String str){
        return str == null || str.isEmpty();
    }

    @Nullable
    public static String getCamelCased(String str){
        if(str == null)
            return null;
        else {
            // Lowercases first, then splits on single spaces; the empty parts left by repeated
            // spaces are skipped, so "hello  WORLD" becomes "Hello World" with one space.
            String[] parts = str.toLowerCase().split(" ");
            String output = "";

            for (String part : parts) {
                if(!part.isEmpty()) {
                    if (!output.isEmpty()) {
                        output += " ";
                    }
                    if(part.length() == 1){
                        output += Character.toUpperCase(part.charAt(0));
                    }else
                        output += Character.toUpperCase(part.charAt(0)) + part.substring(1);
                }
            }

            return output;
        }
    }

    public static String[] getCatalogList() {

        String[] elements = new String[]{
                "content_image_done",
                "image_done",
        };

        return elements;
    }

    public static String extractYoutubeVideoId(String ytUrl) {
        String vId = null;

        // The lookbehind matches text after youtu.be/, watch?v=, /videos/ or embed/ and stops at
        // #, & or ?, so "watch?v=abc&t=5" yields "abc". Returns null when no marker is found.
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(ytUrl);

        if (matcher.find()) {
            System.out.println("matcher.group() = " + matcher.group());
            vId = matcher.group();
        }
        return vId;
    }

    public static int getResourceFromAttr(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attr, typedValue, true);
        int value;
        // A resource reference wins; an inline colour is returned as is; any other data is treated
        // as a colour resource id.
        if (typedValue.resourceId != 0) {
            value = typedValue.resourceId;
        } else if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        } else {
            value = typedValue.data;
        }
        // Falls back to the brand colour when the value is negative.
        if (value > -1) {
            return ContextCompat.getColor(context, value);
        } else {
            return ContextCompat.getColor(context, R.color.brandColor);
        }
    }

    public static final void copyToClipBoard(@NonNull String text, @NonNull String lable) {
        // Uses the application context from CoreLib, so it works without the caller's context.
        ClipboardManager clipboard = (ClipboardManager) CoreLib.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(lable, text));
    }

    @NonNull
    public static String setFirstCharacterUpperCase(@NonNull String str) {
        // The string must have at least one character, or substring throws; only the first
        // character is changed.
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }
}
