/*
 * Marks each touch event on the switch as a pending user toggle through onSwitchTouch, and returns
 * false so the switch still handles the event.
 */
package com.lorrorix.travel.ui.main.queue;

import android.view.MotionEvent;
import android.view.View;

final class TaxiSwitchTouchListener implements View.OnTouchListener {
    private final QueueFragment queueFragment;

    TaxiSwitchTouchListener(QueueFragment queueFragment) {
        this.queueFragment = queueFragment;
    }

    @java.lang.Override
    public boolean onTouch(View view, MotionEvent event) {
        return queueFragment.onSwitchTouch();
    }

}
