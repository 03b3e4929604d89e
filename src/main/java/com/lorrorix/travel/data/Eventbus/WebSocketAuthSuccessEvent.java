package com.lorrorix.travel.data.Eventbus;

/**
 * Empty marker event whose type alone signals the event.
 */
public class WebSocketAuthSuccessEvent {
}
