/*
 * Shows the gallery zoom dialog with lookbook styling: onCreate sets a dialog theme, onBindView
 * recolors the gallery container after the base has bound it, and zoom screen views are logged
 * under their own name.
 */
package com.prisarel.storeapp.lookbook.listing.zoom;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.base.gallery.GalleryDialog;
import com.prisarel.storeapp.R;

public class LbkZoomDialogFragment extends GalleryDialog {

    @Override
    protected void onBindView() {
        super.onBindView();
        getView().findViewById(R.id.container_gallery).setBackgroundResource(R.color.lbk_background);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Lookbook_Dialog);
    }

    @Override
    public void logScreenViewZoom() {
        NowAnalytics.getInstance().logScreenView("lookbook_zoom", null);
    }
}
