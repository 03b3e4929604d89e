/*
 * Connects TaxiOrderActivity to its layout. The constructor assigns the toolbar title, order list,
 * load-fail view and empty-list view to the activity's fields. It also attaches debounced click
 * listeners that call back when the home button is tapped and onReloadData when the load-fail icon
 * is tapped. Unbind nulls those fields, removes both listeners, and throws if called a second
 * time.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.view.WithEmptyRecyclerView;

public class TaxiOrderActivity_ViewBinding implements Unbinder {
  private TaxiOrderActivity target;

  private View homeView;

  private View loadFailIconView;

  @UiThread
  public TaxiOrderActivity_ViewBinding(TaxiOrderActivity target) {
    // Views are searched for in the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiOrderActivity_ViewBinding(final TaxiOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Each required lookup throws when the id is missing or the view is of another type, so a
    // layout change surfaces here at bind time.
    target.orderListRefreshView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderListRefreshView'", WithEmptyRecyclerView.class);
    target.loadFailView = Utils.findRequiredViewAsType(source, R.id.load_fail_view, "field 'loadFailView'", RelativeLayout.class);
    target.noTravelView = Utils.findRequiredViewAsType(source, R.id.no_travel_view, "field 'noTravelView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, android.R.id.home, "method 'back'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.back();
      }
    });
    // The local view variable is reused for the second click target; the field keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.load_fail_icon, "method 'onReloadData'");
    loadFailIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onReloadData();
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    TaxiOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.orderListRefreshView = null;
    target.loadFailView = null;
    target.noTravelView = null;

    homeView.setOnClickListener(null);
    homeView = null;
    loadFailIconView.setOnClickListener(null);
    loadFailIconView = null;
  }
}
