/*
 * Hosts the customer profile as a fragment, with the same flow as ProfileActivity. onBindView
 * registers for product, more-menu and retry events, builds a ProfileParam from the signed-in
 * user's phone and starts the presenter load, and onUnbindView drops the listeners. Everything
 * that needs a Context, such as the navigator, the more menu and the detail-page intent, takes it
 * from getAtomicActivity(), so these paths depend on that activity being available.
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
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;

public class ProfileFragment extends MVPFragment<ProfileView, ProfilePresenter, FindUserArguments, PdpNavigator> {
    /**
     * Assigned on each bind and read again by the retry handler.
     */
    ProfileParam profileParam;
    @Override
    protected PdpNavigator getNavigator() {
        return new PdpNavigator(getAtomicActivity(), new ProductNavigator.ProductNavigatorParams("pdp"));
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
            // Action 3 is ignored here; other actions open the detail page.
            if (productEvent.getAction() != 3) {
                startPdp(productEvent);
            }
        } else if (event.getType().equals("MORE_MENU_CLICK_EVENT")) {

            MoreMenuEventHelper.onMoreClick(getAtomicActivity(), getview().moreMenuView.moreButton);
        } else if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            getview().showProgress(" ");
            // Retry does not rebuild parameters, so it depends on onBindView having already
            // assigned profileParam.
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
        // The tapped image position doubles as the list index for the image URL; an out-of-range
        // position makes List.get throw.
        arguments.setImageUrl(event.getProduct().getImages().get(event.getImagePosition()));
        navigateToPdp(arguments);
    }

    private void navigateToPdp(BasePdpArguments arguments) {
        Intent intent = new Intent(getAtomicActivity(), PdpActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", arguments);
        startActivity(intent);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();

        // Each removal matches a registration in onBindView, so both lists must change together
        // when an event type is added or dropped.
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

        // A missing account, primary mobile or number leaves phoneNo as the empty string, and that
        // empty string is still sent to the load.
        if (UserManager.getInstance().getAccountData() != null
                && UserManager.getInstance().getAccountData().getPrimaryMobile() != null
                && UserManager.getInstance().getAccountData().getPrimaryMobile().getPhoneNumber() != null) {
            phoneNo = UserManager.getInstance().getAccountData().getPrimaryMobile().getPhoneNumber();
        }
         profileParam = new ProfileParam(phoneNo,20,1,null);
        // The customer id preference is written only when arguments were passed to the fragment.
        if (getComponentArgument() != null) {
            CoreLib.getAppPreferences().put("GET_DIFFERENT_USER_ID", getComponentArgument().getCustId());
        }
        presenter.load(profileParam);

        NowAnalytics.getInstance().logScreenView("Login_cust_profile", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the id written during bind so the value does not stay in preferences after this
        // fragment is gone.
        CoreLib.getAppPreferences().put("GET_DIFFERENT_USER_ID", "");
    }



    /**
     * Overrides only to call the base implementation, so load completion is handled entirely
     * there.
     */
    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent event) {
        super.onPresenterLoadFinished(event);
    }
}
