/*
 * Supplies the FAQ screen layout and turns a tap on the toolbar back button into a CLOSE_EVENT
 * sent through the CoreLib dispatcher.
 */
package com.prisarel.appui.faq.view;

import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class FaqActivityView extends BaseView {
    @Override
    protected int getLayout() {
        return R.layout.activity_faq;
    }

    @OnClick(R.id.tool_bar_back_button)
    void onBackClick() {
        CoreEvent event = new CoreEvent("CLOSE_EVENT", null);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }
}
