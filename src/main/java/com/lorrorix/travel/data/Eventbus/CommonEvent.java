/*
 * Holds two small events: the network connectivity state and a payment outcome with its message.
 */
package com.lorrorix.travel.data.Eventbus;

public class CommonEvent {
    public static class NetworkChangeEvent {
        public boolean isConnected;
    }

    public static class PayEvent {
        public boolean isSuccess;
        public String msg;

        public PayEvent(boolean isSuccess, String msg) {
            this.isSuccess = isSuccess;
            this.msg = msg;
        }
    }
}
