/*
 * Turns taps on the optional filter and sort checkboxes into dispatcher events with no extras,
 * leaving the response to whatever listens for FILTER_CLICK_EVENT or SORT_CLICK_EVENT.
 */
package com.prisarel.appui.product.plp.view;

import android.view.View;

import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class AbstractPlpHeaderView extends BaseView {
    public static final String SORT_CLICK_EVENT = "SORT_CLICK_EVENT";
    public static final String FILTER_CLICK_EVENT = "FILTER_CLICK_EVENT";

    public AbstractPlpHeaderView(View itemView) {
        super(itemView);
    }

    @OnClick(R2.id.checkbox_filter)
    @Optional
    void onFilterClick() {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(FILTER_CLICK_EVENT, null));
    }


    @OnClick(R2.id.checkbox_sort)
    @Optional
    void onSortClick() {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(SORT_CLICK_EVENT, null));
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
