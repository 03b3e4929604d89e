/*
 * Connects TaxiCompletedActivity to its layout: the constructor looks up each bound view, casts it
 * into the activity's fields and attaches click listeners, and unbind reverses all of it. The
 * call_passenger and call_service views both route to onClick, which switches on the view id, and
 * android.R.id.home routes to back. The three clickable views are kept in their own fields so
 * unbind can detach their listeners. Construct it on the UI thread after setContentView, since
 * every lookup is required.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class TaxiCompletedActivity_ViewBinding implements Unbinder {
  private TaxiCompletedActivity target;

  private View viewCallPassenger;

  private View viewHome;

  private View viewCallService;

  @UiThread
  public TaxiCompletedActivity_ViewBinding(TaxiCompletedActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiCompletedActivity_ViewBinding(final TaxiCompletedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field if the id is absent; call_passenger
    // is both stored in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.call_passenger, "field 'callPassenger' and method 'onClick'");
    target.callPassenger = Utils.castView(view, R.id.call_passenger, "field 'callPassenger'", ImageView.class);
    viewCallPassenger = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one tap
    // triggers one dial.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.taxiFeeLinearLayout = Utils.findRequiredViewAsType(source, R.id.taxiFeeLinearLayout, "field 'taxiFeeLinearLayout'", TaxiFeeLinearLayout.class);
    target.originAddress = Utils.findRequiredViewAsType(source, R.id.origin_address, "field 'originAddress'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'orderDate'", TextView.class);
    view = Utils.findRequiredView(source, android.R.id.home, "method 'back'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_service, "method 'onClick'");
    viewCallService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    TaxiCompletedActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callPassenger = null;
    target.destinationAddress = null;
    target.taxiFeeLinearLayout = null;
    target.originAddress = null;
    target.phoneNumber = null;
    target.toolbarTitle = null;
    target.orderDate = null;

    viewCallPassenger.setOnClickListener(null);
    viewCallPassenger = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewCallService.setOnClickListener(null);
    viewCallService = null;
  }
}
