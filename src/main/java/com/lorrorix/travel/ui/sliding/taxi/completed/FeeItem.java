/*
 * One fee row for TaxiFeeAdapter: title and value are shown as text, type picks the row layout,
 * and segments feeds only the expandable row.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import com.lorrorix.travel.data.model.Order;

import java.util.List;

public final class FeeItem {
	public String title;
	public String value;
	List<Order.OrderSegment> segments;
	public int type = 0;


	public FeeItem(String title, String value) {
		this.title = title;
		this.value = value;
	}
}
