/*
 * Static helpers for RxJava 2 operators, plus a shared Retrofit client. The request helpers add
 * and subtract demand in a compare-and-set loop and hold it at Long.MAX_VALUE once unbounded.
 * checkTerminated and drainLoop empty an ObservableQueueDrain's queue into an Observer. The three
 * serialized emitters share one wip counter and one AtomicThrowable per observer, so a terminal
 * signal is never delivered while an onNext is running. The remaining helpers cover blocking
 * subscription, rethrowing fatal errors, and shortcuts for Callable sources that are mapped to
 * Completable, Maybe, Single or Observable sources.
 */
package app.reactive;

import android.os.Handler;
import android.os.Looper;

import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable;
import io.reactivex.internal.operators.single.SingleToObservable;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.util.ObservableQueueDrain;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ReactiveUtils {

    /**
     * Returns the value before the addition and retries when another thread changed it first.
     * Example: 5 plus 3 stores 8 and returns 5; Long.MAX_VALUE - 1 plus 10 overflows to a negative
     * number, so it stores Long.MAX_VALUE and returns Long.MAX_VALUE - 1.
     */
    public static long addRequestCapped(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = current + n;
            if (next < 0) {
                next = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * Returns true once a terminal signal has been sent or the work is cancelled, and the caller
     * must then stop emitting. While d is false it returns false unless cancelled. With
     * delayError, an error waits until the queue is empty. Without it, an error is sent at once
     * and queued items are dropped, while completion still waits for an empty queue.
     */
    public static <T, U> boolean checkTerminated(boolean d, boolean empty, Observer<?> actual, boolean delayError, SimpleQueue<?> q,
                                                 Disposable disposable, ObservableQueueDrain<T, U> sourceObserver) {
        // When sourceObserver.cancelled() is true, queued items are discarded and no terminal signal is sent.
        if (sourceObserver.cancelled()) {
            q.clear();
            disposable.dispose();
            return true;
        }
        if (d) {
            if (delayError) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = sourceObserver.error();

                    if (err != null) {
                        actual.onError(err);
                    }
                    else {
                        actual.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = sourceObserver.error();
                if (err != null) {
                    q.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    actual.onError(err);
                    return true;
                } else
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    actual.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * missed starts at 1 for this pass. The outer loop repeats while sourceObserver.leave(-missed)
     * returns nonzero, and ends only when it returns 0.
     */
    public static <T, U> void drainLoop(SimplePlainQueue<T> q, Observer<? super U> actual, boolean delayError,
            Disposable disposable, ObservableQueueDrain<T, U> sourceObserver) {

        int missed = 1;

        for (;;) {
            // Catches a finished, empty source before any poll is made.
            if (checkTerminated(sourceObserver.done(), q.isEmpty(), actual, delayError, q, disposable, sourceObserver)) {
                return;
            }

            for (;;) {
                // done is read before poll, so a null poll after done was true means the queue is
                // truly drained and not just briefly empty.
                boolean d = sourceObserver.done();
                T v = q.poll();

                boolean empty = v == null;

                if (checkTerminated(d, empty, actual, delayError, q, disposable, sourceObserver)) {
                    return;
                }
                if (empty) {
                    break;
                }

                sourceObserver.accept(actual, v);
            }

            // leave subtracts the signals handled so far; a nonzero result means more arrived
            // during this pass, so the loop runs again with that count.
            missed = sourceObserver.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }


    /**
     * Replaced on every createRetrofit call; holds the most recently built client.
     */
    public static Retrofit retrofitClient;

    public static Retrofit createRetrofit() {
        // The base URL is read from the Constant singleton when the client is built, so a later
        // change to it needs a new client.
        return retrofitClient = (new retrofit2.Retrofit.Builder())
                .baseUrl(Constant.getInstance().baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers are handed over on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }


    /**
     * The terminal signal goes out here only if wip was 0. Otherwise the increment makes an
     * in-progress onNextSerialized emit it after its onNext returns. error.terminate() decides between
     * onError and onComplete.
     */
    public static void onCompleteSerialized(Observer<?> actual, AtomicInteger wip,
                                            AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            // terminate swaps in the terminated marker and returns the collected error, so later
            // addThrowable calls fail and their errors go to RxJavaPlugins.
            Throwable ex = ExceptionHelper.terminate(error);
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    public static void onErrorSerialized(Observer<?> actual, Throwable t, AtomicInteger wip,
                                         AtomicThrowable error) {

        // When addThrowable returns false, t goes to RxJavaPlugins.onError and never reaches actual.
        if (ExceptionHelper.addThrowable(error, t)) {
            // Only a caller that raises wip from 0 sends the error; if an onNext is running, that
            // call sends it after its onNext returns.
            if (wip.getAndIncrement() == 0) {
                actual.onError(ExceptionHelper.terminate(error));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    public static <T> void onNextSerialized(Observer<? super T> actual, T t, AtomicInteger wip,
                                            AtomicThrowable error) {
        // Reading wip first skips the compare-and-set when the counter is busy; in that case the
        // item is dropped and not queued.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(t);
            // A nonzero result means onError or onComplete raised wip during onNext, so this
            // thread sends the terminal signal for them. Example: wip goes 0 to 1, a concurrent
            // onComplete makes it 2, the decrement leaves 1, and onComplete is sent here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = ExceptionHelper.terminate(error);
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    /**
     * Returns the remaining demand. An unbounded request stays unbounded. Example: r 5, n 7 gives
     * u -2, which is reported as "More produced than requested: -2", and 0 is stored.
     */
    public static long subtractRequested(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r - n;
            if (u < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
            if (requested.compareAndSet(r, u)) {
                return u;
            }
        }
    }

    /**
     * The problem is reported through RxJavaPlugins.onError instead of thrown, so the caller carries on.
     */
    public static void rejectResubscribe(Class<?> clazz) {
        String name = clazz.getName();
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name
                + " multiple times. Please create a fresh instance of " + name
                + " and subscribe that to the target source instead."));
    }

    public static int nextPowerOfTwo(int value) {
        // Example: value 5 gives 4, which has 29 leading zeros, so the result is 1 << 3 = 8; value
        // 8 also gives 8. Value 0 shifts by 32, which Java masks to 0, so the result is 1. Any
        // value above 2^30 gives 1 << 31, which is Integer.MIN_VALUE.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * Blocks the calling thread. The BlockingObserver puts each signal on the queue, and this loop
     * hands the signals to observer until a terminal one arrives or the subscription is disposed.
     */
    public static <T> void blockingSubscribe(ObservableSource<? extends T> o, Observer<? super T> observer) {
        LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();

        BlockingObserver<T> bs = new BlockingObserver<T>(queue);

        // Sent before subscribing, so observer holds bs and can dispose it, which also ends the
        // loop.
        observer.onSubscribe(bs);

        o.subscribe(bs);

        for (;;) {
            if (bs.isDisposed()) {
                break;
            }

            // poll is tried first so that ready items are taken without blocking; take waits only
            // when the queue is empty.
            Object v = queue.poll();
            if (v == null) {
                try {
                    v = queue.take();
                } catch (InterruptedException ex) {
                    // An interrupted wait disposes the upstream and reports the
                    // InterruptedException as the error.
                    bs.dispose();
                    observer.onError(ex);
                    break;
                }
            }

            // TERMINATED is the marker the BlockingObserver puts on the queue when it is disposed,
            // so the waiting take wakes up; acceptFull returns true once it has sent an error or a
            // completion.
            if (bs.isDisposed()
                    || v == BlockingObserver.TERMINATED
                    || NotificationLite.acceptFull(v, observer)) {
                break;
            }
        }
    }

    public static <T> void subscribeActions(ObservableSource<? extends T> o, Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                            Action onComplete) {
        // The checks run before anything subscribes, so a null argument throws on the calling
        // thread.
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");
        // The empty onSubscribe consumer means the disposable is not passed to the caller; this
        // call blocks until the source ends.
        blockingSubscribe(o, new LambdaObserver<T>(onNext, onError, onComplete, Functions.emptyConsumer()));
    }

    /**
     * Only these three kinds are rethrown; any other Throwable returns normally, so the caller can
     * pass it to its observer.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError)t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath)t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError)t;
        }
    }

    public static <T> boolean tryScalarCompletable(
            Object source,
            Function<? super T, ? extends CompletableSource> mapper,
            CompletableObserver observer)
    {
        // Returns false when source is not a Callable, and the caller must then subscribe in the
        // normal way. Otherwise the value is computed at once and true is returned whatever the
        // outcome.
        if (source instanceof Callable) {
            @SuppressWarnings("unchecked")
            Callable<T> callable = (Callable<T>) source;
            CompletableSource completable = null;

            try {
                T value = callable.call();
                if (value != null) {
                    completable = mapper.apply(value);
                    // This check sits inside the try, so a null from the mapper reaches the
                    // observer through the catch below as an error.
                    Objects.requireNonNull(completable, "The mapper returned a null CompletableSource");
                }
            } catch (Throwable e) {
                throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }

            if (completable == null) {
                // A null value from the Callable counts as an empty source, so the observer only
                // completes.
                EmptyDisposable.complete(observer);
            } else {
                completable.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    public static <T, R> boolean tryScalarMaybe(
            Object source,
            Function<? super T, ? extends MaybeSource<? extends R>> mapper,
            Observer<? super R> observer)
    {
        if (source instanceof Callable) {
            @SuppressWarnings("unchecked")
            Callable<T> callable = (Callable<T>) source;
            MaybeSource<? extends R> mapped = null;

            try {
                T value = callable.call();
                if (value != null) {
                    mapped = mapper.apply(value);
                    Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource");
                }
            } catch (Throwable e) {
                throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }

            if (mapped == null) {
                EmptyDisposable.complete(observer);
            } else {
                // MaybeToObservable adapts the Observer so that a Maybe's success, empty result or
                // error arrives as onNext plus onComplete, onComplete or onError.
                mapped.subscribe(MaybeToObservable.create(observer));
            }
            return true;
        }
        return false;
    }


    public static <T, R> boolean tryScalarSingle(
            Object source,
            Function<? super T, ? extends SingleSource<? extends R>> mapper,
            Observer<? super R> observer)
    {
        if (source instanceof Callable) {
            @SuppressWarnings("unchecked")
            Callable<T> callable = (Callable<T>) source;

            SingleSource<? extends R> mapped = null;
            try {
                T value = callable.call();
                if (value != null) {
                    mapped = mapper.apply(value);
                    Objects.requireNonNull(mapped, "The mapper returned a null SingleSource");
                }
            } catch (Throwable e) {
                throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }

            if (mapped == null) {
                EmptyDisposable.complete(observer);
            } else {
                // SingleToObservable adapts the Observer so that the Single's result arrives as
                // onNext followed by onComplete.
                mapped.subscribe(SingleToObservable.create(observer));
            }
            return true;
        }
        return false;
    }

    public static <T, R> boolean tryScalarObservable(
            ObservableSource<T> source,
            Observer<? super R> observer,
            Function<? super T, ? extends ObservableSource<? extends R>> mapper)
    {
        if (source instanceof Callable) {
            @SuppressWarnings("unchecked")
            Callable<T> callable = (Callable<T>) source;

            T value;
            try {
                value = callable.call();
            } catch (Throwable ex) {
                throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            if (value == null) {
                EmptyDisposable.complete(observer);
                return true;
            }

            ObservableSource<? extends R> r;
            try {
                r = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
            } catch (Throwable ex) {
                throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            // If the mapped source is itself a Callable, its value is taken now and emitted
            // directly, with no subscription to it.
            if (r instanceof Callable) {
                Object u;

                try {
                    @SuppressWarnings("unchecked")
                    Callable<Object> mappedCallable = (Callable<Object>) r;

                    u = mappedCallable.call();
                } catch (Throwable ex) {
                    ReactiveUtils.throwIfFatal(ex);
                    EmptyDisposable.error(ex, observer);
                    return true;
                }

                if (u == null) {
                    EmptyDisposable.complete(observer);
                    return true;
                }

                // ScalarDisposable sends u and then completes when run, unless the observer has
                // disposed it first.
                ScalarDisposable<R> lo = new ScalarDisposable<>(observer, (R) u);

                // onSubscribe must come before run, so the observer has its disposable before any
                // item arrives.
                observer.onSubscribe(lo);
                lo.run();
            }
            else {
                r.subscribe(observer);
            }

            return true;
        }
        return false;
    }


}
