package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Ignores the emitted value; each emission saves the captured token and items through the static
 * saveOrders.
 */
final  class ListSaveConsumer implements Consumer {
    private final NewOrderManager repository;
    private final String token;
    private final List items;

    ListSaveConsumer(NewOrderManager repository, String token,  List items) {
        this.repository = repository;
        this.token = token;
        this.items = items;
    }


    @Override
    public final void accept(Object o) throws Exception {
        NewOrderManager.saveOrders(token, items);
    }
}
