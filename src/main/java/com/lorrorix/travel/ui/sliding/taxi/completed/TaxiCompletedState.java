/*
 * Holds the order shown by TaxiCompletedActivity, assigned right after injection in its onCreate.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import com.lorrorix.travel.data.model.Order;

public final class TaxiCompletedState {
	public TaxiCompletedState() {
	}

	Order taxi;
}
