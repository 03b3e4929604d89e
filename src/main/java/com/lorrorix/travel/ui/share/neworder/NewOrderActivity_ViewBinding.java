/*
 * Looks up the activity's RecyclerView by ID, stores it in orderListRecyclerView and nulls it on
 * unbind. The one-argument constructor searches the window's decor view, and a second unbind
 * throws.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // The decor view is searched, so this must run after setContentView has filled the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target, View source) {
    this.target = target;

    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_recyclerView, "field 'orderListRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    NewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListRecyclerView = null;
  }
}
