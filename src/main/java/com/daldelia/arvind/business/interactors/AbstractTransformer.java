package com.daldelia.arvind.business.interactors;

/**
 * Turns a response model A, for the request parameters P, into the result R.
 */
public abstract class AbstractTransformer<R, A, P> {
    public abstract R transform(A rawResult, P params);
}
