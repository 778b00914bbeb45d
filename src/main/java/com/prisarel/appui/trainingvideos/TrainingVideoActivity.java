/*
 * Hosts the training-video screen: once the view is bound, it turns the view's toolbar into an
 * action bar with an up indicator, asks the presenter to load for the current device class and
 * logs a screen view. Menu items open the home or contact-us screen through the global navigator.
 * Video clicks are left to the navigator this activity creates.
 */
package com.prisarel.appui.trainingvideos;

import android.view.Menu;
import android.view.MenuItem;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class TrainingVideoActivity extends MVPActivity<TrainingVideoView, TrainingVideoPresenter, BaseComponentArguments, TrainingVideosNavigator> {

    @Override
    protected void onBindView() {
        setSupportActionBar((getview()).toolBar);
        getSupportActionBar().setTitle(R.string.training_videos);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The tablet flag is the load argument, matching the Boolean argument type that the
        // presenter and interactor are declared with.
        presenter.load(CoreLib.isTablet);
        NowAnalytics.getInstance().logScreenView("tvideos", null);
    }

    @Override
    protected TrainingVideosNavigator getNavigator() {
        return new TrainingVideosNavigator(this, null);
    }

    /**
     * Left empty, so a refresh request changes nothing on this screen.
     */
    @Override
    protected void pageRefresh() {
    }

    @Override
    public Class<TrainingVideoPresenter> getPresenterClass() {
        return TrainingVideoPresenter.class;
    }

    @Override
    public Class<TrainingVideoView> getViewClass() {
        return TrainingVideoView.class;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_master, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_master_back) {
            startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(TrainingVideoActivity.this));
            return true;
        } else if (item.getItemId() == R.id.menu_contact_us) {
            startActivity(CoreLib.getGlobalNavigator().getContactUsIntent(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
