/*
 * Looks up the activity's views and attaches its back handler, then undoes all of it on unbind.
 * The one-argument constructor searches the window's decor view; each required lookup finds the
 * view by id and casts it to the declared type, and the description string names the member in the
 * error raised when a view is missing. Clicks on the home view go through a debouncing listener to
 * back().
 */
package com.lorrorix.travel.ui.taxi.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class TaxiPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  private TaxiPaymentActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backView;

  @UiThread
  public TaxiPaymentActivity_ViewBinding(TaxiPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiPaymentActivity_ViewBinding(final TaxiPaymentActivity target, View source) {
    this.target = target;

    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.taxiFeeEditText = Utils.findRequiredViewAsType(source, R.id.taxiFeeEditText, "field 'taxiFeeEditText'", EditText.class);
    target.othersChargeEt = Utils.findRequiredViewAsType(source, R.id.others_charge_et, "field 'othersChargeEt'", EditText.class);
    target.sendPaymentBtn = Utils.findRequiredViewAsType(source, R.id.send_payment_btn, "field 'sendPaymentBtn'", Button.class);
    target.payByCashButton = Utils.findRequiredViewAsType(source, R.id.payByCashButton, "field 'payByCashButton'", Button.class);
    target.tipFeeTextView = Utils.findRequiredViewAsType(source, R.id.tipFeeTextView, "field 'tipFeeTextView'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, android.R.id.home, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so back() is not called twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    TaxiPaymentActivity target = this.target;
    // A second unbind throws; clearing target before anything else is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipLayout = null;
    target.taxiFeeEditText = null;
    target.othersChargeEt = null;
    target.sendPaymentBtn = null;
    target.payByCashButton = null;
    target.tipFeeTextView = null;
    target.toolbarTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
