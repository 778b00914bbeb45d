/*
 * Base activity that hosts a stack of fragments under a toolbar with a back-style home indicator.
 * When the view is bound, it sets up the action bar and pushes one root fragment. Subclasses
 * choose the fragment class and its arguments. The options menu sends the user to the home screen
 * or to contact us through CoreLib's global navigator.
 */
package com.prisarel.appui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.AtomicFragment;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public abstract class AbstractFragmentStackActivity<V extends ToolBarView, A extends BaseComponentArguments, N extends Navigator, F extends AtomicFragment> extends MVActivity<V, A, N> {
    protected Intent newIntent;

    @Override
    protected void onBindView() {
        // The toolbar must be the support action bar before getSupportActionBar is used on the
        // following lines.
        setSupportActionBar(getview().getToolbar());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pushModule();
    }

    protected void pushModule() {
        // Nothing is pushed on a restored instance, so the root fragment is added only on first
        // creation.
        if (!isRestored()) {
            FragmentTransaction transaction = new FragmentTransaction();
            // Marked as the root transaction and placed in content_frame; the subclass arguments
            // travel under the "COMPONENT_ARGUMENTS" key.
            transaction.isRoot = true;
            transaction.mFrameId = R.id.content_frame;
            transaction.mParameters = new Bundle();
            transaction.mParameters.putParcelable("COMPONENT_ARGUMENTS", getFragmentArguments());
            transaction.mFragmentClass = getFragmentClass();
            getmFragmentManager().push(transaction);
        }
    }

    protected abstract BaseComponentArguments getFragmentArguments();

    protected abstract Class<F> getFragmentClass();

    protected boolean isRestored() {
        return isRestored;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the latest intent for subclasses; it is not applied here.
        newIntent = intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_master, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item opens the home activity instead of popping the stack.
        if (item.getItemId() == R.id.menu_master_back) {
            launchBottomNav();
            return true;
        } else if (item.getItemId() == R.id.menu_contact_us) {
            launchContactUs();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void launchContactUs() {
        startActivity(CoreLib.getGlobalNavigator().getContactUsIntent(this));
    }

    private void launchBottomNav() {
        startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(this));
    }
}
