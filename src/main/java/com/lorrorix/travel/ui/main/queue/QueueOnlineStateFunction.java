/*
 * Loader behind QueuePresenter.onlineStatus: it ignores its input and returns
 * StatusRepository.listenState through fetchListenState, so the command the fragment sends while
 * offline loads that stream.
 */
package com.lorrorix.travel.ui.main.queue;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.StatusRepository;

final class QueueOnlineStateFunction implements Memoized.Loader {
    private final StatusRepository statusRepository;

    QueueOnlineStateFunction(StatusRepository statusRepository) {
        this.statusRepository = statusRepository;
    }

    @java.lang.Override
    public Object load(Object input) throws java.lang.Exception {
        return QueuePresenter.fetchListenState(statusRepository);
    }

}
