/*
 * Connects GuideActivity to its layout. The constructor finds the toolbar title and web view,
 * assigns them to the activity's fields, and hooks the home button to the activity's back method;
 * unbind reverses all of this.
 */
package com.lorrorix.travel.ui.sliding.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View homeView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no source view given, views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, android.R.id.home, "method 'back'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    GuideActivity target = this.target;
    // Unbind works only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
