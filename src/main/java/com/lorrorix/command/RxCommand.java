package com.lorrorix.command;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * A command: work started by an action (usually a click), run once at a time. It reports its
 * busy state on executing(), each value of the work on results() and each failure on errors(),
 * and is enabled while the optional condition holds and it is not executing.
 */
public class RxCommand<T> {

    /**
     * Builds the work of one execution from the execute argument; load returns the
     * ObservableSource&lt;T&gt; to run.
     */
    public interface Loader<T> {
        Object load(Object input) throws Exception;
    }

    public static <T> RxCommand<T> create(Loader<T> loader) {
        return new RxCommand<>(null, loader);
    }

    public static <T> RxCommand<T> create(Observable<Boolean> enabled, Loader<T> loader) {
        return new RxCommand<>(enabled, loader);
    }

    private final Loader<T> loader;
    // The latest value of the condition; without one the command is always allowed.
    private final BehaviorSubject<Boolean> allowed;
    private final BehaviorSubject<Boolean> executing = BehaviorSubject.createDefault(false);
    private final Subject<T> results = PublishSubject.<T>create().toSerialized();
    private final Subject<Throwable> errors = PublishSubject.<Throwable>create().toSerialized();
    private final AtomicBoolean running = new AtomicBoolean();

    protected RxCommand(Observable<Boolean> enabled, Loader<T> loader) {
        this.loader = loader;
        // Until a given condition sends its first value the command stays disabled.
        this.allowed = BehaviorSubject.createDefault(enabled == null);
        if (enabled != null) {
            enabled.subscribe(allowed::onNext, errors::onNext);
        }
    }

    /**
     * Runs the loader with input unless the command is disabled or already executing (then it
     * returns an empty Observable). The work runs on the io scheduler; values, errors and the end
     * of the work arrive on the main thread. Returns the values of this execution, replayed; its
     * error goes to errors() only.
     */
    @SuppressWarnings("unchecked")
    public Observable<T> execute(Object input) {
        if (!allowed.getValue() || !running.compareAndSet(false, true)) {
            return Observable.empty();
        }
        executing.onNext(true);
        final ReplaySubject<T> execution = ReplaySubject.create();
        Observable<T> work;
        try {
            work = Observable.wrap((ObservableSource<T>) loader.load(input));
        } catch (Exception e) {
            work = Observable.error(e);
        }
        work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            results.onNext(value);
            execution.onNext(value);
        }, error -> {
            finish();
            errors.onNext(error);
            execution.onComplete();
        }, () -> {
            finish();
            execution.onComplete();
        });
        return execution;
    }

    private void finish() {
        running.set(false);
        executing.onNext(false);
    }

    /** True while an execution runs; sends the current state on subscription. */
    public Observable<Boolean> executing() {
        return executing.distinctUntilChanged();
    }

    /** The values of every execution. */
    public Observable<T> results() {
        return results;
    }

    /** The failures of every execution (a failure ends only its own execution). */
    public Observable<Throwable> errors() {
        return errors;
    }

    /** True while the condition holds and no execution runs; sends the current state first. */
    public Observable<Boolean> enabled() {
        return Observable.combineLatest(allowed, executing,
                (ok, busy) -> ok && !busy).distinctUntilChanged();
    }

    // The callers name the same members differently; these are the same calls under those names.

    public Observable<T> load(Object input) {
        return execute(input);
    }

    public Observable<T> refresh(Object input) {
        return execute(input);
    }

    public Observable<T> call(Object input) {
        return execute(input);
    }

    public Observable<Boolean> loading() {
        return executing();
    }

    public Observable<Boolean> observeLoading() {
        return executing();
    }

    public Observable<T> values() {
        return results();
    }

    public Observable<T> data() {
        return results();
    }

    public Observable<T> elements() {
        return results();
    }

    public Observable<Throwable> observeErrors() {
        return errors();
    }

    public Observable<Throwable> observe() {
        return errors();
    }
}
