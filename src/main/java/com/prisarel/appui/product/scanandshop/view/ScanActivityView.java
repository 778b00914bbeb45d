/*
 * Header variant with the scan activity layout that adds a header holder and a progress container.
 * toggleHeader shows or hides the header, and setProgressBar applies any View visibility constant
 * to the progress container.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.view.View;

import butterknife.BindView;

import com.prisarel.appui.R;

public class ScanActivityView extends HeaderView {

    @BindView(R.id.header_holder)
    View headerView;

    @BindView(R.id.container_progress_view)
    View progressLayoutView;

    @Override
    protected int getLayout() {
        return R.layout.scan_activity_layout;
    }

    public void toggleHeader(boolean toggle) {
        // Uses GONE rather than INVISIBLE, so the hidden header takes no layout space.
        headerView.setVisibility(toggle ? View.VISIBLE : View.GONE);
    }

    public void setProgressBar(int visibility) {
        progressLayoutView.setVisibility(visibility);
    }
}
