/*
 * Binds the sheet row holder's text field to the sheet_item view inside the row, and clears that
 * field again on unbind.
 */
package com.lorrorix.travel.ui.view.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class SheetListAdapter$SheetViewHolder_ViewBinding implements Unbinder {
  private SheetListAdapter.SheetViewHolder target;

  @UiThread
  public SheetListAdapter$SheetViewHolder_ViewBinding(SheetListAdapter.SheetViewHolder target,
      View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.sheet_item, "field 'itemText'", TextView.class);
  }

  @CallSuper
  @Override public final void unbind() {
    SheetListAdapter.SheetViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
  }
}
