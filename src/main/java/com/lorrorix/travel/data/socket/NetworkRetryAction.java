package com.lorrorix.travel.data.socket;

import io.reactivex.c.f;

final class NetworkRetryAction implements f {

    private final WebSocketManager.NetworkReceiver receiver;

    NetworkRetryAction(WebSocketManager.NetworkReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void a(Object o) throws Exception {
        receiver.retry();
    }
}
