/*
 * Shows the forced-update screen. Binding logs a "force_up" screen view and loads the illustration
 * image from the arguments into the view's image view, sized to the display width. The navigator
 * returned here handles the update event that the view's button raises.
 */
package com.prisarel.appui.forceupdate;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class AppUpdateActivity extends MVActivity<ForceUpdateView, ForceUpdateArguments, AppUpdateNavigator> {

    @Override
    public Class<ForceUpdateView> getViewClass() {
        return ForceUpdateView.class;
    }

    @Override
    protected void onBindView() {
        NowAnalytics.getInstance().logScreenView("force_up", null);
        ImageRepositoryUtil.loadImageForAppUpdate(CoreLib.getAppContext(), getComponentArgument().getIllustrationImage(),
                CoreLib.getDisplayWidth(),
                getview().getImageView());
    }

    @Override
    protected AppUpdateNavigator getNavigator() {
        return new AppUpdateNavigator(this, null);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }
}
