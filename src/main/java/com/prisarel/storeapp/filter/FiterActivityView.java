/*
 * BaseView that only supplies the filter_activity layout and binds no widgets.
 */
package com.prisarel.storeapp.filter;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;

public class FiterActivityView extends BaseView {


    @Override
    protected int getLayout() {
        return R.layout.filter_activity;
    }
}
