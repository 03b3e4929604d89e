/*
 * Holds one transformer that subscribes upstream work on the IO scheduler and delivers results on
 * the Android main thread.
 */
package com.lorrorix.travel.util;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxSchedulers {

    public static <T> ObservableTransformer<T, T> getTransformer() {
        // The unchecked cast holds because the transformer only changes threads and never the item
        // type.
        return (ObservableTransformer<T, T>) transformer;
    }

    public static final ObservableTransformer transformer =
            observable -> ((Observable<?>) observable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
}
