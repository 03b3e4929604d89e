package com.lorrorix.travel.util.rxjava;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Countdowns in whole seconds.
 */
public final class RxCountdown {

    private RxCountdown() {
    }

    /**
     * Sends seconds at once, then one less every second, ending with 0 and completing; for 30
     * that is 31 values over 30 seconds.
     */
    public static Observable<Integer> start(int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(Math.max(seconds, 0) + 1)
                .map(tick -> seconds - tick.intValue());
    }
}
