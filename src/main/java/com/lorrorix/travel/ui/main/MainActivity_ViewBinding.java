/*
 * Extends the navigation binding for MainActivity: the parent constructor wires the four drawer
 * links first, then this one sets the contentPanel and refreshBtn fields and routes refresh, me,
 * logout and phone clicks to MainActivity.onClick. unbind clears this class's fields and
 * listeners, then calls the parent's unbind to clear the drawer links. Each lookup throws if its
 * view is missing, so the layout must contain every id.
 */
package com.lorrorix.travel.ui.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.stetho.R;
import com.lorrorix.travel.ui.base.navigation.BaseNavigationActivity_ViewBinding;
import com.lorrorix.travel.ui.view.NoSwipeViewPager;

public class MainActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    /**
     * Separate from the parent's private target, so each level checks and clears its own.
     */
    private MainActivity target;
    private View refreshView;
    private View meView;
    private View logoutView;
    private View merchantPhoneView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target = target;
        target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", NoSwipeViewPager.class);
        // refresh is both a bound field and a click source, so the one view is stored on the
        // activity and here.
        View view = Utils.findRequiredView(source, com.lorrorix.taxi.driver.R.id.refresh, "field 'refreshBtn' and method 'onClick'");
        target.refreshBtn = view;
        this.refreshView = view;
        // Debounced like the drawer links, so rapid repeat taps collapse into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.lorrorix.taxi.driver.R.id.me, "method 'onClick'");
        this.meView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.lorrorix.taxi.driver.R.id.logout_textview, "method 'onClick'");
        this.logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.lorrorix.taxi.driver.R.id.merchant_phone_textview, "method 'onClick'");
        this.merchantPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public final void unbind() {
        MainActivity target = this.target;
        // A cleared target means unbind already ran; throwing stops a second pass.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        // Nulling the activity's bound fields keeps it from touching views after unbind.
        target.contentPanel = null;
        target.refreshBtn = null;
        this.refreshView.setOnClickListener(null);
        this.refreshView = null;
        this.meView.setOnClickListener(null);
        this.meView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
        this.merchantPhoneView.setOnClickListener(null);
        this.merchantPhoneView = null;
        // Parent unbind runs last and checks its own target before clearing the four drawer link
        // listeners.
        super.unbind();
    }
}
