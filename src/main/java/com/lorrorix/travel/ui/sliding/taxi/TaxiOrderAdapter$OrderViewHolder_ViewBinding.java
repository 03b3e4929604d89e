/*
 * Fills an order row holder's origin, order date and destination text views from its item view,
 * and clears them again on unbind. It sets no click listeners, because the holder registers its
 * own.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class TaxiOrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private TaxiOrderAdapter.OrderViewHolder target;

  @UiThread
  public TaxiOrderAdapter$OrderViewHolder_ViewBinding(TaxiOrderAdapter.OrderViewHolder target, View source) {
    // The holder is kept so unbind can null the same fields later.
    this.target = target;

    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TaxiOrderAdapter.OrderViewHolder target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.origin = null;
    target.orderDate = null;
    target.destination = null;
  }
}
