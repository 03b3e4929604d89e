package com.lorrorix.travel.ui.share.neworder;

import com.lorrorix.travel.data.model.BaseOrder;

/**
 * One card of the new-order screen, built from a NewOrderEvent by NewOrderObservable.
 */
public final class NewOrder {
    final BaseOrder order;
    final String dispatchTime;
    /**
     * Seconds left before the order expires, taken when the card is built.
     */
    final int expiresSeconds;
    /**
     * The card's countdown starts from the seconds left.
     */
    final int countdown;
    /**
     * Distance to the driver in metres.
     */
    final double distance;

    NewOrder(BaseOrder order, String dispatchTime, int expiresSeconds, double distance) {
        this.order = order;
        this.dispatchTime = dispatchTime;
        this.expiresSeconds = expiresSeconds;
        this.countdown = expiresSeconds;
        this.distance = distance;
    }
}
