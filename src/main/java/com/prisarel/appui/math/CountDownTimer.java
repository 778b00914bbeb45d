/*
 * Counts down from a start value, one step per timeUnit, using RxJava. A range of startTime items
 * is zipped with an interval, so the stream emits exactly startTime ticks and then completes. Each
 * tick decrements the shared remaining count and calls doInBackground on the computation scheduler
 * before onTick. Completion calls onFinish. start cancels any earlier run first.
 */
package com.prisarel.appui.math;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public abstract class CountDownTimer {

  private Subscription disposable;
  private long timeLEft;
  protected TimeUnit timeUnit;

  private class TimerTick {
    public long time;
  }

  public CountDownTimer(TimeUnit TimeUnit) {
    timeUnit = TimeUnit;
  }

  public void start(Long startTime) {

    // Unsubscribing the previous run keeps two countdowns from decrementing the same remaining
    // count.
    cancel();
    this.timeLEft = startTime;
    final TimerTick tick = new TimerTick();

    // The start value is cast to int for range. With 5, the ticks report 4, 3, 2, 1, 0, and then
    // onFinish runs.
    Observable<TimerTick> tickerObservable =
        Observable.zip(Observable.range(0, (int) startTime.longValue(), Schedulers.computation()),
            Observable.interval(1, timeUnit, Schedulers.computation()), (range, time) -> {
              timeLEft = timeLEft - 1;
              // One TimerTick instance is reused and overwritten on every tick.
              tick.time = timeLEft;
              doInBackground(timeLEft);
              return tick;
            });

    tickerObservable.observeOn(Schedulers.trampoline());

    disposable = tickerObservable.subscribe(new Observer<TimerTick>() {

      @Override public void onCompleted() {
        onFinish();
      }

      @Override public void onError(Throwable e) {
        // Errors are only printed, and onFinish is not called.
        e.printStackTrace();
      }

      @Override public void onNext(TimerTick timerTick) {
        onTick(timerTick.time);
      }
    });
  }

  public void cancel() {
    if (disposable != null) disposable.unsubscribe();
  }

  public abstract void onTick(Long timeLeft);

  public abstract void onFinish();

  public abstract void doInBackground(Long time);
}
