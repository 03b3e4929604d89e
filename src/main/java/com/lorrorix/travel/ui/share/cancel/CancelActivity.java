package com.lorrorix.travel.ui.share.cancel;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorrorix.command.Memoized;
import com.lorrorix.command.ViewBindings;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.BaseOrder;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.view.SingleSelectListView;
import com.lorrorix.travel.util.UiUtils;
import com.lorrorix.travel.util.callback.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Cancels the current order (extra "order"): the driver picks a cancel reason and confirms. Laid
 * out and run like ReassignActivity.
 */
public class CancelActivity extends BaseActivity {
    public CancelPresenter presenter;
    private CompositeDisposable disposables = new CompositeDisposable();
    private View loadFailIcon;
    private View loadFailView;
    private View reasonLayout;
    private View cancelOk;
    private SingleSelectListView cancelReasonSelector;
    private KProgressHUD progressHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slides in from the bottom; finish() hides it to the top.
        overridePendingTransition(R.anim.popup_show_from_bottom, R.anim.popup_none);
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_cancel);
        loadFailIcon = findViewById(R.id.load_fail_icon);
        loadFailView = findViewById(R.id.load_fail_view);
        reasonLayout = findViewById(R.id.reason_layout);
        cancelOk = findViewById(R.id.cancel_ok);
        cancelReasonSelector = (SingleSelectListView) findViewById(R.id.cancel_reason_selector);
        findViewById(android.R.id.home).setOnClickListener(v -> onBackPressed());
        this.progressHud = UiUtils.createProgressHud(this);
        // The order must be set before the reasons load.
        this.presenter.setOrder((BaseOrder) getIntent().getParcelableExtra("order"));
        Memoized<List<String>> cancelReasons = this.presenter.observeReasons();
        Memoized<BaseOrder> orderObservable = this.presenter.observeOrder();
        // An empty reason list shows the load-failure view instead of the selector.
        this.disposables.add(cancelReasons.data().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            cancelReasonSelector.setItems(list);
            if (list.size() > 0) {
                loadFailView.setVisibility(View.GONE);
                reasonLayout.setVisibility(View.VISIBLE);
                return;
            }
            reasonLayout.setVisibility(View.GONE);
            loadFailView.setVisibility(View.VISIBLE);
        }));
        // The presenter keeps the index; the cancel request picks the reason id with it.
        this.cancelReasonSelector.setOnSingleItemSelectListener(index -> presenter.setSelectedIndex(index));
        this.disposables.add(orderObservable.data().observeOn(AndroidSchedulers.mainThread()).subscribe(order -> {
            // An order the passenger canceled first is reported as such; the screen closes either way.
            if (order.getStatus().equals("passenger_canceled")) {
                Toast.makeText(CancelActivity.this, "出租车订单已被乘客取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(CancelActivity.this, "出租车订单取消成功", Toast.LENGTH_SHORT).show();
            }
            finish();
        }));
        // Both commands drive the one progress HUD.
        this.disposables.add(cancelReasons.loading().subscribe(this::showHud));
        this.disposables.add(orderObservable.loading().subscribe(this::showHud));
        this.disposables.add(orderObservable.errors().subscribe(new ErrorHandler()));
        this.disposables.add(cancelReasons.errors().subscribe(new ErrorHandler() {
            @Override
            public final void showToast(String s, String c) {
                super.showToast(s, c);
                // A failed load shows the failure view, as an empty list does.
                reasonLayout.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
            }
        }));
        // A tap on the failure icon loads the reasons again; a tap on OK cancels the order.
        this.disposables.add(ViewBindings.bindState(this.loadFailIcon, cancelReasons));
        this.disposables.add(ViewBindings.bindState(this.cancelOk, orderObservable));
        // Load the reasons as soon as the screen opens.
        cancelReasons.execute(null);
    }

    private void showHud(Boolean loading) {
        if (loading) {
            progressHud.show();
        } else {
            progressHud.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops late results from touching views or calling finish() after destruction.
        this.disposables.clear();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.popup_none, R.anim.popup_hiden_from_top);
    }
}
