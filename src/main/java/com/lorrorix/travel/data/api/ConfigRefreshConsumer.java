/*
 * Rx Consumer that calls refreshConfig on its StatusRepository for every emission and ignores the
 * emitted value itself.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class ConfigRefreshConsumer implements Consumer<Object> {
    private final StatusRepository configRepository;

    ConfigRefreshConsumer(StatusRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        configRepository.refreshConfig();
    }
}
