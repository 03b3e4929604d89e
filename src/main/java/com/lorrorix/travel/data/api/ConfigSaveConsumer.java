/*
 * Rx Consumer that, for each emission, calls the static StatusRepository.saveConfig with the RxBus
 * captured at construction.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.util.RxBus;

import io.reactivex.functions.Consumer;

final class ConfigSaveConsumer implements Consumer<Object> {
    private final RxBus util;

    ConfigSaveConsumer(RxBus util) {
        this.util = util;
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        StatusRepository.saveConfig(util);
    }
}
