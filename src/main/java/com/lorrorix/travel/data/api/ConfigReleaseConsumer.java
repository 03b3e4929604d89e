/*
 * Rx Consumer that calls releaseConfig on the held StatusRepository for each emission and does not
 * look at the value.
 */
package com.lorrorix.travel.data.api;

import io.reactivex.functions.Consumer;

final class ConfigReleaseConsumer implements Consumer<Object> {
    private final StatusRepository configRepository;

    ConfigReleaseConsumer(StatusRepository configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final void accept(Object ignore) throws Exception {
        configRepository.releaseConfig();
    }
}
