/*
 * Loader behind MainPresenter's ordersProvider: it ignores its input and returns the held
 * NewOrderManager's order stream through MainPresenter.loadOrders.
 */
package com.lorrorix.travel.ui.main;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.NewOrderManager;

final class MainOrdersSourceFunction implements Memoized.Loader {
    private final NewOrderManager orderRepository;

    MainOrdersSourceFunction(NewOrderManager orderRepository) {
        this.orderRepository = orderRepository;
    }

    @java.lang.Override
    public Object load(Object input) throws java.lang.Exception {
        return MainPresenter.loadOrders(orderRepository);
    }

}
