package com.lorrorix.travel.util;

public final class RxSchedulers {

    public static <T> io.reactivex.o<T, T> getTransformer() {
        // One shared instance serves every T. The cast is unchecked, so T is never verified.
        return (io.reactivex.o<T, T>) transformer;
    }

    public static final io.reactivex.o transformer =
            observable -> ((io.reactivex.k<?>) observable)
                    .b(io.reactivex.h.a_2.b())
                    .a(io.reactivex.a.b.a_2.a());
}
