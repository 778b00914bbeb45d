package com.prisarel.appui.storepickup.transform;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.prisarel.appui.R;
import com.prisarel.appui.storepickup.StorePickUpArguments;
import com.prisarel.appui.storepickup.model.Store;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The transformer class provides the container to transform store vo from the data source.
 * The main task of transform store vo is to generate the color based on the store index.
 */
public class StoreTransformer extends AbstractTransformer<List<StoreVOTransform>, List<Store>, StorePickUpArguments> {

    @Override
    public List<StoreVOTransform> transform(List<Store> input, StorePickUpArguments context) {
        // Stores are numbered from 1 in list order; the number is the balloon label and picks the
        // store's color from the same zero-based slot.
        int[] mapColors = getMapColors(input.size());
        int index = 0;
        List<StoreVOTransform> result = new ArrayList<>(input.size());
        for (Store store : input) {
            // Pre-increment gives a 1-based display index, so the color array is read at index -
            // 1.
            result.add(new StoreVOTransform(store, ++index, mapColors[index - 1], context.getViewType()));
        }
        return result;
    }

    /**
     * Generate the color based on the store index.
     * Using Hue, Saturation and Brightness to generate the color.
     */
    private int[] getMapColors(int numOffers) {
        int[] mapColors = new int[numOffers];
        int[] baseColors = new int[7];
        baseColors[0] = R.color.offer_1;
        baseColors[1] = R.color.offer_2;
        baseColors[2] = R.color.offer_3;
        baseColors[3] = R.color.offer_4;
        baseColors[4] = R.color.offer_5;
        baseColors[5] = R.color.offer_6;
        baseColors[6] = R.color.offer_7;

        int paletteCount = 0;
        float currentBrightness = 0.0f;
        for (int i = 0; i < numOffers; i++) {
            // Starts a new palette round every 7 stores; i = 7 and i = 14 bump paletteCount to 1
            // and 2.
            if (i != 0 && (i % 7 == 0)) {
                paletteCount++;
            }
            currentBrightness = paletteCount * 0.0f;
            float[] hsv = new float[3];
            int colorValue = ContextCompat.getColor(CoreLib.getAppContext(), baseColors[i % 7]);
            Color.colorToHSV(colorValue, hsv);

            // A negative result is wrapped up by adding 1 so HSV value stays non-negative.
            if ((hsv[2] + currentBrightness) < 0)
                hsv[2] = hsv[2] + currentBrightness + 1;
            else
                hsv[2] = hsv[2] + currentBrightness;

            // Keeps HSV value at or below 1.0 by stepping down in thirds.
            while (hsv[2] > 1.0f) {
                hsv[2] = hsv[2] - 0.3333f;
            }
            mapColors[i] = Color.HSVToColor(hsv);
        }
        return mapColors;
    }
}
