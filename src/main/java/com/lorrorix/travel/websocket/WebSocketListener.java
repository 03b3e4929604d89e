package com.lorrorix.travel.websocket;

import okio.ByteString;

/**
 * Callbacks of a WebSocketClient. Each one names the connection it comes from, so a listener can
 * ignore a connection it has already replaced.
 */
public abstract class WebSocketListener {

    public abstract void onOpen(WebSocketConnection webSocket);

    /**
     * A binary frame from the server.
     */
    public abstract void onMessage(WebSocketConnection webSocket, ByteString message);

    /**
     * The server pinged; the client has already answered.
     */
    public abstract void onPing();

    /**
     * The server answered a ping.
     */
    public abstract void onPong();

    public abstract void onClosed(WebSocketConnection webSocket, int code);

    public abstract void onFailure(WebSocketConnection webSocket, Throwable t);
}
