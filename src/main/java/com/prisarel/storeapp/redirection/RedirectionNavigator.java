/*
 * Turns redirection requests into Android intents for the store app's screens: product lists, look
 * books, consignment fulfilment, search, web views, brand masters and product detail pages. Each
 * launch method puts its arguments under the COMPONENT_ARGUMENTS extra, starts the intent through
 * navigator only when launch is true, and returns it either way. The PLP, PLP-query, web and PDP
 * paths first offer the request to parentCallback; when it returns true they return null and start
 * nothing. Both PLP paths finish in launchPlpActivity.
 */
package com.prisarel.storeapp.redirection;

import android.content.Intent;

import com.prisarel.appui.activity.fragmentstack.FragmentStackActivityArguments;
import com.prisarel.appui.master.MasterArguments;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.appui.redirection.AbstractRedirectionNavigator;
import com.prisarel.appui.redirection.RedirectionArguments;
import com.prisarel.appui.redirection.RedirectionCallBack;
import com.prisarel.appui.webview.WebViewArguments;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.Utils;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.FulfilmentActivity;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentFragmentArguments;
import com.prisarel.storeapp.lookbook.LookBookActivity;
import com.prisarel.storeapp.lookbook.LookBookParam;
import com.prisarel.storeapp.master.MasterActivity;
import com.prisarel.storeapp.product.pdp.PdpActivity;
import com.prisarel.storeapp.product.plp.PlpActivity;
import com.prisarel.storeapp.product.plp.PlpActivityArguments;
import com.prisarel.storeapp.product.plp.PlpFragmentArguments;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.search.SearchActivity;
import com.prisarel.storeapp.search.SearchComponentArgument;
import com.prisarel.storeapp.webview.WebViewActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.logging.AppLogger;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RedirectionNavigator extends AbstractRedirectionNavigator {

    private static final String TAG = "RedirectionNavigator";

    public RedirectionNavigator(AtomicActivity atomicActivity, RedirectionArguments redirectionArguments) {
        super(atomicActivity, redirectionArguments);
    }

    /**
     * RedirectionDialog uses this constructor to hand its callback to the base class.
     */
    public RedirectionNavigator(AtomicActivity atomicActivity, RedirectionArguments redirectionArguments, RedirectionCallBack callBack) {
        super(atomicActivity, redirectionArguments, callBack);
    }

    @Override
    protected Intent launchPlpWithQuery(String deeplink, String analytics, String title, boolean launch) {
        AppLogger.debug(TAG, "Plp with query ::::: " + deeplink);
        // When a parent callback exists and returns true for LAUNCH_PAGE_PLP_QUERY, the caller has
        // handled navigation, so null is returned even when launch is true.
        if (parentCallback != null)
            if (parentCallback.handleRedirectionNav(LAUNCH_PAGE_PLP_QUERY, deeplink, analytics, title)) {
                return null;
            }
        // Look-book deeplinks skip the product list and open LookBookActivity with the title and
        // the raw, unencoded deeplink.
        if (Utils.hasLookBookQuery(deeplink)) {
            LookBookParam param = new LookBookParam(title, deeplink);
            Intent intent = new Intent(navigator, LookBookActivity.class);
            intent.putExtra("COMPONENT_ARGUMENTS", param);
            if (launch)
                navigator.startActivity(intent);
            return intent;
        }

        // The style request is scoped to the logged-in agent's store brand names and the shared
        // catalog list, with the title passed through.
        StoreStyleRequest styleRequest = new StoreStyleRequest(AgentManager.getInstance().getAccountData()
                .getStoreDetails().getBrandNames(), "",
                com.prisarel.appui.Utils.getCatalogList(),
                title);

        // URLEncoder turns spaces into '+', which is rewritten to %20, while literal plus signs
        // are already %2B, e.g. "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
        try {
            String encode = URLEncoder.encode(deeplink, "UTF-8")
                    .replace("+", "%20");
            styleRequest.setDeeplinkUrl(encode);
        } catch (UnsupportedEncodingException | NullPointerException e) {
            styleRequest.setDeeplinkUrl(deeplink);
        }
        return launchPlpActivity(styleRequest, analytics, deeplink, launch);
    }

    @Override
    protected Intent launchAssignedConsignment(String deeplink, boolean launch) {
        Intent intent;
        // Agents without fulfilment enabled are sent to the global home screen instead of the
        // consignment details.
        if (AgentManager.getInstance().getAccountData().isFulfillmentEnabled()) {
            intent = new Intent(navigator, FulfilmentActivity.class);
            // The deeplink and the ASSIGNED page type go into the params, and the title comes from
            // the process_consignment string resource.
            ConsignmentDetailsParams params = new ConsignmentDetailsParams(deeplink, "ASSIGNED", String.format(CoreLib.getAppContext().getResources().getString(R.string.process_consignment)));
            // The fragment is named by a class-name string and gets the params as JSON, so the
            // compiler does not catch a rename or move of that fragment class.
            FragmentStackActivityArguments.FragmentArguments arguments = new FragmentStackActivityArguments.FragmentArguments(
                    "com.prisarel.storeapp.fulfilment.order.assigned.ConsignmentDetailsFragment"
                    , new Gson().toJson(params), params.getPageType());
            intent.putExtra("COMPONENT_ARGUMENTS", new FragmentStackActivityArguments("", "", arguments));
        } else {
            intent = CoreLib.getGlobalNavigator().getHomeActivityIntent(navigator);
        }

        if (launch)
            navigator.startActivity(intent);
        return intent;
    }

    @Override
    protected Intent launchAssignedList(boolean launch) {
        // The list arguments are serialised to JSON, and the same TYPES entry for ASSIGNED also
        // becomes the activity arguments' second value.
        String jsonObject = new Gson().toJson(new ConsignmentFragmentArguments("ASSIGNED", ConsignmentFragmentArguments.TYPES.get("ASSIGNED")));

        FragmentStackActivityArguments.FragmentArguments arguments = new FragmentStackActivityArguments.FragmentArguments("com.prisarel.storeapp.fulfilment.order.listing.ConsignmentListFragment", jsonObject, "ASSIGNED");
        FragmentStackActivityArguments fragmentStackActivityArguments = new FragmentStackActivityArguments(null, ConsignmentFragmentArguments.TYPES.get("ASSIGNED"), arguments);

        Intent i = new Intent(navigator, FulfilmentActivity.class);
        i.putExtra("COMPONENT_ARGUMENTS", fragmentStackActivityArguments);
        if (launch)
            navigator.startActivity(i);
        return i;
    }

    @Override
    protected Intent launchOrderDetails(String deeplink, boolean launch) {
        // FulfilmentActivity is opened with no extras at all.
        Intent intent = new Intent(navigator, FulfilmentActivity.class);

        if (launch)
            navigator.startActivity(intent);
        return intent;
    }

    @Override
    public Intent launchPlp(String deeplink, String analytics, String title, boolean launch) {
        AppLogger.debug(TAG, "Plp ::::: " + deeplink);
        if (parentCallback != null)
            if (parentCallback.handleRedirectionNav(LAUNCH_PAGE_PLP, deeplink, analytics, title)) {
                return null;
            }
        // Unlike launchPlpWithQuery there is no look-book check and no deeplink URL on the style
        // request; the raw deeplink still reaches the fragment arguments.
        StoreStyleRequest styleRequest = new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(), "", com.prisarel.appui.Utils.getCatalogList(), title);
        return launchPlpActivity(styleRequest, analytics, deeplink, launch);
    }

    /**
     * Shared end of both PLP paths: the request, the flag true and the raw deeplink go into
     * PlpFragmentArguments, which is wrapped with the analytics string.
     */
    private Intent launchPlpActivity(StoreStyleRequest storeStyleRequest, String analytics, String deeplink, boolean launch) {
        Intent intent = new Intent(navigator, PlpActivity.class);
        PlpFragmentArguments plpFragmentArguments = new PlpFragmentArguments(storeStyleRequest, true, deeplink);
        intent.putExtra("COMPONENT_ARGUMENTS", new PlpActivityArguments(plpFragmentArguments, analytics));

        if (launch)
            navigator.startActivity(intent);
        return intent;
    }

    @Override
    public Intent noResult() {
        AppLogger.debug(TAG, "noresult ::::: ");
        dismissDialog();
        return null;
    }

    @Override
    public Intent launchSearch(String title, boolean launch) {
        Intent intent = new Intent(navigator, SearchActivity.class);
        // When checkEmpty reports the title as empty, the search string resource is shown instead.
        intent.putExtra("COMPONENT_ARGUMENTS", new SearchComponentArgument(com.prisarel.appui.Utils.checkEmpty(title) ? CoreLib.getAppContext().getString(R.string.search) : title));
        if (launch)
            navigator.startActivity(intent);
        return intent;
    }

    @Override
    public Intent launchWebView(String deeplink, String title, boolean launch) {
        AppLogger.debug(TAG, "web ::::: " + deeplink);
        if (parentCallback != null)
            if (parentCallback.handleRedirectionNav(LAUNCH_PAGE_WEB, deeplink, title, null)) {
                return null;
            }
        Intent intent = new Intent(navigator, WebViewActivity.class);
        // Deeplinks starting with '/' are treated as relative and get a fixed host string in
        // front, e.g. "/offers" becomes that host followed by "/offers"; any other deeplink is
        // used as given.
        intent.putExtra("COMPONENT_ARGUMENTS", new WebViewArguments(title, deeplink.startsWith("/") ? "app.shop.example" + deeplink : deeplink));
        if (launch)
            navigator.startActivity(intent);
        return intent;
    }

    @Override
    public Intent launchCategoryMaster(String title, String titleName, String brandId, String brandTemplateType, boolean launch) {
        AppLogger.debug(TAG, "cat master ::::: " + title);
        Intent intent = new Intent(navigator, MasterActivity.class);
        BrandParams brandParams;
        // Only a template type equal to BaseTemplate ignoring case is kept, e.g. "basetemplate"
        // matches; any other value, or null, leaves BrandParams with a null template type.
        if (brandTemplateType != null && brandTemplateType.equalsIgnoreCase("BaseTemplate")) {
            brandParams = new BrandParams(brandId, title, brandTemplateType);
            brandParams.setBrandTemplateType(brandTemplateType);
        } else
            brandParams = new BrandParams(brandId, title, null);
        intent.putExtra("COMPONENT_ARGUMENTS", new MasterArguments(brandParams, titleName));
        if (launch)
            navigator.startActivity(intent);
        return intent;
    }

    @Override
    public Intent launchPdp(String title, String analytics, String deeplink, boolean launch) {
        AppLogger.debug(TAG, "PDP ::::: " + title);
        if (parentCallback != null)
            if (parentCallback.handleRedirectionNav(LAUNCH_PAGE_PDP, title, analytics, deeplink)) {
                return null;
            }
        BasePdpArguments componentArguments = new BasePdpArguments();
        // The deeplink itself is the style id, and setLite(false) asks for the full detail page
        // rather than the lite one.
        componentArguments.setStyleId(deeplink);
        componentArguments.setLite(false);
        Intent intent = new Intent(navigator, PdpActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", componentArguments);
        if (launch)
            navigator.startActivity(intent);
        return intent;
    }

}
