package com.lorrorix.rx;

import com.lorrorix.command.RxCommand;

import io.reactivex.Observable;

/**
 * RxCommand under the name these callers use.
 */
public class Memoized<T> extends RxCommand<T> {

    protected Memoized(Observable<Boolean> enabled, Loader<T> loader) {
        super(enabled, loader);
    }

    public static <T> Memoized<T> create(Loader<T> loader) {
        return new Memoized<>(null, loader);
    }

    public static <T> Memoized<T> create(Observable<Boolean> enabled, Loader<T> loader) {
        return new Memoized<>(enabled, loader);
    }
}
