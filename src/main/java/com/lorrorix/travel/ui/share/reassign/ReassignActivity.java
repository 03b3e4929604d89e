/*
 * Shows the screen where a driver picks a reason and reassigns the order passed in the "order"
 * intent extra. onCreate injects the presenter, binds the views and gives the presenter the order.
 * It then builds two Memoized commands, one loading reason names and one sending the reassignment.
 * It subscribes to each command's data, loading and error streams, all collected in one
 * CompositeDisposable that onDestroy clears. Finally it starts the reason load. A reassignment
 * result shows a toast and closes the screen.
 */
package com.lorrorix.travel.ui.share.reassign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ReassignActivity extends BaseActivity {
    public ReassignPresenter presenter;
    private CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.load_fail_icon)
    ImageView loadFailIcon;
    @BindView(R.id.load_fail_view)
    RelativeLayout loadFailView;
    @BindView(R.id.reason_layout)
    View reasonLayout;
    @BindView(R.id.reassign_ok)
    RelativeLayout reassignOk;
    @BindView(R.id.reassign_reason_selector)
    SingleSelectListView reassignReasonSelector;
    private KProgressHUD progressHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the enter animation before super.onCreate, so the screen slides up from the bottom.
        overridePendingTransition(R.anim.popup_show_from_bottom, R.anim.popup_none);
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is used at setOrder.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_reassign);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        this.progressHud = UiUtils.createProgressHud(this);
        // setOrder fixes the order type that both commands later check, so it has to run before
        // execute starts the reason load.
        this.presenter.setOrder((BaseOrder) getIntent().getParcelableExtra("order"));
        Memoized<List<String>> reassignReasons = this.presenter.observeReasons();
        Memoized<BaseOrder> orderObservable = this.presenter.observeOrder();
        // An empty reason list shows the load-failure view instead of the selector.
        this.disposables.add(reassignReasons.data().observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) {
                // The selector gets the list even when it is empty, which clears any earlier
                // items.
                reassignReasonSelector.setItems(list);
                if (list.size() > 0) {
                    loadFailView.setVisibility(View.GONE);
                    reasonLayout.setVisibility(View.VISIBLE);
                    return;
                }
                reasonLayout.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
            }
        }));
        // The chosen index is stored in the presenter, and reassignOrder later uses it to pick a
        // reason from the loaded records.
        this.reassignReasonSelector.setOnSingleItemSelectListener(index -> presenter.setSelectedIndex(index));
        // If the reassign command's data stream completes without emitting, the screen still
        // closes, with no toast.
        this.disposables.add(orderObservable.data().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public void run() {
                finish();
            }
        }).subscribe(new io.reactivex.functions.Consumer<BaseOrder>() {
            @Override
            public void accept(BaseOrder order) {
                // A passenger_canceled status shows the cancellation message, and any other status
                // shows the success message; both use duration 0, which is Toast.LENGTH_SHORT.
                if (order.getStatus().equals("passenger_canceled")) {
                    Toast.makeText(ReassignActivity.this, "出租车订单已被取消", 0).show();
                } else {
                    Toast.makeText(ReassignActivity.this, "出租车订单改派成功", 0).show();
                }
                finish();
            }
        }));
        // Both commands drive the same progress HUD, so a false from either one dismisses it, even
        // while the other is still loading.
        this.disposables.add(reassignReasons.loading().subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean loading) {
                if (loading.booleanValue()) {
                    progressHud.show();
                } else {
                    progressHud.dismiss();
                }
            }
        }));
        this.disposables.add(orderObservable.loading().subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean loading) {
                if (loading.booleanValue()) {
                    progressHud.show();
                } else {
                    progressHud.dismiss();
                }
            }
        }));
        // Order errors only show the ErrorHandler toast and leave the layout as it is.
        this.disposables.add(orderObservable.errors().subscribe(new ErrorHandler() {
            @Override
            public final void showToast(String s, String c) {
                super.showToast(s, c);
            }
        }));
        this.disposables.add(reassignReasons.errors().subscribe(new ErrorHandler() {
            @Override
            public final void showToast(String s, String c) {
                // After the toast, a reason-load error swaps the selector for the load-failure
                // view, as an empty list does.
                super.showToast(s, c);
                ReassignActivity.this.reasonLayout.setVisibility(View.GONE);
                ReassignActivity.this.loadFailView.setVisibility(View.VISIBLE);
            }
        }));
        // These two bindings are also added to disposables, so onDestroy releases them with the
        // rest.
        this.disposables.add(ViewBindings.bindState(this.loadFailIcon, reassignReasons));
        this.disposables.add(ViewBindings.bindState(this.reassignOk, orderObservable));
        // Load the reasons as soon as the screen opens.
        reassignReasons.execute(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes every stream, so no toast, finish or view change runs after the
        // activity is destroyed.
        this.disposables.clear();
    }

    /**
     * Every close, including those triggered by the subscribers above, plays the exit animation
     * that slides the screen out to the top.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.popup_none, R.anim.popup_hiden_from_top);
    }

    /**
     * The home view is wired to this method in ReassignActivity_ViewBinding, so it behaves like
     * the back key.
     */
    @OnClick(android.R.id.home)
    public void cancel() {
        onBackPressed();
    }
}
