package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Ignores the emitted value; each emission adds the "all" tag for a taxi grab through the static
 * addAllTagIfTaxi.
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
        NewOrderManager.addAllTagIfTaxi(token, items);
    }
}
