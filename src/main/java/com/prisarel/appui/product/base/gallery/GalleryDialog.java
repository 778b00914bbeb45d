/*
 * Shows a dialog gallery that opens at a chosen image. onBindView wires the adapter into
 * GalleryDialogView, feeds it the images from GalleryDialogArguments, then moves both the page
 * indicator and the list to the selected index. Every resume logs a zoom screen view.
 */
package com.prisarel.appui.product.base.gallery;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.product.base.adapter.ProductImagesAdapter;
import com.daldelia.arvind.dialog.MVDialogFragment;

public class GalleryDialog extends MVDialogFragment<GalleryDialogView,GalleryDialogArguments, CommonNavigator> {

    private ProductImagesAdapter adapter;

    @Override
    public Class<GalleryDialogView> getViewClass() {
        return GalleryDialogView.class;
    }

    @Override
    protected void onBindView() {
        // The adapter is created once and stored in the field, so rebinding the view reuses it
        // instead of building a new one.
        adapter=this.adapter==null? new GalleryAdapter(getActivity(),getPicassoTag(), R.layout.gallery_image_layout):this.adapter;
        getview().setAdapter(adapter);
        adapter.setDataprovider(getComponentArgument().getImages());
        // Indicator and list are both moved to the selected index after the data is set; the index
        // is not checked against the size of the images list here.
        getview().indicatorView.onPageSelected(getComponentArgument().getSelectedIndex());
        getview().productImages.scrollToPosition(getComponentArgument().getSelectedIndex());
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to the dialog counts as another view.
        logScreenViewZoom();
    }

    public void logScreenViewZoom(){
        NowAnalytics.getInstance().logScreenView("pdp_zoom", null);
    }
}
