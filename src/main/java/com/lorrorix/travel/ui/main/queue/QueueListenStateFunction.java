/*
 * Loader behind QueuePresenter.listenStatus: it ignores its input and returns
 * StatusRepository.onlineState through fetchOnlineState, so the command the fragment sends while
 * online loads that stream.
 */
package com.lorrorix.travel.ui.main.queue;

import com.lorrorix.command.Memoized;
import com.lorrorix.travel.data.api.StatusRepository;

final class QueueListenStateFunction implements Memoized.Loader {
    private final StatusRepository statusRepository;

    QueueListenStateFunction(StatusRepository statusRepository) {
        this.statusRepository = statusRepository;
    }

    @java.lang.Override
    public Object load(Object input) throws java.lang.Exception {
        return QueuePresenter.fetchOnlineState(statusRepository);
    }

}
