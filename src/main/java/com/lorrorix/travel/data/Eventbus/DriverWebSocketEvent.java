/*
 * Holds a kick-out constant plus events for a kick with its description and for a socket status
 * message.
 */
package com.lorrorix.travel.data.Eventbus;

public class DriverWebSocketEvent {
    public static final String KICK_OUT = "kick_out";

    public static class KickEvent{
        public String description;
    }

    public static class WebSocketConnectStatus{
        public String msg;
    }
}
