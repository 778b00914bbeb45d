/*
 * Dialog whose base class asks for a navigator; each one gets the host activity, the component
 * argument and the callback stored by newInstance or setCallBack.
 */
package com.prisarel.storeapp.redirection;

import com.prisarel.appui.redirection.AbstractRedirectionDialog;
import com.prisarel.appui.redirection.RedirectionCallBack;

public class RedirectionDialog extends AbstractRedirectionDialog<RedirectionNavigator> {

    RedirectionCallBack callBack;

    public void setCallBack(RedirectionCallBack callBack) {
        this.callBack = callBack;
    }

    public static RedirectionDialog newInstance(RedirectionCallBack callBack) {
        RedirectionDialog redirectionDialog = new RedirectionDialog();
        redirectionDialog.setCallBack(callBack);
        return redirectionDialog;
    }


    @Override
    protected RedirectionNavigator getNavigator() {
        // A new navigator is built on every call, so a callback replaced after creation applies to
        // navigators made later.
        return new RedirectionNavigator(getAtomicActivity(), getComponentArgument(), callBack);
    }


}
