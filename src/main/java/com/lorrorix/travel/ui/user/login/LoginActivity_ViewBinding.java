/*
 * ButterKnife binding for LoginActivity. The constructor looks up each annotated view in the given
 * root, stores it on the activity, and wires the agreement and service-call views to the
 * activity's onClick. unbind reverses this by nulling the fields and removing both listeners, and
 * it may run only once.
 */
package com.lorrorix.travel.ui.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View clickAgreementView;

  private View serviceCallView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here, and the quoted field name appears in
    // the error.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", Button.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.getCodeButton = Utils.findRequiredViewAsType(source, R.id.getCodeButton, "field 'getCodeButton'", TextView.class);
    target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verifyEditText, "field 'verifyEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_agreement_textview, "field 'clickAgreementTextview' and method 'onClick'");
    target.clickAgreementTextview = Utils.castView(view, R.id.click_agreement_textview, "field 'clickAgreementTextview'", TextView.class);
    // Kept so that unbind can still remove the click listener after the activity's field has been
    // nulled.
    clickAgreementView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_call, "field 'serviceCall' and method 'onClick'");
    target.serviceCall = Utils.castView(view, R.id.service_call, "field 'serviceCall'", TextView.class);
    serviceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.mainLayout = null;
    target.getCodeButton = null;
    target.verifyEditText = null;
    target.phoneEditText = null;
    target.clickAgreementTextview = null;
    target.serviceCall = null;

    clickAgreementView.setOnClickListener(null);
    clickAgreementView = null;
    serviceCallView.setOnClickListener(null);
    serviceCallView = null;
  }
}
