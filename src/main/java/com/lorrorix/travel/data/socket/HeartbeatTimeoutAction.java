package com.lorrorix.travel.data.socket;

import io.reactivex.c.f;

final class HeartbeatTimeoutAction implements f {

    private final WebSocketManager manager;

    HeartbeatTimeoutAction(WebSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(Object o) throws Exception {
        manager.onHeartbeatTimeout();
    }
}
