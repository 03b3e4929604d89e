/*
 * Binds a TaxiFragment's view fields and click handlers to views found in a source hierarchy, and
 * later undoes that binding. The constructor looks up each required id and assigns typed views
 * onto the fragment's fields. It also attaches debounced click listeners, and every one of them
 * forwards to the fragment's single onViewClicked with the clicked view. References to the six
 * clickable views are kept only so that unbind can detach their listeners, and unbind clears every
 * field the constructor set.
 */
package com.lorrorix.travel.ui.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.view.slideconfirmbtn.SlideConfirmButton;

public class TaxiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private TaxiFragment target;

  /**
   * Held for unbind: detaching listeners drops the anonymous classes' reference to target, so
   * these views stop keeping the fragment reachable.
   */
  private View viewCompleteButton;

  private View viewReassignPanel;

  private View viewCancelPanel;

  private View viewNavOrigin;

  private View viewNavDestination;

  private View viewCallPassenger;

  @UiThread
  public TaxiFragment_ViewBinding(final TaxiFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent. It names both the
    // field and the method because this view is both assigned and clickable.
    view = Utils.findRequiredView(source, R.id.complete_button, "field 'completeButton' and method 'onViewClicked'");
    // castView checks that the found view is a Button, so a layout giving this id to another
    // widget type fails here rather than at first use.
    target.completeButton = Utils.castView(view, R.id.complete_button, "field 'completeButton'", Button.class);
    viewCompleteButton = view;
    // A click arriving before the previous one's re-enable runs on the main thread is dropped, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.taxiMainLayout = Utils.findRequiredViewAsType(source, R.id.taxi_main_layout, "field 'taxiMainLayout'", RelativeLayout.class);
    target.layoutExpressFee = Utils.findRequiredViewAsType(source, R.id.layout_express_fee, "field 'layoutExpressFee'", LinearLayout.class);
    target.notifyPaymentPaidTextview = Utils.findRequiredViewAsType(source, R.id.notify_payment_paid_textview, "field 'notifyPaymentPaidTextview'", TextView.class);
    target.bottomActionPanel = Utils.findRequiredViewAsType(source, R.id.bottom_action_panel, "field 'bottomActionPanel'", LinearLayout.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.notifyWaitForPay = Utils.findRequiredViewAsType(source, R.id.notify_wait_for_pay, "field 'notifyWaitForPay'", TextView.class);
    target.tipFeeTextView = Utils.findRequiredViewAsType(source, R.id.tipFeeTextView, "field 'tipFeeTextView'", TextView.class);
    target.feeLayout = Utils.findRequiredViewAsType(source, R.id.fee_layout, "field 'feeLayout'", LinearLayout.class);
    target.slideConfirmButton = Utils.findRequiredViewAsType(source, R.id.slide_confirm_button, "field 'slideConfirmButton'", SlideConfirmButton.class);
    target.originAddress = Utils.findRequiredViewAsType(source, R.id.origin_address, "field 'originAddress'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.notifyPaymentOnlinePaidTextview = Utils.findRequiredViewAsType(source, R.id.notify_payment_online_paid_textview, "field 'notifyPaymentOnlinePaidTextview'", TextView.class);
    // This panel has no fragment field. The binding keeps it only to remove the listener later,
    // and the fragment sees it only as the v argument.
    view = Utils.findRequiredView(source, R.id.reassign_panel, "method 'onViewClicked'");
    viewReassignPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_panel, "method 'onViewClicked'");
    viewCancelPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_origin, "method 'onViewClicked'");
    viewNavOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_destination, "method 'onViewClicked'");
    viewNavDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_passenger, "method 'onViewClicked'");
    viewCallPassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. Nulling it first
    // makes a repeat call throw instead of running twice.
    TaxiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeButton = null;
    target.fee = null;
    target.taxiMainLayout = null;
    target.layoutExpressFee = null;
    target.notifyPaymentPaidTextview = null;
    target.bottomActionPanel = null;
    target.destinationAddress = null;
    target.notifyWaitForPay = null;
    target.tipFeeTextView = null;
    target.feeLayout = null;
    target.slideConfirmButton = null;
    target.originAddress = null;
    target.phoneNumber = null;
    target.notifyPaymentOnlinePaidTextview = null;

    // All six views got listeners in the constructor, so none is null on the first unbind.
    viewCompleteButton.setOnClickListener(null);
    viewCompleteButton = null;
    viewReassignPanel.setOnClickListener(null);
    viewReassignPanel = null;
    viewCancelPanel.setOnClickListener(null);
    viewCancelPanel = null;
    viewNavOrigin.setOnClickListener(null);
    viewNavOrigin = null;
    viewNavDestination.setOnClickListener(null);
    viewNavDestination = null;
    viewCallPassenger.setOnClickListener(null);
    viewCallPassenger = null;
  }
}
