package com.lorrorix.travel.websocket;

import java.util.Random;

import com.lorrorix.travel.data.config.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

/**
 * A websocket over OkHttp. Binary frames carry the messages. OkHttp answers the server's ping
 * control frames by itself and has no call that sends one or reports a pong, so the heartbeat goes
 * as text frames: ping() sends "ping" and the server answers "pong"; a "ping" from the server is
 * answered with "pong".
 */
public final class WebSocketClient implements WebSocketConnection {
    private static final String PING = "ping";
    private static final String PONG = "pong";

    private final Request request;
    private final WebSocketListener listener;
    private final Random random;
    private volatile WebSocket webSocket;

    /**
     * random makes the handshake key and the frame masks.
     */
    public WebSocketClient(Request request, WebSocketListener listener, Random random) {
        this.request = request;
        this.listener = listener;
        this.random = random;
    }

    /**
     * Opens the socket in the background; the listener hears onOpen or onFailure.
     */
    public void connect(OkHttpClient client) {
        RealWebSocket socket = new RealWebSocket(request, new Callback(), random,
                client.pingIntervalMillis());
        webSocket = socket;
        socket.connect(client.newBuilder().addInterceptor(ApiConfig.redirect).build());
    }

    /**
     * Queues one binary frame. Throws IllegalStateException when OkHttp no longer takes frames
     * (closing, closed, failed or a full queue).
     */
    @Override
    public void send(ByteString message) {
        if (!webSocket.send(message)) {
            throw new IllegalStateException("websocket is closed");
        }
    }

    @Override
    public void ping() {
        webSocket.send(PING);
    }

    @Override
    public void close(int code, String reason) {
        webSocket.close(code, reason);
    }

    /**
     * Hands OkHttp's callbacks on to the listener with this client as the connection.
     */
    final class Callback extends okhttp3.WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            listener.onOpen(WebSocketClient.this);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            listener.onMessage(WebSocketClient.this, bytes);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (PONG.equals(text)) {
                listener.onPong();
            } else if (PING.equals(text)) {
                webSocket.send(PONG);
                listener.onPing();
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answer the server's close frame so that OkHttp finishes and reports onClosed with the
            // server's code.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            listener.onClosed(WebSocketClient.this, code);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            listener.onFailure(WebSocketClient.this, t);
        }
    }
}
