/*
 * Looks up the expandable fee row's container, label and amount views into ExpressFeeExpandHolder,
 * and clears them in unbind; a second unbind throws because target is nulled on the first.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TaxiFeeAdapter$ExpressFeeExpandHolder_ViewBinding implements Unbinder {
  private TaxiFeeAdapter.ExpressFeeExpandHolder target;

  @UiThread
  public TaxiFeeAdapter$ExpressFeeExpandHolder_ViewBinding(TaxiFeeAdapter.ExpressFeeExpandHolder target,
      View source) {
    this.target = target;

    // The container id comes from the design support library's R imported above, while the two
    // text views use the app's R, so the row layout must use that exact container id.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, com.lorrorix.taxi.driver.R.id.infoTextView, "field 'infoTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, com.lorrorix.taxi.driver.R.id.numberTextView, "field 'numberTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TaxiFeeAdapter.ExpressFeeExpandHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.infoTextView = null;
    target.numberTextView = null;
  }
}
