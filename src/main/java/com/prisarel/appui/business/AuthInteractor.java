/*
 * Interactor base that keeps the caller's token as an "Authorization" value: a token "abc" is
 * stored as "Bearer abc".
 */
package com.prisarel.appui.business;

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

public abstract class AuthInteractor<A,R,P,T extends AbstractTransformer> extends AbstractHTTPInteractorWithTransformer<A, R,P,T>{

    /**
     * The empty default is always overwritten in the constructor.
     */
    protected   String accessToken="";
    public AuthInteractor(P params,String accessToken) {
        super(params);
        this.accessToken = "Bearer " + accessToken;
    }
}
