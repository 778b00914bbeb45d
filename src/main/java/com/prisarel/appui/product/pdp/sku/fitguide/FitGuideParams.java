/*
 * Request parameters for one fit-guide load. The chart id is sent to the API, and the fragment
 * compares it to decide whether to rebuild these params.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

public class FitGuideParams {
    String mStyleName;
    String mBrandName;
    String mSizeChartId;
    boolean isUpadated = true;

    public FitGuideParams(String mStyleName, String mBrandName, String mSizeChartId) {
        this.mStyleName = mStyleName;
        this.mBrandName = mBrandName;
        this.mSizeChartId = mSizeChartId;
    }

    public void setUpadated(boolean upadated) {
        isUpadated = upadated;
    }
}
