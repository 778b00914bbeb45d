/*
 * Component arguments for the agent login flow, with two int modes, 1 for login and 2 for
 * forgotten password.
 */
package com.prisarel.appui.agentlogin;

import androidx.annotation.IntDef;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AgentLoginArguments extends BaseComponentArguments {
    public static final int LOGIN = 1;
    public static final int FORGOT_PASSWORD = 2;

    /**
     * Source retention means only lint checks StoreLoginType values; at run time any int passes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            LOGIN,
            FORGOT_PASSWORD
    })
    public @interface StoreLoginType {

    }
}
