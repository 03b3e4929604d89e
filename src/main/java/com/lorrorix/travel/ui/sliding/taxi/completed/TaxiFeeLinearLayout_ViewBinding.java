/*
 * Fills TaxiFeeLinearLayout's four view fields from a source view and clears them on unbind; a
 * second unbind throws because target is nulled on the first.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class TaxiFeeLinearLayout_ViewBinding implements Unbinder {
  private TaxiFeeLinearLayout target;

  @UiThread
  public TaxiFeeLinearLayout_ViewBinding(TaxiFeeLinearLayout target) {
    // With no separate source, the layout itself is searched, which reaches the children of its
    // inflated content; TaxiFeeLinearLayout itself binds with contentView as the source.
    this(target, target);
  }

  @UiThread
  public TaxiFeeLinearLayout_ViewBinding(TaxiFeeLinearLayout target, View source) {
    this.target = target;

    // Each lookup fails if the source lacks the id, so a mismatched layout fails at construction
    // rather than in bindTaxi.
    target.cashPayLayout = Utils.findRequiredViewAsType(source, R.id.cashPayLayout, "field 'cashPayLayout'", LinearLayout.class);
    target.totalFeeTextView = Utils.findRequiredViewAsType(source, R.id.totalFeeTextView, "field 'totalFeeTextView'", TextView.class);
    target.feeDetailList = Utils.findRequiredViewAsType(source, R.id.feeDetailList, "field 'feeDetailList'", RecyclerView.class);
    target.onlinePayLayout = Utils.findRequiredViewAsType(source, R.id.onlinePayLayout, "field 'onlinePayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TaxiFeeLinearLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashPayLayout = null;
    target.totalFeeTextView = null;
    target.feeDetailList = null;
    target.onlinePayLayout = null;
  }
}
