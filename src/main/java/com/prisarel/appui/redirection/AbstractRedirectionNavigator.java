/*
 * Decides where a redirection leads. Static helpers split "||"-separated type strings and classify
 * a GetTypeResponse. handleStaticUrl maps the custom deep-link scheme and the "/products" and
 * "/search" paths straight to launch methods, with no network. When the presenter's result event
 * arrives, onEvent passes it to getTypeFromResponse, which picks one of the abstract launch
 * methods that subclasses implement. addEventListeners must be called before that event can
 * arrive. After a match, the navigator dismisses the dialog through a DISMISS_DIALOG_EVENT.
 */
package com.prisarel.appui.redirection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.activity.fragmentstack.FragmentStackActivityArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;
import com.daldelia.arvind.logging.AppLogger;

public abstract class AbstractRedirectionNavigator extends Navigator<AtomicActivity, RedirectionArguments> {

    /**
     * getType returns only 16, 18 or 19, with 16 as the fallback for anything it does not
     * recognize.
     */
    public static final int REDIRECTION_TYPE_UNKNOWN = 16;
    public static final int REDIRECTION_TYPE_BRAND = 18;
    public static final int REDIRECTION_TYPE_COLLECTION = 19;
    public static final int LAUNCH_PAGE_PDP = 20;
    public static final int LAUNCH_PAGE_PLP = 21;
    public static final int LAUNCH_PAGE_WEB = 22;
    public static final int LAUNCH_PAGE_PLP_QUERY = 23;
    public static final int LAUNCH_PAGE_SEARCH = 24;
    public static final int LAUNCH_PAGE_SEARCH_QUERY = 25;

    public static final String DEEP_LINK_SCHEME = "omunione";

    /**
     * This stays null when the two-argument constructor is used. clearCallbacks also sets it to
     * null before a launch or a no-result outcome.
     */
    protected RedirectionCallBack parentCallback;

    @interface PCM_DATA_TYPES {}

    public AbstractRedirectionNavigator(AtomicActivity activity, RedirectionArguments redirectionArguments, RedirectionCallBack parentCallback) {
        super(activity, redirectionArguments);
        this.parentCallback = parentCallback;
    }

    public AbstractRedirectionNavigator(AtomicActivity activity, RedirectionArguments redirectionArguments) {
        super(activity, redirectionArguments);
    }

    // Types are "||"-separated: prefix, id, url, brand name
    public static String getID(String type){
        if(type != null) {
            String[] typeParts = type.split("\\|\\|");
            // With at least one separator, the second part is the id: "Brand||12||/b/x||Acme"
            // gives "12". Input with no separator gives null.
            if(typeParts.length > 1){
                return typeParts[1];
            }
        }
        return null;
    }

    public static String getUrl(String type){
        if(type != null) {
            String[] typeParts = type.split("\\|\\|");

            // Input with fewer than three parts is returned whole. A plain url therefore passes
            // through unchanged.
            if(typeParts.length > 2){
                return typeParts[2];
            }
        }
        return type;
    }
    public static String getBrandName(String type){
        if(type != null) {
            String[] typeParts = type.split("\\|\\|");
            // The brand name needs all four parts: "Brand||12||/b/x||Acme" gives "Acme", and
            // "Brand||12||/b/x" gives null.
            if(typeParts.length > 3){
                return typeParts[3];
            }
        }
        return null;
    }

    public static int getType(String type){
        if(type != null) {
            String[] typeParts = type.split("\\|\\|");

            // The prefix is tested only when a separator is present. So "Collection||5" gives 19,
            // while a bare "Collection" or "Style||7" gives 16.
            if(typeParts.length > 1){
                if(type.startsWith("Collection")){
                    return REDIRECTION_TYPE_COLLECTION;
                }else if(type.startsWith("Brand")){
                    return REDIRECTION_TYPE_BRAND;
                }
            }
        }
        return REDIRECTION_TYPE_UNKNOWN;
    }


    /**
     * All three conditions must hold: a positive result, a type beginning with "Collection", and
     * the document type "collectionMasterTemplate".
     */
    public static boolean isCollectionMaster(GetTypeResponse response){
        if (response.isResult() && response.getType().startsWith("Collection")
                && "collectionMasterTemplate".equals(response.getDocumentType()))
            return true;
        else
            return false;
    }

    public static boolean isBaseTemplate(GetTypeResponse response){
        if(response.isResult() && response.getDocumentType().equals("BaseTemplate"))
            return true;
        else
            return false;
    }

    /**
     * This ignores isResult, so the "Style" prefix alone marks a product page.
     */
    public static boolean isPdp(GetTypeResponse response){
        return response.getType().startsWith("Style");
    }

    /**
     * This is true in two cases. The first is a positive result with document type
     * "ProductListBanner". The second is a negative result whose type still begins with
     * "Collection".
     */
    public static boolean isProductListing(GetTypeResponse response){
        if ((response.isResult() && response.getDocumentType() != null
                && response.getDocumentType().equals("ProductListBanner"))
                || !response.isResult() && response.getType().startsWith("Collection"))
            return true;
        else
            return false;
    }

    /**
     * BaseTemplate is not excluded here. A base-template response that fails the three checks also
     * counts as a web view.
     */
    public static boolean isWebView(GetTypeResponse response){
        return  !isCollectionMaster(response)
                && !isPdp(response)
                && !isProductListing(response);
    }


    @Override
    public void onEvent(Event event) {
        if(event.getType().equals(RedirectionPresenter.REDIRECTION_RESULT_EVENT)){
            // On failure the presenter sends this event with an empty Bundle. The response is then
            // null, and getTypeFromResponse falls through to noResult.
            GetTypeResponse response = ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");

            // params are the navigator's own RedirectionArguments, so the launch uses the url and
            // title the dialog started with.
            getTypeFromResponse(response, params.url, params.title, true);
        }
    }


    public void launchFragment(FragmentStackActivityArguments.FragmentArguments fragmentArguments){
        Class fragmentClass = getClassForName(fragmentArguments.getFragmentClass());
        if (fragmentClass == null) {
            return;
        }
        // The fragment goes into content_frame, and its component arguments travel as a String
        // under "ARGUMENTS".
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = fragmentClass;
        transaction.mFrameId = R.id.content_frame;
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENTS", fragmentArguments.getComponentArguments());
        transaction.mParameters = bundle;
        navigator.getmFragmentManager().push(transaction);
    }

    /**
     * A missing class is logged and gives null, and then launchFragment pushes nothing.
     */
    protected Class getClassForName(String className){
        try {
            Class fragmentClass = Class.forName(className);
            return fragmentClass;
        } catch (ClassNotFoundException e) {
            AppLogger.error("ClassNotFoundException", e.getMessage());
            return null;
        }
    }

    @Override
    public void addEventListeners() {
        // This registration lets onEvent receive the presenter's result. removeEventListeners
        // undoes it with the same event type.
        CoreLib.getmDispatcher().addEventListener(RedirectionPresenter.REDIRECTION_RESULT_EVENT, this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener(RedirectionPresenter.REDIRECTION_RESULT_EVENT, this);
    }


    /**
     * Implementations return an Intent. When handleStaticUrl routes to these methods and they
     * return null, the dialog treats the url as unmatched and asks the server.
     */
    public abstract Intent launchPlp(String url, String title, String collectionId, boolean withBackStack);
    protected abstract Intent launchPlpWithQuery(String url, String title, String collectionId, boolean withBackStack);
    public abstract Intent launchCategoryMaster(String url, String title, String collectionId, String documentType, boolean withBackStack);
    public abstract Intent launchPdp(String url, String title, String pdpId, boolean withBackStack);
    public abstract Intent launchWebView(String url, String title, boolean withBackStack);
    protected abstract Intent launchOrderDetails(String orderId, boolean withBackStack);
    protected abstract Intent launchAssignedList(boolean withBackStack);
    protected abstract Intent launchAssignedConsignment(String consignmentId, boolean withBackStack);
    public abstract Intent launchSearch(String title, boolean withBackStack);
    public abstract Intent noResult();

    /**
     * The order of the checks decides the outcome. A "Style" type always wins, then collection
     * master, then product listing, then base template, and everything else opens a web view. For
     * example, a positive "Collection||5" with document type "collectionMasterTemplate" goes to
     * the category master, not to the listing.
     */
    public Intent getTypeFromResponse(GetTypeResponse getTypeResponse, String url, String title, boolean withBackStack){

        Intent intent = null;

        if(getTypeResponse != null){
            if(isPdp(getTypeResponse)){
                intent = launchPdp(url, title, getID(getTypeResponse.getType()),  withBackStack);
            } else if(isCollectionMaster (getTypeResponse)){
                intent = launchCategoryMaster(url, title, getID(getTypeResponse.getType()), getTypeResponse.getDocumentType(), withBackStack);
            } else if(isProductListing (getTypeResponse)){
                // A "?" in the original url keeps its query through launchPlpWithQuery. Otherwise
                // the url comes from the type: "Collection||5||/c/shoes" launches "/c/shoes" with
                // id "5".
                if(url.split("\\?").length > 1){
                    intent = launchPlpWithQuery(url, title, getID(getTypeResponse.type), withBackStack);
                }else{
                    intent = launchPlp(getUrl(getTypeResponse.type), title, getID(getTypeResponse.type), withBackStack);
                }
            } else if(isBaseTemplate(getTypeResponse)){
                intent = launchCategoryMaster(url, title, getID(getTypeResponse.getType()), getTypeResponse.getDocumentType(), withBackStack);
            } else{
                intent = launchWebView(getUrl(url), title, withBackStack);
            }
            // Every matched branch dismisses the dialog, and that also drops parentCallback.
            dismissDialog();

        }else{
            // A null response, which is what a failed request produces, clears the callback
            // without dismissing and hands control to noResult.
            clearCallbacks();
            intent = noResult();
        }

        return intent;
    }


    public Intent handleStaticUrl(String url, String title, boolean withBackStack){
        // Only the parsed Uri is lowercased. The url passed on keeps its original case.
        Uri uri = Uri.parse(url.toLowerCase());

        // Scheme and path handling both go through getCustomScheme, so an override changes the
        // scheme check and the prefix length that gets stripped together.
        if(uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(getCustomScheme())){
            return handleCustomScheme(uri, url, title, withBackStack);
        }
        return staticUrls(uri, url, title, withBackStack);

    }

    private Intent handleCustomScheme(Uri uri, String url, String title, boolean withBackStack){
        // Strip "<scheme>://"
        String urlPath = url.substring((getCustomScheme().length()+3));
        String[] urlParts = urlPath.split("\\?");
        // Only the part before the first "?" chooses the case, and it is lowercased.
        String path = urlParts[0].toLowerCase();
        Uri pathUri = Uri.parse(urlPath);
        Intent intent;
        switch (path){
            case "assigned":
                intent = launchAssignedList(withBackStack);
                break;
            case "assignedconsign":
                intent = launchAssignedConsignment(pathUri.getQueryParameter("id"), withBackStack);
                break;
            case "url":
                // The first 8 characters of urlPath are skipped and the rest is treated as the
                // target url. Shorter input, such as a bare "url", leaves an empty target and gives null.
                intent = staticUrls(pathUri, urlPath.substring(Math.min(8, urlPath.length())), title, withBackStack);
                break;
            default:
                // Unknown deep-link paths return null, and the dialog then falls back to the
                // server lookup.
                intent = null;
                break;
        }
        return intent;
    }


    private Intent staticUrls(Uri uri, String url, String title, boolean withBackStack){
        String urlPath = url.toLowerCase();
        String query = null;
        if(uri.isAbsolute() && uri.getHost() != null){
            urlPath = uri.getPath();
            query = uri.getQuery();
        }else {
            String[] urlParts = urlPath.split("\\?", 2);
            if (urlParts.length > 1) {
                urlPath = urlParts[0];
                query = urlParts[1];
            }
        }
        // A parsed uri can have no path, and in that case nothing is launched.
        if (urlPath == null) return null;
        Intent intent = null;
        // Paths other than these two leave intent null.
        switch (urlPath){
            case "/products":
                if(query == null) {
                    intent = launchPlp(url, title, null, withBackStack);
                }else{
                    intent = launchPlpWithQuery(url, title, null, withBackStack);
                }
                break;

            case "/search":
                if(Utils.checkEmpty(query)){
                    intent = launchSearch(title, withBackStack);
                }else{
                    intent = launchPlpWithQuery(url, title, null, withBackStack);
                }
                break;
        }

        return intent;
    }

    protected void clearCallbacks(){
        parentCallback = null;
    }

    /**
     * The callback is cleared before the event is sent, so nothing is reported through it after
     * dismissal.
     */
    protected void dismissDialog(){
        clearCallbacks();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", new Bundle()));
    }

    /**
     * Subclasses can override the scheme. handleCustomScheme strips its length plus three
     * characters for "://".
     */
    protected String getCustomScheme(){
        return DEEP_LINK_SCHEME;
    }

    protected CharSequence getHostUrl(){
        return "omuni.com";
    }
}
