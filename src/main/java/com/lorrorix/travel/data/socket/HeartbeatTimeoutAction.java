/*
 * Relays the heartbeat-timeout timer's emission to WebSocketManager.onHeartbeatTimeout and ignores
 * the emitted value itself.
 */
package com.lorrorix.travel.data.socket;

import io.reactivex.functions.Consumer;

final class HeartbeatTimeoutAction implements Consumer {

    private final WebSocketManager manager;

    HeartbeatTimeoutAction(WebSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object o) throws Exception {
        manager.onHeartbeatTimeout();
    }
}
