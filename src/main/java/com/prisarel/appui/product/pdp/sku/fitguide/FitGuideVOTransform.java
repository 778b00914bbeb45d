/*
 * View model that the mapper fills and the presenter reads. It holds the chart image URL, the size
 * column, and the measurement columns for centimetres (mList) and inches (mInchList). Each inner
 * list is one column of cells. All lists start empty, so the getters return non-null values until
 * a setter stores null.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import java.util.ArrayList;
import java.util.List;

public class FitGuideVOTransform {
    /**
     * Backs getImageUrl and setImageUrl, and holds the guide's master image URL.
     */
    protected String masterImage;
    protected List<List<FitGuideCellVO>> mList = new ArrayList<>();
    protected List<List<FitGuideCellVO>> mInchList = new ArrayList<>();
    protected List<FitGuideCellVO> mSizeList = new ArrayList<>();

    public List<List<FitGuideCellVO>> getmInchList() {
        return mInchList;
    }

    public void setmInchList(List<List<FitGuideCellVO>> mInchList) {
        this.mInchList = mInchList;
    }

    public List<List<FitGuideCellVO>> getmList() {
        return mList;
    }

    public void setmList(List<List<FitGuideCellVO>> mList) {
        this.mList = mList;
    }

    public List<FitGuideCellVO> getmSizeList() {
        return mSizeList;
    }

    public void setmSizeList(List<FitGuideCellVO> mSizeList) {
        this.mSizeList = mSizeList;
    }

    public String getImageUrl() {
        return masterImage;
    }

    public void setImageUrl(String imageUrl) {
        this.masterImage = imageUrl;
    }
}
