/*
 * Fills the six bound view fields of TaxiPickHeaderLinearLayout by ID lookups under a source view
 * and nulls them on unbind. The one-argument constructor uses the header itself as the source.
 * unbind works once: it drops the stored target first, and a second call finds it null and throws
 * IllegalStateException.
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

public class TaxiPickHeaderLinearLayout_ViewBinding implements Unbinder {
  private TaxiPickHeaderLinearLayout target;

  @UiThread
  public TaxiPickHeaderLinearLayout_ViewBinding(TaxiPickHeaderLinearLayout target) {
    this(target, target);
  }

  @UiThread
  public TaxiPickHeaderLinearLayout_ViewBinding(TaxiPickHeaderLinearLayout target, View source) {
    this.target = target;

    // A missing ID or a view of another class makes the lookup throw, so the inflated layout must
    // contain all six views with these types.
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", LinearLayout.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.locationTextView, "field 'locationTextView'", TextView.class);
    target.totalMiles = Utils.findRequiredViewAsType(source, R.id.totalMiles, "field 'totalMiles'", TextView.class);
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.statusImageView, "field 'statusImageView'", ImageView.class);
    target.infoHeader = Utils.findRequiredViewAsType(source, R.id.infoHeader, "field 'infoHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    TaxiPickHeaderLinearLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above catches repeated unbind calls.
    this.target = null;

    target.statusTextView = null;
    target.statusLayout = null;
    target.locationTextView = null;
    target.totalMiles = null;
    target.statusImageView = null;
    target.infoHeader = null;
  }
}
