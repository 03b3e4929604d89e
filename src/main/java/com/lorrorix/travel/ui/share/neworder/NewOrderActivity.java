/*
 * Screen that lists incoming orders in a window stretched to full size. onCreate injects the
 * services, binds the RecyclerView, builds a ConfirmOrderAdapter from those services and
 * subscribes to the newOrders stream on the main thread. Each non-empty list replaces the
 * adapter's items, and an empty list closes the activity. The back key does nothing. onDestroy
 * clears the subscription and the view bindings.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.ui.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * 新单提醒Activity
 */

public class NewOrderActivity extends BaseActivity {

    Unbinder unbinder;
    CompositeDisposable disposables;
    ConfirmOrderAdapter adapter;
    @Inject
    SpeechManager orderSource;

    @Inject
    NewOrderObservable presenter;
    @Inject
    LocationProvider pickService;
    @Inject
    NewOrderManager rejectService;


    @BindView(R.id.order_list_recyclerView)
    RecyclerView orderListRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, hence before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_order);
        // Injection must happen before the adapter is built, since the adapter receives the
        // injected services.
        getActivityComponent().inject(this);
        unbinder = ButterKnife.bind(this);
        final Window win = getWindow();
        // Zero decor padding together with MATCH_PARENT width and height makes the window fill the
        // screen.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = win.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(wlp);
        disposables = new CompositeDisposable();
        adapter = new ConfirmOrderAdapter(pickService, rejectService, orderSource);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        // Reverse layout draws position 0 at the bottom, so later list entries appear above
        // earlier ones.
        layoutManager.setReverseLayout(true);
        orderListRecyclerView.setLayoutManager(layoutManager);
        orderListRecyclerView.setAdapter(adapter);
        Disposable disposable = presenter.newOrders.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NewOrder>>() {
                               @Override
                               public void accept(List<NewOrder> orders) throws Exception {
                                   // An empty list closes the screen instead of showing no rows.
                                   if (orders.size() <= 0) {
                                       NewOrderActivity.this.finish();
                                   } else {
                                       adapter.setOrderItems(orders);
                                   }
                               }
                           }

                );
        disposables.add(disposable);

    }

    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing stops further setOrderItems calls on an adapter whose views are being unbound.
        disposables.clear();
        unbinder.unbind();
        adapter = null;
    }


}
