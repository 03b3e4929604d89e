/*
 * Forwards every checked change on the switch to QueueFragment.applyPendingToggle and ignores the
 * new value; that method only acts when a touch came first.
 */
package com.lorrorix.travel.ui.main.queue;

import android.widget.CompoundButton;

final class TaxiSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final QueueFragment queueFragment;

    TaxiSwitchCheckedListener(QueueFragment queueFragment) {
        this.queueFragment = queueFragment;
    }

    @java.lang.Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        queueFragment.applyPendingToggle();
    }

}
