/*
 * Lists the driver's past taxi orders with paging. The injected presenter exposes two loading
 * sources. The first-page source fills the list and drives the progress indicator and the
 * load-fail view. The endless-scroll listener feeds page numbers to the next-page source, whose
 * results are appended under a load-more footer. All subscriptions go into one CompositeDisposable
 * that is cleared on destroy, and tapping a row opens the completed-order screen for that order.
 */
package com.lorrorix.travel.ui.sliding.taxi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.callback.IndexCallback;
import com.lorrorix.travel.ui.sliding.taxi.completed.TaxiCompletedActivityAutoBundle;
import com.lorrorix.travel.ui.view.WithEmptyRecyclerView;
import com.lorrorix.travel.ui.view.loadmore.EndlessScrollListener;
import com.lorrorix.travel.ui.view.loadmore.LoadMoreView;
import com.lorrorix.travel.ui.view.uploadview.HeaderFooterAdapter;
import com.lorrorix.travel.util.callback.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TaxiOrderActivity extends BaseActivity implements IndexCallback {

    @BindView(R.id.order_list) WithEmptyRecyclerView orderListRefreshView;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.load_fail_view) RelativeLayout loadFailView;
    @BindView(R.id.no_travel_view) RelativeLayout noTravelView;
    TaxiOrderPresenter presenter;
    private TaxiOrderAdapter orderAdapter = null;
    private HeaderFooterAdapter loadMoreAdapter;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_from_right, R.anim.translation_stay);
        super.onCreate(savedInstanceState);
        // Injection must happen before setupConnectivityReceiver runs, because that method reads
        // the presenter's sources.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_my_taxi);
        ButterKnife.bind(this);
        setupConnectivityReceiver();
    }

    private void setupConnectivityReceiver() {
        toolbarTitle.setText(R.string.my_taxis);
        orderAdapter = new TaxiOrderAdapter();
        orderAdapter.setItemClickListener(this);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        orderListRefreshView.setLayoutManager(mLayoutManager);
        orderListRefreshView.setAdapter(orderAdapter);
        orderListRefreshView.setEmptyView(noTravelView);
        // The order adapter is wrapped so a footer view can follow its rows; this wrapper is the
        // adapter the list finally uses.
        loadMoreAdapter = new HeaderFooterAdapter(orderAdapter);
        orderListRefreshView.setAdapter(loadMoreAdapter);
        orderListRefreshView.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
            @Override public final void onLoadMore(int currentPage) {
                // The page number comes from the scroll listener and goes straight to the
                // next-page loader, which records it as currentPage once that page completes.
                presenter.nextPageSource.load(currentPage);
            }
        });

        // Results are observed on the main thread because the handlers update the adapter and
        // views.
        Disposable firstPageDisposable = presenter.firstPageSource.results()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrdersLoaded);
        disposables.add(firstPageDisposable);

        Disposable nextPageDisposable = presenter.nextPageSource.results()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMoreOrdersLoaded);
        disposables.add(nextPageDisposable);

        // The first value of the loading stream is skipped, so only later changes show or hide
        // progress.
        Disposable progressDisposable = presenter.firstPageSource.loading()
                .skip(1)
                .subscribe((Boolean inprogress) -> {
                    if (inprogress) {
                        this.showProgress();
                    } else {
                        this.hideProgress();
                    }
                });
        disposables.add(progressDisposable);

        Disposable errorDisposable = presenter.firstPageSource.errors()
                .subscribe(new ErrorHandler() {
                    // On a first-page error the default toast is still shown, and then the list is
                    // swapped for the load-fail view.
                    @Override public final void showToast(String title, String errorMessage) {
                        super.showToast(title, errorMessage);
                        showLoadFailView(true);
                    }
                });
        disposables.add(errorDisposable);

        // The first load starts only after every handler is subscribed.
        presenter.firstPageSource.load(null);
    }

    @OnClick(R.id.load_fail_icon) public void onReloadData() {
        // Reloading asks for the first page again; the presenter then fetches every page loaded so
        // far in one request.
        presenter.firstPageSource.load(null);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes every subscription, so no result reaches the destroyed activity.
        disposables.clear();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public void finish() {
        super.finish();
        // slide out to the right when closing
        overridePendingTransition(R.anim.translation_stay, R.anim.exit_to_right);
    }

    public final void onOrdersLoaded(List<Order> items) {
        showLoadFailView(false);
        // A first-page result replaces the whole list rather than appending to it.
        orderAdapter.setOrders(items);
    }

    public final void onMoreOrdersLoaded(List<Order> items) {
        orderAdapter.addOrders(items);
        // The footer state depends on how many orders this page brought.
        updateLoadMoreFooter(items.size());
    }

    public final void showLoadFailView(boolean shouldShow) {
        orderListRefreshView.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        loadFailView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override public final void onIndex(int index) {
        // The tapped index is looked up in the order adapter; an index at or beyond its size makes
        // getOrder throw.
        startActivity(TaxiCompletedActivityAutoBundle.createIntentBuilder(orderAdapter.getOrder(index))
                .createIntent(this));
    }

    private void updateLoadMoreFooter(int items) {
        // Nothing is done while the wrapper reports no items; otherwise the footer is created once
        // and reused.
        if (loadMoreAdapter.getItemCount() != 0) {
            if (loadMoreAdapter.getFooterView() == null) {
                loadMoreAdapter.setFooterView(new LoadMoreView(this));
            }
            // an empty page means there is nothing more to load
            if (items == 0) {
                loadMoreAdapter.hideFooter();
            } else {
                loadMoreAdapter.showFooter();
            }
        }
    }

    @OnClick(android.R.id.home) public void back() {
        onBackPressed();
    }
}
