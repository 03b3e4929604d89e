/*
 * Fills and clears the seven view fields of ConfirmOrderAdapter.OrderViewHolder. The constructor
 * looks up each view by ID under the given source view and stores it in the holder. unbind drops
 * the stored target and nulls every field, and a second unbind call throws because the target is
 * already null.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class ConfirmOrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.OrderViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$OrderViewHolder_ViewBinding(ConfirmOrderAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the named class,
    // so the item layout must contain all seven.
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", ImageView.class);
    target.confirmTaxiButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmTaxiButton'", ConfirmTaxiButton.class);
    target.tipFeeTextView = Utils.findRequiredViewAsType(source, R.id.tipFeeTextView, "field 'tipFeeTextView'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    target.taxiPickHeader = Utils.findRequiredViewAsType(source, R.id.taxiPickHeader, "field 'taxiPickHeader'", TaxiPickHeaderLinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    ConfirmOrderAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields lets any later unbind call fail the null check
    // above.
    this.target = null;

    target.destination = null;
    target.reject = null;
    target.confirmTaxiButton = null;
    target.tipFeeTextView = null;
    target.tipLayout = null;
    target.origin = null;
    target.taxiPickHeader = null;
  }
}
