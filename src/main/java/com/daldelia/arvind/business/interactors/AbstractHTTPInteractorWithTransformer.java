package com.daldelia.arvind.business.interactors;

import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One call per run: fetch() gives the call, an empty response fails with EMPTY_RESULT and any
 * other is transformed into the result.
 *
 * @param <A> response model
 * @param <R> result
 * @param <P> request parameters
 * @param <T> transformer, made by initiateTransformer() in the constructor
 */
public abstract class AbstractHTTPInteractorWithTransformer<A, R, P, T extends AbstractTransformer>
        extends AbstractHTTPInteractor<R, P> {

    protected T transformer;

    public AbstractHTTPInteractorWithTransformer(P param) {
        super(param);
        initiateTransformer();
    }

    protected abstract void initiateTransformer();

    protected abstract Call<A> fetch(P param);

    protected abstract EmptyResult isEmpty(A rawResult);

    protected abstract R transform(Response<A> rawResult, P param);

    @Override
    protected R process(P param) throws InteractionException {
        Response<A> response = execute(fetch(param));
        EmptyResult emptyResult = isEmpty(response.body());
        if (emptyResult.isEmpty) {
            throw new InteractionException(emptyResult.message, InteractionException.EMPTY_RESULT);
        }
        result = transform(response, param);
        return result;
    }
}
