/*
 * Assigns ConfirmTaxiButton's four bound view fields by looking each ID up under a source view,
 * and nulls them again on unbind. The one-argument constructor uses the button itself as the
 * source. unbind works once, because a second call finds the target already cleared and throws.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class ConfirmTaxiButton_ViewBinding implements Unbinder {
  private ConfirmTaxiButton target;

  @UiThread
  public ConfirmTaxiButton_ViewBinding(ConfirmTaxiButton target) {
    this(target, target);
  }

  @UiThread
  public ConfirmTaxiButton_ViewBinding(ConfirmTaxiButton target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view has a different type.
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    target.pickLayout = Utils.findRequiredViewAsType(source, R.id.pickLayout, "field 'pickLayout'", LinearLayout.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    ConfirmTaxiButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondTextView = null;
    target.pickLayout = null;
    target.countTextView = null;
    target.countLayout = null;
  }
}
