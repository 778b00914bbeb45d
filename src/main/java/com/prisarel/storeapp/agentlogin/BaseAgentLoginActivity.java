/*
 * Base for login activities that binds the agent login view class and gives each activity a new
 * AgentLoginNavigator with null arguments.
 */
package com.prisarel.storeapp.agentlogin;

import com.prisarel.appui.agentlogin.AgentLoginActivityView;
import com.prisarel.appui.agentlogin.AgentLoginArguments;
import com.daldelia.arvind.activity.MVActivity;

public abstract class BaseAgentLoginActivity extends MVActivity<AgentLoginActivityView, AgentLoginArguments, AgentLoginNavigator> {
    @Override
    public Class<AgentLoginActivityView> getViewClass() {
        return AgentLoginActivityView.class;
    }

    @Override
    protected AgentLoginNavigator getNavigator() {
        return new AgentLoginNavigator(this, null);
    }
}
