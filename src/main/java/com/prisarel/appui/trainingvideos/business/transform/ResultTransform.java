package com.prisarel.appui.trainingvideos.business.transform;

import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

/**
 * The training videos screen: the header first, then the videos.
 */
public class ResultTransform {

    private List<IViewType> iViewTypes;

    public List<IViewType> getiViewTypes() {
        return iViewTypes;
    }

    public void setiViewTypes(List<IViewType> iViewTypes) {
        this.iViewTypes = iViewTypes;
    }
}
