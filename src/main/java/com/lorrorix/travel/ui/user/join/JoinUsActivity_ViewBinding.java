/*
 * Binds the three clickable views of JoinUsActivity to its onViewClicked method. The constructor
 * looks up each view by id under the given source, keeps a reference to it and sets a debouncing
 * listener that passes the clicked view on, so onViewClicked can tell the views apart by id.
 * unbind removes the listeners and drops the references.
 */
package com.lorrorix.travel.ui.user.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class JoinUsActivity_ViewBinding implements Unbinder {
  private JoinUsActivity target;

  private View registerDriverView;
  private View logoutView;
  private View callView;

  @UiThread
  public JoinUsActivity_ViewBinding(JoinUsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as
    // JoinUsActivity does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinUsActivity_ViewBinding(final JoinUsActivity target, View source) {
    this.target = target;

    View view;
      // findRequiredView fails if the id is missing from the layout; the string names the bound
      // method for that error message.
      view = Utils.findRequiredView(source, R.id.registerDriver, "method 'onViewClicked'");
    registerDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
      logoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.call_service, "method 'onViewClicked'");
      callView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    registerDriverView.setOnClickListener(null);
    registerDriverView = null;
      logoutView.setOnClickListener(null);
      logoutView = null;
      callView.setOnClickListener(null);
      callView = null;
  }
}
