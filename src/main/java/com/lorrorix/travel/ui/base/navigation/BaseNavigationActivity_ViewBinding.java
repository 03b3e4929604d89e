/*
 * Wires the four drawer link views of a BaseNavigationActivity to its onNavigation method, and
 * undoes that wiring on unbind. The constructor looks each view up under the given source view,
 * failing at once if one is missing, and keeps the view so unbind can clear its listener and drop
 * the reference. unbind may run only once; a second call throws.
 */
package com.lorrorix.travel.ui.base.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class BaseNavigationActivity_ViewBinding implements Unbinder {
    private BaseNavigationActivity target;
    private View myWalletView;
    private View userProtocolView;
    private View operationGuideView;
    private View myExpressView;

    @UiThread
    public BaseNavigationActivity_ViewBinding(BaseNavigationActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseNavigationActivity_ViewBinding(BaseNavigationActivity target, View source) {
        super();
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onNavigation'");
        this.myWalletView = view;
        // The debouncing listener collapses rapid repeat taps into one onNavigation call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNavigation(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onNavigation'");
        this.userProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNavigation(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.operation_guide, "method 'onNavigation'");
        this.operationGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNavigation(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_express, "method 'onNavigation'");
        this.myExpressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNavigation(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks bindings already cleared, which is why target is nulled first below.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        this.myWalletView.setOnClickListener(null);
        this.myWalletView = null;
        this.userProtocolView.setOnClickListener(null);
        this.userProtocolView = null;
        this.operationGuideView.setOnClickListener(null);
        this.operationGuideView = null;
        this.myExpressView.setOnClickListener(null);
        this.myExpressView = null;
    }
}
