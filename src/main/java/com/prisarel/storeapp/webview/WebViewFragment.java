package com.prisarel.storeapp.webview;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.redirection.RedirectionArguments;
import com.prisarel.appui.webview.AbstractWebViewFragment;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.redirection.RedirectionDialog;

/**
 * The web page of WebViewActivity. A link to another address is resolved like any in-app link,
 * through the redirection dialog, so product and listing links open their own screens.
 */
public class WebViewFragment extends AbstractWebViewFragment {

    /**
     * The pages this app shows need no session cookie.
     */
    @Override
    protected void setCookie() {

    }

    @Override
    public void redirect(String requestUrl) {
        RedirectionDialog redirectionDialog = new RedirectionDialog();
        Bundle args = new Bundle();
        args.putParcelable("COMPONENT_ARGUMENTS", new RedirectionArguments(getComponentArgument().getTitle(), requestUrl, null));
        redirectionDialog.setArguments(args);
        redirectionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Arrow_Dialog);
        redirectionDialog.show(getAtomicActivity().getSupportFragmentManager(), "redirection");
    }
}
