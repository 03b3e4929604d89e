package com.lorrorix.travel.util.rxjava;

import com.lorrorix.travel.util.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Rx helpers under the names some callers use.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /** Work on the io scheduler, results on the main thread (RxSchedulers.getTransformer()). */
    public static <T> ObservableTransformer<T, T> transformer() {
        return RxSchedulers.getTransformer();
    }

    /** Same as RxCountdown.start(seconds). */
    public static Observable<Integer> countdown(int seconds) {
        return RxCountdown.start(seconds);
    }
}
