/*
 * Looks up the normal fee row's amount and label text views into ExpressFeeViewNormalHolder;
 * unbind nulls both fields and throws on a second call.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class TaxiFeeAdapter$ExpressFeeViewNormalHolder_ViewBinding implements Unbinder {
  private TaxiFeeAdapter.ExpressFeeViewNormalHolder target;

  @UiThread
  public TaxiFeeAdapter$ExpressFeeViewNormalHolder_ViewBinding(TaxiFeeAdapter.ExpressFeeViewNormalHolder target,
      View source) {
    this.target = target;

    // Uses the same two ids as the lowest-fee row, so both row layouts must define numberTextView
    // and infoTextView or construction fails.
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.numberTextView, "field 'numberTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TaxiFeeAdapter.ExpressFeeViewNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTextView = null;
    target.infoTextView = null;
  }
}
