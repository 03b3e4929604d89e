/*
 * Rx Function that drops its input and returns whatever StatusRepository.getConfig yields, so any
 * trigger value in a stream becomes the current config.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Function;

final class ConfigGetFunction implements Function<Object, Object> {
    private final StatusRepository configRepository;

    ConfigGetFunction(StatusRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final Object apply(Object ignore) throws Exception {
        return configRepository.getConfig();
    }
}
