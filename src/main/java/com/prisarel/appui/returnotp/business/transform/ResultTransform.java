package com.prisarel.appui.returnotp.business.transform;

import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

/**
 * The OTP rows of the courier return screen, one per source.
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
