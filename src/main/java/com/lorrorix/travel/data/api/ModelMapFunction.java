/*
 * Rx Function that turns each Driver into a Place through the static
 * UserRepository.toDriverDetail, so the result depends only on the input Driver.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Driver;
import com.lorrorix.travel.data.model.Place;

import io.reactivex.functions.Function;

final class ModelMapFunction implements Function<Driver, Place> {
    private final UserRepository owner;

    ModelMapFunction(UserRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Place apply(Driver value) throws Exception {
        return UserRepository.toDriverDetail(value);
    }
}
