/*
 * Turns the emission of the delayed network-change timer into a reconnect attempt by calling the
 * receiver's retry, ignoring the value.
 */
package com.lorrorix.travel.data.socket;

import io.reactivex.functions.Consumer;

final class NetworkRetryAction implements Consumer {

    private final WebSocketManager.NetworkReceiver receiver;

    NetworkRetryAction(WebSocketManager.NetworkReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object o) throws Exception {
        receiver.retry();
    }
}
