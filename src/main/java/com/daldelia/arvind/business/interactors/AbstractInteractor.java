package com.daldelia.arvind.business.interactors;

import com.daldelia.arvind.Constants;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Interactor follows observable pattern
 *
 * subscribe() runs process() on the interactor's scheduler (the io scheduler unless given) and
 * hands the result, or the error, to the subscriber on the main thread. cancel() drops the
 * subscriber, so a result that arrives later is not delivered.
 */
public abstract class AbstractInteractor<R, P> {

    protected P param;
    protected R result;
    private final Scheduler scheduler;
    private InteractorSubscriber<R> subscription;
    private Disposable disposable;
    /** Counts the runs; a run that a later subscribe() replaced delivers nothing. */
    private volatile int runs;
    /** The run whose failure this worker thread is handing over, so a later run gets none of it. */
    private final ThreadLocal<Integer> failingRun = new ThreadLocal<>();

    public AbstractInteractor(P param) {
        this(param, Schedulers.io());
    }

    public AbstractInteractor(P param, Scheduler scheduler) {
        this.param = param;
        this.scheduler = scheduler;
    }

    public interface InteractorSubscriber<R> {
        void onNext(R result);

        void onComplete();

        void onError(InteractionException error);
    }

    /**
     * Starts the work for param. A run still going is cancelled first, and its result or error is
     * not delivered, even to the same subscriber.
     */
    public void subscribe(InteractorSubscriber<R> subscriber, P param) {
        cancel();
        final int run = ++runs;
        this.param = param;
        this.subscription = subscriber;
        final InteractorSubscriber<R> target = subscriber;
        disposable = scheduler.scheduleDirect(() -> {
            try {
                final R processed = process(param);
                result = processed;
                deliver(target, run, () -> {
                    target.onNext(processed);
                    target.onComplete();
                });
            } catch (Exception e) {
                if (run == runs) {
                    failingRun.set(run);
                    try {
                        propogateError(e);
                    } finally {
                        failingRun.remove();
                    }
                }
            }
        });
    }

    /**
     * Hands a failure of process() to the subscriber. An InteractionException goes as it is;
     * anything else is a fault: it is reported and the subscriber gets a server error.
     */
    protected void propogateError(Exception e) {
        final InteractorSubscriber<R> target = subscription;
        if (target == null) {
            return;
        }
        final InteractionException error;
        if (e instanceof InteractionException) {
            error = (InteractionException) e;
        } else {
            CoreLib.getGlobalNavigator().reportCrash(e, getClass().getName());
            error = new InteractionException(Constants.SERVER_ERROR_MESAGE, InteractionException.SERVER_ERROR, e);
        }
        final Integer run = failingRun.get();
        deliver(target, run != null ? run : runs, () -> target.onError(error));
    }

    private void deliver(final InteractorSubscriber<R> target, final int run, final Runnable callback) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (subscription == target && run == runs) {
                subscription = null;
                callback.run();
            }
        });
    }

    /**
     * Stops the running work and drops the subscriber.
     */
    public void cancel() {
        subscription = null;
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Cancels and forgets the last result.
     */
    public void dumb() {
        cancel();
        result = null;
    }

    public boolean hasActiveSubscription() {
        return subscription != null;
    }

    public R getResult() {
        return result;
    }

    public P getParam() {
        return param;
    }

    protected abstract R process(P param) throws InteractionException;
}
