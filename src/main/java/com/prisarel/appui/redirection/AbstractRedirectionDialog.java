/*
 * Runs a redirection dialog. When it starts, it reads its arguments and normalizes the url, then
 * lets the navigator try to resolve the url locally. Only if that fails does it ask the presenter
 * to fetch the url's type from the server. The navigator's result event then decides the
 * destination. The presenter and view classes it hands back fix which MVP pieces the base dialog
 * creates.
 */
package com.prisarel.appui.redirection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prisarel.appui.Utils;
import com.prisarel.appui.dialog.MViewstatePDialog;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;

public abstract class AbstractRedirectionDialog<N extends AbstractRedirectionNavigator> extends MViewstatePDialog<LoadingViewState, RedirectionView, RedirectionPresenter, RedirectionArguments, N> {

    @Override
    public void onStart() {

        super.onStart();

        RedirectionArguments redirectionArguments = getComponentArgument();

        // A "||"-separated value with at least three parts is reduced to its third part, and
        // anything else passes through unchanged. For example, "Brand||12||/b/x" gives "/b/x".
        String url = getUrl(redirectionArguments.url);

        // Only ask the server for the type when the url is not handled locally
        Intent intent = navigator.handleStaticUrl(url, redirectionArguments.title, true);
        // A null intent means neither the custom scheme nor a known path matched. Only then is the
        // network request made.
        if(intent == null) {
            GetTypeRequest request = new GetTypeRequest(url);
            presenter.load(request);
        }else{
            // The url was resolved locally, so the dialog closes without any server call.
            dismiss();
        }
    }

    /**
     * Lowercases the url and matches its path against "/products" and "/search", calling the
     * matching navigator method and returning true. Any other path returns false.
     */
    private boolean staticUrls(String url, String title){
        String urlPath = url.toLowerCase();

        Uri uri = Uri.parse(urlPath);
        String query = null;
        if(uri.isAbsolute()){
            urlPath = uri.getPath();
            query = uri.getQuery();
        }else {
            // The url is split only at the first "?", so "/search?q=a?b" gives the path "/search"
            // and the query "q=a?b".
            String[] urlParts = urlPath.split("\\?", 2);
            if (urlParts.length > 1) {
                urlPath = urlParts[0];
                query = urlParts[1];
            }
        }
        if (urlPath == null) return false;
        switch (urlPath){
            case "/products":
                if(uri.getQuery() == null) {
                    navigator.launchPlp(url, title, null, false);
                }else{
                    navigator.launchPlpWithQuery(url, title, null, false);
                }
                return true;


            case "/search":
                if(Utils.checkEmpty(query)){
                    navigator.launchSearch(title, false);
                }else{
                    navigator.launchPlpWithQuery(url, title, null, false);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onBindView() {
        super.onBindView();


    }

    @Override
    public Class<RedirectionPresenter> getPresenterClass() {
        return RedirectionPresenter.class;
    }

    @Override
    public Class<RedirectionView> getViewClass() {
        return RedirectionView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private String getUrl(String type){

        // A null type stays null, and null is what this method then returns.
        if(type == null) return null;

        String[] typeParts = type.split("\\|\\|");

        if(typeParts.length > 2){
            return AbstractRedirectionNavigator.getUrl(type);
        }
        return type;
    }
}
