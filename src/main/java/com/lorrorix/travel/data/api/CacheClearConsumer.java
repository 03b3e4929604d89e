/*
 * Rx Consumer that ignores each emitted value and calls clearCache on the StatusRepository it was
 * built with, once per emission.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class CacheClearConsumer implements Consumer<Object> {
    private final StatusRepository configRepository;

    CacheClearConsumer(StatusRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        configRepository.clearCache();
    }
}
