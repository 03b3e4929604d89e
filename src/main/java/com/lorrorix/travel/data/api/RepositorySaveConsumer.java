/*
 * Removes the stored Order from the NewOrderManager when called, ignoring the emitted value.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Order;

import io.reactivex.functions.Consumer;

final class RepositorySaveConsumer implements Consumer {
    private final NewOrderManager repository;
    private final Order driver;

    RepositorySaveConsumer(NewOrderManager repository, Order driver) {
        this.repository = repository;
        this.driver = driver;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // The value comes from the constructor, so every emission removes the same order.
        repository.removeTaxi(driver);
    }
}
