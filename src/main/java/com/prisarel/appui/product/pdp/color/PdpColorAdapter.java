/*
 * Color adapter for the product page that adds nothing to ColorAdapter.
 */
package com.prisarel.appui.product.pdp.color;

import android.content.Context;

public class PdpColorAdapter extends ColorAdapter {

    public PdpColorAdapter(Context context) {
        super(context);
    }
}
