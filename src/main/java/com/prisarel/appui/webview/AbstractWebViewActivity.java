/*
 * Base activity for screens that host one web-view fragment: the fragment receives the activity's
 * own WebViewArguments, and the toolbar title comes from their title.
 */
package com.prisarel.appui.webview;

import com.prisarel.appui.Utils;
import com.prisarel.appui.activity.AbstractFragmentStackActivity;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.daldelia.arvind.communication.BaseComponentArguments;

public abstract class AbstractWebViewActivity<F extends AbstractWebViewFragment> extends AbstractFragmentStackActivity<ToolBarView, WebViewArguments,
        CommonNavigator, F> {

    @Override
    protected BaseComponentArguments getFragmentArguments() {
        return getComponentArgument();
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // With no arguments the title is left unchanged; when Utils.checkEmpty reports the title
        // empty, an empty string is shown.
        if (getComponentArgument() != null)
            getSupportActionBar().setTitle(Utils.checkEmpty(getComponentArgument().getTitle())
                    ? "" : getComponentArgument().getTitle());
    }

    @Override
    protected CommonNavigator getNavigator() {
        // A new navigator is built on each call, with null as the second argument.
        return new CommonNavigator(this, null);
    }

    @Override
    public Class<ToolBarView> getViewClass() {
        return ToolBarView.class;
    }
}
