package com.daldelia.arvind.business.interactors;

import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One call per run: fetch() gives the call, an empty response fails with EMPTY_RESULT and any
 * other body is mapped into the result.
 *
 * @param <A> response model
 * @param <R> result
 * @param <P> request parameters
 * @param <M> mapper, made by initiateMapper() in the constructor
 */
public abstract class AbstractHttpInteractorWithMapper<A, R, P, M extends Mapper> extends AbstractHTTPInteractor<R, P> {

    protected M mapper;

    public AbstractHttpInteractorWithMapper(P param) {
        super(param);
        initiateMapper();
    }

    protected abstract void initiateMapper();

    protected abstract Call<A> fetch(P param) throws InteractionException;

    protected abstract EmptyResult isEmpty(A model);

    protected abstract R map(A model);

    @Override
    protected R process(P param) throws InteractionException {
        Response<A> response = execute(fetch(param));
        EmptyResult emptyResult = isEmpty(response.body());
        if (emptyResult.isEmpty) {
            throw createEmptyError(response.body(), emptyResult);
        }
        result = map(response.body());
        return result;
    }

    /**
     * The error an empty response fails with: EMPTY_RESULT with the empty result's message.
     */
    protected InteractionException createEmptyError(A model, EmptyResult emptyResult) {
        return new InteractionException(emptyResult.message, InteractionException.EMPTY_RESULT);
    }
}
