/*
 * Rx Consumer that discards each emission and calls clearConfig on its StatusRepository, once per
 * item received.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class ConfigClearConsumer implements Consumer<Object> {
    private final StatusRepository configRepository;

    ConfigClearConsumer(StatusRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        configRepository.clearConfig();
    }
}
