/*
 * Two empty marker events whose types alone request a refresh.
 */
package com.lorrorix.travel.data.Eventbus;

public class RefreshEvent {
    public static class OrdersEvent {

    }

    public static class TaxiStatusEvent {

    }
}
