package com.prisarel.storeapp.webview;

import android.view.Menu;

import com.prisarel.appui.webview.AbstractWebViewActivity;

/**
 * Shows a web page (COMPONENT_ARGUMENTS: WebViewArguments) under the toolbar. Pages opened with
 * the option menu disabled, such as the privacy policy before login, get no toolbar menu.
 */
public class WebViewActivity extends AbstractWebViewActivity<WebViewFragment> {

    @Override
    protected Class<WebViewFragment> getFragmentClass() {
        return WebViewFragment.class;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getComponentArgument() != null && getComponentArgument().isOptionMenuDisable()) {
            return false;
        }
        return super.onCreateOptionsMenu(menu);
    }
}
