/*
 * Screen that lists courier OTPs for a store: it sets up the toolbar and the HTML info text, then
 * passes its component argument to the presenter, which loads the list. Menu items open the home
 * or contact-us screen through the global navigator.
 */
package com.prisarel.appui.returnotp;

import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVPActivity;

public class ReturnOTPActivity extends MVPActivity<ReturnOTPView, ReturnOTPPresenter, ReturnOtpRequestParam, ReturnOTPNavigator> {

    @Override
    protected void onBindView() {
        // The toolbar must be installed as the action bar before getSupportActionBar() can return
        // it for the title and up-arrow calls below.
        setSupportActionBar(getview().toolBar);
        getSupportActionBar().setTitle(R.string.courier_otps);
        showInfo();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showInfo();
        // getComponentArgument() supplies the ReturnOtpRequestParam whose store id the presenter
        // uses for its requests.
        presenter.load(getComponentArgument());
    }

    void showInfo() {
        // The string resource holds HTML markup, and Html.fromHtml turns it into styled text, so
        // tags show as formatting rather than as literal characters.
        Spanned htmlSpanned = Html.fromHtml(getString(R.string.return_otp_info));
        getview().info.setText(htmlSpanned);
    }

    @Override
    protected void pageRefresh() {

    }

    @Override
    protected ReturnOTPNavigator getNavigator() {
        return new ReturnOTPNavigator(this, null);
    }

    @Override
    public Class<ReturnOTPPresenter> getPresenterClass() {
        return ReturnOTPPresenter.class;
    }

    @Override
    public Class<ReturnOTPView> getViewClass() {
        return ReturnOTPView.class;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_master, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not matched here, including the up arrow, fall through to the base class handler.
        if(item.getItemId()==R.id.menu_master_back){
            startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(this));
            return true;
        } else  if(item.getItemId() == R.id.menu_contact_us){
            startActivity(CoreLib.getGlobalNavigator().getContactUsIntent(this));
            return  true;
        }

        return super.onOptionsItemSelected(item);
    }

}
