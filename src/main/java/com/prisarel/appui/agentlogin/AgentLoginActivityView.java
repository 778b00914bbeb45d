/*
 * Agent login screen view: inflates agent_login_layout and, once base init has run, holds its
 * content_frame container.
 */
package com.prisarel.appui.agentlogin;

import android.widget.FrameLayout;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;

public class AgentLoginActivityView extends BaseView {
    FrameLayout contentView;

    @Override
    protected void init() {
        super.init();
        // Needs the view inflated by super.init(), so it must come after that call.
        contentView = view.findViewById(R.id.content_frame);
    }

    @Override
    protected int getLayout() {
        return R.layout.agent_login_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
