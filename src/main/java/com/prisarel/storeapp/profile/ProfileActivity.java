/*
 * Shows the customer profile as an activity. On bind it listens on the shared dispatcher for
 * product, more-menu and retry events, builds a ProfileParam from the signed-in user's primary
 * phone and asks the presenter to load it. Product taps open PdpActivity with a BasePdpArguments
 * extra, the more button opens the shared more menu, and retry reloads with the stored parameter.
 * An optional customer id argument is written to app preferences during bind and blanked on
 * destroy.
 */
package com.prisarel.storeapp.profile;

import android.content.Intent;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.moremenu.MoreMenuEventHelper;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.product.pdp.PdpActivity;
import com.prisarel.storeapp.product.pdp.PdpNavigator;
import com.prisarel.storeapp.profile.business.ProfileParam;
import com.prisarel.storeapp.profile.view.ProfileView;
import com.prisarel.storeapp.storecrm.login.FindUserArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.events.Event;

public class ProfileActivity extends MVPActivity<ProfileView, ProfilePresenter, FindUserArguments, PdpNavigator> {
    /**
     * Assigned in onBindView and read again by the retry handler, so a retry sends the parameters
     * from the most recent bind.
     */
    ProfileParam profileParam;

    @Override
    protected PdpNavigator getNavigator() {
        return new PdpNavigator(this, new ProductNavigator.ProductNavigatorParams("pdp"));
    }

    @Override
    public Class<ProfilePresenter> getPresenterClass() {
        return ProfilePresenter.class;
    }

    @Override
    public Class<ProfileView> getViewClass() {
        return ProfileView.class;
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("PRODUCT_EVENT")) {
            ProductEvent productEvent = (ProductEvent) event;
            // Product events with action 3 open nothing; every other action goes to the product
            // detail page.
            if (productEvent.getAction() != 3) {
                startPdp(productEvent);
            }
        } else if (event.getType().equals("MORE_MENU_CLICK_EVENT")) {

            MoreMenuEventHelper.onMoreClick(this, getview().moreMenuView.moreButton);
        } else if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            // Shows the progress state again before reloading, because the presenter is handed the
            // parameter kept from the last bind.
            getview().showProgress(" ");
            presenter.load(profileParam);
        } else {
            super.onEvent(event);
        }
    }


    private void startPdp(ProductEvent event) {
        BasePdpArguments arguments = new BasePdpArguments();
        arguments.setStyleId(event.getProduct().getStyleId());
        arguments.setPosition(event.getImagePosition());
        arguments.setLite(false);
        // The tapped image position is also the index into the product's image list, so it must be
        // in range or List.get throws.
        arguments.setImageUrl(event.getProduct().getImages().get(event.getImagePosition()));
        navigateToPdp(arguments);
    }

    private void navigateToPdp(BasePdpArguments arguments) {
        Intent intent = new Intent(this, PdpActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", arguments);
        startActivity(intent);
    }

    @Override
    protected void pageRefresh() {
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();

        // Mirrors the three registrations in onBindView; keeping both lists paired stops
        // dispatcher events from reaching this screen after its view is unbound.
        CoreLib.getmDispatcher().removeEventListener("PRODUCT_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("MORE_MENU_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    protected void onBindView() {
        CoreLib.getmDispatcher().addEventListener("PRODUCT_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("MORE_MENU_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        getview().showProgress();
        String phoneNo = "";
        // Falls back to an empty phone number when the account, its primary mobile or the number
        // itself is missing.
        if (UserManager.getInstance().getAccountData() != null
                && UserManager.getInstance().getAccountData().getPrimaryMobile() != null
                && UserManager.getInstance().getAccountData().getPrimaryMobile().getPhoneNumber() != null) {
            phoneNo = UserManager.getInstance().getAccountData().getPrimaryMobile().getPhoneNumber();
        }
         // The values 20, 1 and null are the same for every load from this screen.
         profileParam = new ProfileParam(phoneNo,20,1,null);
        if (getComponentArgument() != null) {
            // Only a passed argument writes the id; without one, the preference keeps whatever
            // value it already had.
            CoreLib.getAppPreferences().put("GET_DIFFERENT_USER_ID", getComponentArgument().getCustId());
        }
        presenter.load(profileParam);

        NowAnalytics.getInstance().logScreenView("Login_cust_profile", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the id stored in onBindView so it does not remain in preferences after this
        // screen is destroyed.
        CoreLib.getAppPreferences().put("GET_DIFFERENT_USER_ID", "");
    }


}
