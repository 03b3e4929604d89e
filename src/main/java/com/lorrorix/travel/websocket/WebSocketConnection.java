package com.lorrorix.travel.websocket;

import okio.ByteString;

/**
 * One open websocket, as its listener sees it.
 */
public interface WebSocketConnection {

    void send(ByteString message);

    void ping();

    void close(int code, String reason);
}
